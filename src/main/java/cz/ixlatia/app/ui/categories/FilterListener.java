/*
 * Callbacks for filter panel actions: choosing an option, then applying, clearing, resetting or
 * dismissing the filter.
 */
package cz.ixlatia.app.ui.categories;

import cz.ixlatia.domain.model.FilterSelectedOption;

public interface FilterListener {
    void onFilterApply();

    void onFilterClear();

    void onFilterDismiss();

    void onFilterReset();

    void onFilterSelected(FilterSelectedOption filterSelectedOption);
}
