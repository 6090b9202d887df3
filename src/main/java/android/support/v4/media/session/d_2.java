package android.support.v4.media.session;

/**
 * The shrinker's helpers for the screen group enum it stored as numbers (ScreenView.group): 0
 * stands for null, every other value is the constant's ordinal plus one.
 */
public final class d_2 {

    private static final String[] NAMES = {
        "Homepage", "Category", "ProductDetail", "Search", "Cart", "Checkout", "Purchase",
        "MyAccount", "MyFavourites", "ChefHomepage", "ChefRecipeDetail", "ChefFilterResults",
        "Auth", "Address", "Onboarding", "ShoppingList", "Notifications", "Unknown"
    };

    /** Every constant's stored value, in declaration order. */
    public static int[] _values() {
        int[] values = new int[NAMES.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The constant's name, as the enum's toString gives it; null (0) gives "null". */
    public static String r(int value) {
        return value == 0 ? "null" : NAMES[value - 1];
    }
}
