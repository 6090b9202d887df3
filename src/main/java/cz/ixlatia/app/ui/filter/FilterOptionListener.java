package cz.ixlatia.app.ui.filter;

import cz.ixlatia.domain.model.FilterSelectedOption;

/**
 * Callbacks for filter options. isValid reports whether the typed text was accepted.
 */
public interface FilterOptionListener {
    void onOptionSelected(FilterSelectedOption option);

    void onOptionDeselected(FilterSelectedOption option);

    void onOptionAdded(FilterSelectedOption option);

    void onOptionRemoved(FilterSelectedOption option);

    void onTextOption(String text, boolean isValid);
}
