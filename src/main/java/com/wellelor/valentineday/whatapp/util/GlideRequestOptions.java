package com.wellelor.valentineday.whatapp.util;

import android.graphics.Bitmap;

import com.a.a.c.d.a.j;
import com.a.a.c.h;
import com.a.a.c.i;
import com.a.a.c.m;
import com.a.a.g.e;
import com.a.a.i_2;

/**
 * Each named method calls the superclass method with the matching signature and casts the result.
 * The overrides below route the superclass signatures back into the named methods. Named methods
 * must call super, not this, or the two would recurse endlessly.
 */
public final class GlideRequestOptions extends e implements Cloneable {

    public final GlideRequestOptions cloneOptions() {
        // The cast only holds if the superclass result is a GlideRequestOptions.
        return (GlideRequestOptions) super.a();
    }

    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    /**
     * placeholderResource uses the a(int) overload and timeout uses b(int). The overrides below
     * must keep the same pairing.
     */
    public final GlideRequestOptions placeholderResource(int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    public final GlideRequestOptions timeout(int timeout) {
        return (GlideRequestOptions) super.b(timeout);
    }

    public final GlideRequestOptions overrideSize(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions diskCacheStrategy(com.a.a.c.b.i diskCacheStrategy) {
        return (GlideRequestOptions) super.b(diskCacheStrategy);
    }

    public final GlideRequestOptions downsample(j strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    public final GlideRequestOptions decodeFormat(h decodeFormat) {
        return (GlideRequestOptions) super.b(decodeFormat);
    }

    public final <T> GlideRequestOptions setOption(i<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions setDecodeClass(Class<?> clazz) {
        return (GlideRequestOptions) super.b(clazz);
    }

    public final GlideRequestOptions transform(m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    /**
     * skipMemoryCache uses b(boolean) and useAnimationPool uses a(boolean). Swapping them would
     * set the other option.
     */
    public final GlideRequestOptions skipMemoryCache(boolean b) {
        return (GlideRequestOptions) super.b(b);
    }

    public final GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.a(useAnimationPool);
    }

    public final GlideRequestOptions applyOptions(com.a.a.g.e options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.h();
    }

    public final GlideRequestOptions setPriority(i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    public final GlideRequestOptions lockOptions() {
        return (GlideRequestOptions) super.d();
    }

    // Library entry points forwarded to the typed variants above.

    @Override
    public com.a.a.g.e a() {
        // a() and clone() both end in cloneOptions, so either path yields the same typed copy.
        return cloneOptions();
    }

    @Override
    public com.a.a.g.e a(float sizeMultiplier) {
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    public com.a.a.g.e a(int resourceId) {
        return placeholderResource(resourceId);
    }

    @Override
    public com.a.a.g.e a(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public com.a.a.g.e a(j strategy) {
        return downsample(strategy);
    }

    @Override
    public com.a.a.g.e a(i option, Object value) {
        // The raw-type signature passes value through unchecked, so a mismatched option and value
        // pair is not caught here.
        return setOption(option, value);
    }

    @Override
    public com.a.a.g.e a(m transformation) {
        return transform(transformation);
    }

    @Override
    public com.a.a.g.e a(com.a.a.g.e options) {
        return applyOptions(options);
    }

    @Override
    public com.a.a.g.e a(i_2 priority) {
        return setPriority(priority);
    }

    @Override
    public com.a.a.g.e a(boolean useAnimationPool) {
        return useAnimationPool(useAnimationPool);
    }

    @Override
    public com.a.a.g.e b(int timeout) {
        return timeout(timeout);
    }

    @Override
    public com.a.a.g.e b(com.a.a.c.b.i diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public com.a.a.g.e b(h decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    public com.a.a.g.e b(Class clazz) {
        return setDecodeClass(clazz);
    }

    @Override
    public com.a.a.g.e b(boolean b) {
        return skipMemoryCache(b);
    }

    @Override
    public Object clone() {
        return cloneOptions();
    }

    @Override
    public com.a.a.g.e d() {
        return lockOptions();
    }

    @Override
    public com.a.a.g.e e() {
        return optionalCenterCrop();
    }

    @Override
    public com.a.a.g.e f() {
        return optionalCenterInside();
    }

    @Override
    public com.a.a.g.e g() {
        return optionalFitCenter();
    }

    @Override
    public com.a.a.g.e h() {
        return optionalCircleCrop();
    }
}
