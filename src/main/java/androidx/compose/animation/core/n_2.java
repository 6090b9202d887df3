package androidx.compose.animation.core;

/**
 * One of the holders, placed under this name by the shrinker, through which the screens reach
 * the content host's navigation; ContentFragment sets it when created.
 */
public class n_2 {

    public static navigation.ContentNavigationListener i;
}
