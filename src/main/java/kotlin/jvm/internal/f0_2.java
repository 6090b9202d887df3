package kotlin.jvm.internal;

/**
 * One of the holders, placed under this name by the shrinker, through which the screens reach
 * the content host's navigation; ContentFragment sets it when created.
 */
public class f0_2 {

    public static navigation.ContentNavigationListener f;
}
