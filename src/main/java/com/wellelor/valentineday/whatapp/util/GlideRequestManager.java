/*
 * A Glide RequestManager whose typed methods return GlideTypedRequestBuilder instead of a plain
 * RequestBuilder, so callers can chain that builder's extra methods. The library-facing load(Uri)
 * and as(Class) overrides forward to loadDrawable and asType. setRequestOptions wraps incoming
 * defaults before storing them.
 */
package com.wellelor.valentineday.whatapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle treeNode,
                        RequestManagerTreeNode targetTracker, Context context) {
        super(glide, treeNode, targetTracker, context);
    }

    @Override
    public RequestBuilder<Drawable> load(Uri uri) {
        return loadDrawable(uri);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return asType(resourceClass);
    }

    @Override
    protected void setRequestOptions(RequestOptions defaultOptions) {
        // Default options are always stored as GlideRequestOptions.
        super.setRequestOptions(!(defaultOptions instanceof GlideRequestOptions)
                ? new GlideRequestOptions().applyOptions(defaultOptions) : defaultOptions);
    }

    /**
     * The cast holds only if super.load(uri) returns a GlideTypedRequestBuilder.
     */
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<Drawable> loadDrawable(Uri uri) {
        return (GlideTypedRequestBuilder<Drawable>) super.load(uri);
    }

    public <ResourceType> GlideTypedRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        // Builds the typed builder directly rather than through super.as, using this manager's
        // glide and context fields.
        return new GlideTypedRequestBuilder<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<Bitmap> asBitmap() {
        // The base asBitmap and asDrawable create their builder through as(Class). Because as is
        // overridden here to call asType, the builder they return is a GlideTypedRequestBuilder,
        // and these casts rely on that.
        return (GlideTypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<Drawable> asDrawable() {
        return (GlideTypedRequestBuilder<Drawable>) super.asDrawable();
    }
}
