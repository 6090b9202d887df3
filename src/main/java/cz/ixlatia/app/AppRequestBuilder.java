package cz.ixlatia.app;

import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import imageoptions.ImageRequestOptions;

/**
 * Request manager whose requests are {@link AppGlideRequest} instances and whose request options
 * are always {@link AppGlideOptions}.
 */
public final class AppRequestBuilder extends RequestManager {

    /**
     * Builds the app's request type for any resource class, passing d and e through unchanged.
     */
    @Override
    public final RequestBuilder as(final Class resourceClass) {
        return new AppGlideRequest<>(d, this, resourceClass, e);
    }

    @Override
    public final RequestBuilder l() {
        return (AppGlideRequest) super.l();
    }

    @Override
    public final RequestBuilder m() {
        return (AppGlideRequest) super.m();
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
    public final void u(ImageRequestOptions options) {
        if (options instanceof AppGlideOptions) {
            super.u(options);
        } else {
            // wrap foreign options so the app's option type is always used
            super.u(new AppGlideOptions().apply(options));
        }
    }

    /**
     * Passes null for all four superclass arguments and sets no state of its own.
     */
    protected AppRequestBuilder() {
        super(null, null, null, null);
    }
}
