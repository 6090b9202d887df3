package androidx.compose.animation.core;

import cz.ixlatia.domain.model.FilterSelectedOption;
import cz.ixlatia.domain.model.category.FilterOption;

/**
 * The app's shared helpers that the shrinker placed under this name. Instances serve as plain
 * lock objects.
 */
public final class h_2 {

    /**
     * Marks a view element with a testing id. Release builds keep no record of it.
     */
    public static void i(String testingId) {
    }

    /**
     * A filter option as a selected option; an option from the filter list is a known one.
     */
    public static FilterSelectedOption G0(FilterOption option) {
        return new FilterSelectedOption(option.getTitle(), option.getKey(), option.getValue(), false);
    }

    /**
     * A filter screen row's option (the filter list's own option type) as a selected option, as
     * the filter rows' taps report it; an option from the filter list is a known one.
     */
    public static FilterSelectedOption F0(cz.ixlatia.app.ui.filter.FilterOption option) {
        return new FilterSelectedOption(option.getTitle(), option.getKey(), option.getValue(), false);
    }
}
