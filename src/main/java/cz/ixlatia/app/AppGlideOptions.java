package cz.ixlatia.app;

/**
 * Request options whose overrides return this type.
 */
public final class AppGlideOptions extends com.bumptech.glide.request.RequestOptions {
    /**
     * Each override casts the result of the superclass call. If that result is ever not an
     * AppGlideOptions, the cast throws ClassCastException.
     */
    @Override
    public final com.bumptech.glide.request.BaseRequestOptions A(t8.g_2 value) {
        // Goes through z with true, not through super.A.
        return (AppGlideOptions) z(value, true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions C() {
        return (AppGlideOptions) super.C();
    }

    /**
     * Only this override declares AppGlideOptions as its return type. The others declare com.bumptech.glide.request.BaseRequestOptions,
     * so callers cast to reach this class.
     */
    @Override
    public final AppGlideOptions a(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppGlideOptions) super.a(other);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions b() {
        return (AppGlideOptions) super.b();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (AppGlideOptions) super.e_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions e_5() {
        return (AppGlideOptions) super.e_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions g(Class type) {
        return (AppGlideOptions) super.g(type);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions h(com.bumptech.glide.load.engine.DiskCacheStrategy value) {
        return (AppGlideOptions) super.h(value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions i(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy value) {
        return (AppGlideOptions) super.i(value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions j(int value) {
        return (AppGlideOptions) super.j(value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions l() {
        // Sets w on this instance and returns it without calling the superclass method.
        w = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions m() {
        return (AppGlideOptions) super.m();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions n() {
        return (AppGlideOptions) super.n();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions p() {
        return (AppGlideOptions) super.p();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions r(int first, int second) {
        return (AppGlideOptions) super.r(first, second);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions s(int value) {
        return (AppGlideOptions) super.s(value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions t() {
        return (AppGlideOptions) super.t();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions v(com.bumptech.glide.load.Option key, Object value) {
        return (AppGlideOptions) super.v(key, value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions w(com.bumptech.glide.load.Key value) {
        return (AppGlideOptions) super.w(value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions x() {
        return (AppGlideOptions) super.x();
    }
}
