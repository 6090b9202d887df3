package cz.ixlatia.app;

import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

/**
 * Request builder whose overrides return this type.
 */
public final class AppGlideRequest<TranscodeType> extends RequestBuilder {
    /**
     * As in AppGlideOptions, each override casts the value the superclass returns. A result of
     * another type throws ClassCastException.
     */
    @Override
    public final c9.a_2 A(t8.g_2 value) {
        return (AppGlideRequest) z(value, true);
    }

    @Override
    public final c9.a_2 C() {
        return (AppGlideRequest) super.C();
    }

    @Override
    public final RequestBuilder D(c9.f_2 value) {
        return (AppGlideRequest) super.D(value);
    }

    @Override
    public final RequestBuilder E_2(c9.a_2 options) {
        return (AppGlideRequest) super.E_2(options);
    }

    @Override
    public final RequestBuilder G_2() {
        return (AppGlideRequest) super.G_2();
    }

    /**
     * The Uri, String and i8.a_2 overloads all go through N. Only the Integer overload delegates
     * to super.load.
     */
    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppGlideRequest) N(uri);
    }

    @Override
    public final RequestBuilder K(i8.a_2 value) {
        return (AppGlideRequest) N(value);
    }

    @Override
    public final RequestBuilder load(Integer value) {
        return (AppGlideRequest) super.load(value);
    }

    @Override
    public final RequestBuilder load(String value) {
        return (AppGlideRequest) N(value);
    }

    /**
     * Forwards to E_2, so a and E_2 apply options the same way.
     */
    @Override
    public final c9.a_2 a(c9.a_2 options) {
        return (AppGlideRequest) super.E_2(options);
    }

    @Override
    public final c9.a_2 c() {
        return (AppGlideRequest) super.c();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone and e_5 both go through G_2, so they return the same kind of object.
        return (AppGlideRequest) super.G_2();
    }

    @Override
    public final c9.a_2 d() {
        return (AppGlideRequest) super.d();
    }

    @Override
    public final c9.a_2 e_5() {
        return (AppGlideRequest) super.G_2();
    }

    @Override
    public final c9.a_2 g(Class type) {
        return (AppGlideRequest) super.g(type);
    }

    @Override
    public final c9.a_2 h(m8.l_2 value) {
        return (AppGlideRequest) super.h(value);
    }

    @Override
    public final c9.a_2 i(t8.m_2 value) {
        return (AppGlideRequest) super.i(value);
    }

    @Override
    public final c9.a_2 j(int value) {
        return (AppGlideRequest) super.j(value);
    }

    @Override
    public final c9.a_2 l() {
        // Sets w on this instance and returns it without calling the superclass method, as in
        // AppGlideOptions.
        w = true;
        return this;
    }

    @Override
    public final c9.a_2 m() {
        return (AppGlideRequest) super.m();
    }

    @Override
    public final c9.a_2 n() {
        return (AppGlideRequest) super.n();
    }

    @Override
    public final c9.a_2 p() {
        return (AppGlideRequest) super.p();
    }

    @Override
    public final c9.a_2 r(int first, int second) {
        return (AppGlideRequest) super.r(first, second);
    }

    @Override
    public final c9.a_2 s(int value) {
        return (AppGlideRequest) super.s(value);
    }

    @Override
    public final c9.a_2 t() {
        return (AppGlideRequest) super.t();
    }

    @Override
    public final c9.a_2 v(k8.g_2 key, Object value) {
        return (AppGlideRequest) super.v(key, value);
    }

    @Override
    public final c9.a_2 w(k8.e_2 value) {
        return (AppGlideRequest) super.w(value);
    }

    @Override
    public final c9.a_2 x() {
        return (AppGlideRequest) super.x();
    }

    /**
     * Protected, so only this class, its subclasses and the same package can create instances.
     */
    protected AppGlideRequest() {
        super(null, null, null, null);
    }
}
