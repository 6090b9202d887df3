package cz.ixlatia.app;

/**
 * Request options whose overrides return this type.
 */
public final class AppGlideOptions extends c9.g_2 {
    /**
     * Each override casts the result of the superclass call. If that result is ever not an
     * AppGlideOptions, the cast throws ClassCastException.
     */
    @Override
    public final c9.a_2 A(t8.g_2 value) {
        // Goes through z with true, not through super.A.
        return (AppGlideOptions) z(value, true);
    }

    @Override
    public final c9.a_2 C() {
        return (AppGlideOptions) super.C();
    }

    /**
     * Only this override declares AppGlideOptions as its return type. The others declare c9.a_2,
     * so callers cast to reach this class.
     */
    @Override
    public final AppGlideOptions a(c9.a_2<?> other) {
        return (AppGlideOptions) super.a(other);
    }

    @Override
    public final c9.a_2 b() {
        return (AppGlideOptions) super.b();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (AppGlideOptions) super.e_5();
    }

    @Override
    public final c9.a_2 e_5() {
        return (AppGlideOptions) super.e_5();
    }

    @Override
    public final c9.a_2 g(Class type) {
        return (AppGlideOptions) super.g(type);
    }

    @Override
    public final c9.a_2 h(m8.l_2 value) {
        return (AppGlideOptions) super.h(value);
    }

    @Override
    public final c9.a_2 i(t8.m_2 value) {
        return (AppGlideOptions) super.i(value);
    }

    @Override
    public final c9.a_2 j(int value) {
        return (AppGlideOptions) super.j(value);
    }

    @Override
    public final c9.a_2 l() {
        // Sets w on this instance and returns it without calling the superclass method.
        w = true;
        return this;
    }

    @Override
    public final c9.a_2 m() {
        return (AppGlideOptions) super.m();
    }

    @Override
    public final c9.a_2 n() {
        return (AppGlideOptions) super.n();
    }

    @Override
    public final c9.a_2 p() {
        return (AppGlideOptions) super.p();
    }

    @Override
    public final c9.a_2 r(int first, int second) {
        return (AppGlideOptions) super.r(first, second);
    }

    @Override
    public final c9.a_2 s(int value) {
        return (AppGlideOptions) super.s(value);
    }

    @Override
    public final c9.a_2 t() {
        return (AppGlideOptions) super.t();
    }

    @Override
    public final c9.a_2 v(k8.g_2 key, Object value) {
        return (AppGlideOptions) super.v(key, value);
    }

    @Override
    public final c9.a_2 w(k8.e_2 value) {
        return (AppGlideOptions) super.w(value);
    }

    @Override
    public final c9.a_2 x() {
        return (AppGlideOptions) super.x();
    }
}
