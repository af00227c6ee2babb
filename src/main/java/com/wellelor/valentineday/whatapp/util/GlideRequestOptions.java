/*
 * A RequestOptions subclass whose setters return GlideRequestOptions, so a chain of option calls
 * keeps the subclass type. Each named method calls the corresponding RequestOptions method on
 * super and casts the result. The overrides at the end route the library's own entry points
 * through those named methods, so library code and callers reach the same path.
 * GlideRequestManager uses applyOptions on a fresh instance to convert plain default options into
 * this type.
 */
package com.wellelor.valentineday.whatapp.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    public final GlideRequestOptions cloneOptions() {
        // super.clone ends in Object.clone, which keeps the runtime class, so the copy is a
        // GlideRequestOptions and the cast succeeds.
        return (GlideRequestOptions) super.clone();
    }

    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * placeholderResource calls placeholder(int), not the Drawable overload. The overrides below
     * must keep the same pairing.
     */
    public final GlideRequestOptions placeholderResource(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    public final GlideRequestOptions timeout(int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    public final GlideRequestOptions overrideSize(int width, int height) {
        // Passes width and height unchanged to super.override. The override(int, int) method below
        // routes library calls here.
        return (GlideRequestOptions) super.override(width, height);
    }

    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    public final GlideRequestOptions decodeFormat(DecodeFormat decodeFormat) {
        // The name differs from the library's. decodeFormat calls super.format, and the format
        // override below calls back into this method.
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    public final <T> GlideRequestOptions setOption(Option<T> option, T value) {
        // Being generic in T, it makes a caller's option and value types agree. The raw set
        // override below hands its untyped arguments through here.
        return (GlideRequestOptions) super.set(option, value);
    }

    public final GlideRequestOptions setDecodeClass(Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    /**
     * skipMemoryCache and useAnimationPool both take one boolean. Swapping their super calls would
     * set the other option.
     */
    public final GlideRequestOptions skipMemoryCache(boolean b) {
        return (GlideRequestOptions) super.skipMemoryCache(b);
    }

    public final GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    public final GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // Merges another options object into this one through super.apply.
        // GlideRequestManager.setRequestOptions relies on this to convert plain defaults.
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    public final GlideRequestOptions setPriority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    public final GlideRequestOptions lockOptions() {
        // super.lock marks these options as locked and returns them. Later setters on a locked
        // instance are refused by the library, so shared defaults cannot be changed in place.
        return (GlideRequestOptions) super.lock();
    }

    // Library entry points forwarded to the typed variants above.

    @Override
    public GlideRequestOptions placeholder(int resourceId) {
        return placeholderResource(resourceId);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public GlideRequestOptions set(Option option, Object value) {
        // The raw Option and Object parameters match the library's signature. They are passed on
        // unchecked to the generic setOption.
        return setOption(option, value);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return applyOptions(options);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return setDecodeClass(clazz);
    }

    @Override
    public GlideRequestOptions clone() {
        // Routing clone through cloneOptions means both the library's auto-clone path and direct
        // callers get a GlideRequestOptions back.
        return cloneOptions();
    }

    @Override
    public GlideRequestOptions lock() {
        return lockOptions();
    }
}
