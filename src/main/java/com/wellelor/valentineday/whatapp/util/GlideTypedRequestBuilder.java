/*
 * A Glide RequestBuilder whose methods return GlideTypedRequestBuilder, so chained calls keep this
 * type. TranscodeType is the resource class the finished request yields. The library-facing
 * load(Uri), load(Object), apply and clone overrides forward to typed methods, which call the
 * RequestBuilder versions and cast the result. GlideRequestManager.asType is where new instances
 * are created.
 */
package com.wellelor.valentineday.whatapp.util;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

public class GlideTypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so code outside this package cannot construct a builder directly.
     */
    GlideTypedRequestBuilder(Glide glideContext, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glideContext, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return applyOptions(options);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object object) {
        return loadObject(object);
    }

    /**
     * The builder holds its own options, so these set them on it and return it for chaining.
     */
    public GlideTypedRequestBuilder<TranscodeType> placeholderResource(int resourceId) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    public GlideTypedRequestBuilder<TranscodeType> timeout(int timeout) {
        return (GlideTypedRequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    public GlideTypedRequestBuilder<TranscodeType>  loadUri(Uri uri) {
        // super.load returns this builder, or a clone of it when auto-clone is on. Because clone
        // is overridden here, either result is a GlideTypedRequestBuilder and the cast holds.
        return (GlideTypedRequestBuilder<TranscodeType> ) super.load(uri);
    }

    public GlideTypedRequestBuilder<TranscodeType>  applyOptions(BaseRequestOptions<?> options) {
        return (GlideTypedRequestBuilder<TranscodeType> ) super.apply(options);
    }

    public GlideTypedRequestBuilder<TranscodeType>  loadObject(Object object) {
        return (GlideTypedRequestBuilder<TranscodeType> ) super.load(object);
    }

    /**
     * The cast assumes super.clone() returns a GlideTypedRequestBuilder. Otherwise it throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> cloneTyped() {
        return (GlideTypedRequestBuilder<TranscodeType> ) super.clone();
    }

    @Override
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        return cloneTyped();
    }
}
