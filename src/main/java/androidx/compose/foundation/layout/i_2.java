package androidx.compose.foundation.layout;

/**
 * The shrinker's helpers for the search category kind (SearchCategoryTypeVo) stored as a number:
 * 1 Category, 2 Brand, 3 SpecialItem (0 stands for null).
 */
public final class i_2 {

    /** The constant's name; a value outside 1..3 throws, as calling name() on null does. */
    public static String h(int value) {
        if (value == 1) {
            return "Category";
        }
        if (value == 2) {
            return "Brand";
        }
        if (value == 3) {
            return "SpecialItem";
        }
        throw null;
    }

    /** The name for toString: a value outside 1..3 gives "null". */
    public static String j(int value) {
        return value >= 1 && value <= 3 ? h(value) : "null";
    }

    /**
     * The name for toString of a price type stored as its code (PriceType's ordinal plus one, as
     * toPriceTypeCode gives it): 0 gives "null".
     */
    public static String l(int value) {
        return value == 0 ? "null" : cz.ixlatia.domain.model.PriceType.values()[value - 1].name();
    }

    /** The inverse of h. */
    public static int o(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        switch (name) {
            case "Category":
                return 1;
            case "Brand":
                return 2;
            case "SpecialItem":
                return 3;
            default:
                throw new IllegalArgumentException("No enum constant cz.ixlatia.app.vm.search.vo.SearchCategoryTypeVo." + name);
        }
    }
}
