/*
 * Two stateless variants, each a single shared INSTANCE, told apart by their class or by reference
 * comparison.
 */
package app.order.options;

public abstract class ConfigVariant {

    public static final class DefaultVariant extends ConfigVariant {
        public static final DefaultVariant INSTANCE = new DefaultVariant();
    }

    public static final class AltVariant extends ConfigVariant {
        public static final AltVariant INSTANCE = new AltVariant();
    }
}
