/*
 * Subclasses Glide's RequestBuilder, raw-typed, so that load, option and listener calls return the
 * builder cast back to AppGlideRequest. Each override forwards to the superclass unchanged and
 * only adds the cast, so behaviour stays the superclass's. The declared return types remain
 * RequestBuilder or BaseRequestOptions, so callers must cast again to keep the subtype. Only the
 * constructor uses TranscodeType; it hands that class to the superclass as the type of result the
 * request produces.
 */
package cz.ixlatia.app;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose overrides return this type.
 */
public final class AppGlideRequest<TranscodeType> extends RequestBuilder {
    @Override
    public final BaseRequestOptions transform(Transformation value) {
        return (AppGlideRequest) super.transform(value);
    }

    @Override
    public final BaseRequestOptions useAnimationPool(boolean value) {
        return (AppGlideRequest) super.useAnimationPool(value);
    }

    /**
     * addListener adds to any listeners already set rather than replacing them.
     */
    @Override
    public final RequestBuilder addListener(RequestListener value) {
        return (AppGlideRequest) super.addListener(value);
    }

    /**
     * Applies the given options on top of this builder's current options.
     */
    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (AppGlideRequest) super.apply(options);
    }

    /**
     * RequestBuilder.clone copies the builder through Object.clone, which keeps this runtime
     * class, so the cast succeeds.
     */
    @Override
    public final RequestBuilder clone() {
        return (AppGlideRequest) super.clone();
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppGlideRequest) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Object value) {
        return (AppGlideRequest) super.load(value);
    }

    /**
     * Glide loads an Integer model as an Android resource id.
     */
    @Override
    public final RequestBuilder load(Integer value) {
        return (AppGlideRequest) super.load(value);
    }

    /**
     * Glide reads a String model as a URL, file path or URI string.
     */
    @Override
    public final RequestBuilder load(String value) {
        return (AppGlideRequest) super.load(value);
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (AppGlideRequest) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (AppGlideRequest) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class type) {
        return (AppGlideRequest) super.decode(type);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppGlideRequest) super.diskCacheStrategy(value);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy value) {
        return (AppGlideRequest) super.downsample(value);
    }

    @Override
    public final BaseRequestOptions error(int value) {
        return (AppGlideRequest) super.error(value);
    }

    @Override
    public final BaseRequestOptions lock() {
        // The superclass method locks this instance, which is returned, as in
        // AppGlideOptions.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppGlideRequest) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppGlideRequest) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppGlideRequest) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int first, int second) {
        return (AppGlideRequest) super.override(first, second);
    }

    @Override
    public final BaseRequestOptions placeholder(int value) {
        return (AppGlideRequest) super.placeholder(value);
    }

    @Override
    public final BaseRequestOptions priority(Priority value) {
        return (AppGlideRequest) super.priority(value);
    }

    @Override
    public final BaseRequestOptions set(Option key, Object value) {
        return (AppGlideRequest) super.set(key, value);
    }

    @Override
    public final BaseRequestOptions signature(Key value) {
        return (AppGlideRequest) super.signature(value);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean value) {
        return (AppGlideRequest) super.skipMemoryCache(value);
    }

    /**
     * The class is final, so protected here means only code in this package can construct it; all
     * four values go unchanged to RequestBuilder.
     */
    protected AppGlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
