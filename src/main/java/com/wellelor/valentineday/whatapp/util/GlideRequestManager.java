package com.wellelor.valentineday.whatapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;

/**
 * Named methods wrap the single-letter superclass methods and cast their results to
 * GlideTypedRequestBuilder.
 */
public class GlideRequestManager extends l {

    public GlideRequestManager(e_2 glide, h treeNode,
                        m targetTracker, Context context) {
        super(glide, treeNode, targetTracker, context);
    }

    @Override
    public k a(Uri uri) {
        return loadDrawable(uri);
    }

    @Override
    public k a(Class resourceClass) {
        return asType(resourceClass);
    }

    /**
     * Wrapping options of any other type lets later casts of the stored options to
     * GlideRequestOptions succeed.
     */
    @Override
    protected void a(com.a.a.g.e defaultOptions) {
        // Default options are always stored as GlideRequestOptions.
        super.a(!(defaultOptions instanceof GlideRequestOptions)
                ? new GlideRequestOptions().applyOptions(defaultOptions) : defaultOptions);
    }

    /**
     * The cast holds only if super.a(uri) returns a GlideTypedRequestBuilder.
     */
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<Drawable> loadDrawable(Uri uri) {
        return (GlideTypedRequestBuilder<Drawable>) super.a(uri);
    }

    /**
     * Always builds a new GlideTypedRequestBuilder from fields a and b, so no cast is needed here.
     */
    public <ResourceType> GlideTypedRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new GlideTypedRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public k f() {
        return asBitmap();
    }

    @Override
    public k g() {
        return asDrawable();
    }

    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<Bitmap> asBitmap() {
        return (GlideTypedRequestBuilder<Bitmap>) super.f();
    }

    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<Drawable> asDrawable() {
        return (GlideTypedRequestBuilder<Drawable>) super.g();
    }
}
