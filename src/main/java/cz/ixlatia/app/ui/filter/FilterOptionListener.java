/*
 * Listener for filter option events: removing, checking, unchecking or selecting an option, and
 * expanding or collapsing a filter group by its id.
 */
package cz.ixlatia.app.ui.filter;

import cz.ixlatia.domain.model.FilterSelectedOption;

public interface FilterOptionListener {
    void onRemoveOption(FilterSelectedOption option);

    void onOptionChecked(FilterSelectedOption option);

    void onOptionUnchecked(FilterSelectedOption option);

    void onSelectOption(FilterSelectedOption option);

    void onShowMoreLessClick(String filterGroupId, boolean isExpanded);
}
