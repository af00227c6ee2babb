package com.wellelor.valentineday.whatapp.util;

import android.content.Context;
import android.net.Uri;

import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;

/**
 * The overrides forward to named methods that call super and cast, so chained calls keep this
 * builder's type.
 */
public class GlideTypedRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    GlideTypedRequestBuilder(e_2 glideContext, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glideContext, requestManager, transcodeClass, context);
    }

    @Override
    public k a(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public k a(com.a.a.g.e options) {
        return applyOptions(options);
    }

    @Override
    public k a(Object object) {
        return loadObject(object);
    }

    @Override
    public k b() {
        return cloneTyped();
    }

    /**
     * Uses this.a() when it is already a GlideRequestOptions. Otherwise it builds a new one with b
     * applied. The result is stored back in b and this is returned for chaining.
     */
    public GlideTypedRequestBuilder<TranscodeType> placeholderResource(int resourceId) {
        b = (this.a() instanceof GlideRequestOptions
                ? (GlideRequestOptions) this.a()
                : new GlideRequestOptions().applyOptions(b))
                .placeholderResource(resourceId);
        return this;
    }

    public GlideTypedRequestBuilder<TranscodeType> timeout(int timeout) {
        b = (this.a() instanceof GlideRequestOptions
                ? (GlideRequestOptions) this.a()
                : new GlideRequestOptions().applyOptions(b))
                .timeout(timeout);
        return this;
    }

    public GlideTypedRequestBuilder<TranscodeType>  loadUri(Uri uri) {
        return (GlideTypedRequestBuilder<TranscodeType> ) super.a(uri);
    }

    public GlideTypedRequestBuilder<TranscodeType>  applyOptions(com.a.a.g.e options) {
        return (GlideTypedRequestBuilder<TranscodeType> ) super.a(options);
    }

    public GlideTypedRequestBuilder<TranscodeType>  loadObject(Object object) {
        return (GlideTypedRequestBuilder<TranscodeType> ) super.a(object);
    }

    /**
     * The cast assumes super.b() returns a GlideTypedRequestBuilder. Otherwise it throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public GlideTypedRequestBuilder<TranscodeType> cloneTyped() {
        return (GlideTypedRequestBuilder<TranscodeType> ) super.b();
    }

    @Override
    public Object clone() {
        return cloneTyped();
    }
}
