package cz.ixlatia.app;

import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager whose requests are {@link AppGlideRequest} instances and whose request options
 * are always {@link AppGlideOptions}.
 */
public final class AppRequestBuilder extends RequestManager {

    /**
     * Builds the app's request type for any resource class, passing glide and context through unchanged.
     */
    @Override
    public final RequestBuilder as(final Class resourceClass) {
        return new AppGlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (AppGlideRequest) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppGlideRequest) super.asDrawable();
    }

    @Override
    public final RequestBuilder load(Uri resourceUri) {
        return (AppGlideRequest) super.load(resourceUri);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (AppGlideRequest) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (AppGlideRequest) super.load(string);
    }

    /**
     * Options that are already AppGlideOptions go to the superclass as they are. Other options are
     * applied onto a new AppGlideOptions, so the superclass only ever receives the app's option
     * type.
     */
    @Override
    protected final void setRequestOptions(RequestOptions options) {
        if (options instanceof AppGlideOptions) {
            super.setRequestOptions(options);
        } else {
            // wrap foreign options so the app's option type is always used
            super.setRequestOptions(new AppGlideOptions().apply(options));
        }
    }

    /**
     * Passes null for all four superclass arguments and sets no state of its own.
     */
    protected AppRequestBuilder() {
        super(null, null, null, null);
    }
}
