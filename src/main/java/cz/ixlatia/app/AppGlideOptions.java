/*
 * Subclasses Glide's RequestOptions so that a chain of option calls keeps this subtype at runtime.
 * Each override forwards its arguments unchanged to the superclass and casts the result back to
 * AppGlideOptions. The cast relies on the superclass returning an object of this runtime class and
 * would throw ClassCastException otherwise.
 */
package cz.ixlatia.app;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose overrides return this type.
 */
public final class AppGlideOptions extends RequestOptions {
    @Override
    public final RequestOptions transform(Transformation<Bitmap> value) {
        // super.transform applies it as a required transformation.
        return (AppGlideOptions) super.transform(value);
    }

    @Override
    public final RequestOptions useAnimationPool(boolean value) {
        return (AppGlideOptions) super.useAnimationPool(value);
    }

    /**
     * Only this override declares AppGlideOptions as its return type. The others declare RequestOptions,
     * so callers cast to reach this class.
     */
    @Override
    public final AppGlideOptions apply(BaseRequestOptions<?> other) {
        return (AppGlideOptions) super.apply(other);
    }

    /**
     * After autoClone, later setter calls on a locked instance work on a copy instead of failing;
     * the cast still holds because the copy comes from clone.
     */
    @Override
    public final RequestOptions autoClone() {
        return (AppGlideOptions) super.autoClone();
    }

    /**
     * The superclass clone copies through Object.clone, which keeps the runtime class, so the cast
     * succeeds.
     */
    @Override
    public final RequestOptions clone() {
        return (AppGlideOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class type) {
        return (AppGlideOptions) super.decode(type);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppGlideOptions) super.diskCacheStrategy(value);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy value) {
        return (AppGlideOptions) super.downsample(value);
    }

    /**
     * Takes a drawable resource id that Glide shows when the load fails.
     */
    @Override
    public final RequestOptions error(int value) {
        return (AppGlideOptions) super.error(value);
    }

    @Override
    public final RequestOptions lock() {
        // The superclass method locks this instance, which is returned.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions optionalCenterCrop() {
        return (AppGlideOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (AppGlideOptions) super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (AppGlideOptions) super.optionalFitCenter();
    }

    /**
     * Glide reads the two values in order as the target width and height, in pixels.
     */
    @Override
    public final RequestOptions override(int first, int second) {
        return (AppGlideOptions) super.override(first, second);
    }

    /**
     * Takes a drawable resource id that Glide shows while the load is in progress.
     */
    @Override
    public final RequestOptions placeholder(int value) {
        return (AppGlideOptions) super.placeholder(value);
    }

    @Override
    public final RequestOptions priority(Priority value) {
        return (AppGlideOptions) super.priority(value);
    }

    @Override
    public final RequestOptions set(Option key, Object value) {
        return (AppGlideOptions) super.set(key, value);
    }

    /**
     * The signature key becomes part of Glide's cache key, so changing it makes lookups miss
     * results cached under the old one.
     */
    @Override
    public final RequestOptions signature(Key value) {
        return (AppGlideOptions) super.signature(value);
    }

    @Override
    public final RequestOptions skipMemoryCache(boolean value) {
        return (AppGlideOptions) super.skipMemoryCache(value);
    }
}
