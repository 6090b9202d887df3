package cz.ixlatia.app.vm.filter.base;

import androidx.lifecycle.LiveData;

import cz.ixlatia.domain.model.FilterSelectedOption;
import cz.ixlatia.framework.base.BaseViewModel;

/**
 * Contract for filter screens: single options change through select, remove and toggle, while
 * apply, confirm and clear take no option and act on the current selection.
 */
public abstract class BaseFilterViewModel extends BaseViewModel {
    public abstract void applyFilters();

    public abstract void clearFilters();

    public abstract void confirmFilters();

    public abstract LiveData getOptions();

    public abstract LiveData<Integer> getResultCount();

    public abstract LiveData getSelectedOptions();

    public abstract void onCategoryToggled(String str, boolean checked);

    public abstract void onClose();

    public abstract void removeOption(FilterSelectedOption filterSelectedOption);

    public abstract void selectOption(FilterSelectedOption filterSelectedOption);

    public abstract void toggleOption(FilterSelectedOption filterSelectedOption, boolean checked);
}
