/*
 * Abstract contract for a filter screen's view model. Subclasses publish three LiveData streams:
 * the option list and the selected options, each wrapped in Resource, and the result count as an
 * Integer. They also take commands to select, remove or toggle one FilterSelectedOption, toggle a
 * category given as a String, and apply, clear, confirm or close the filter. Each subclass
 * supplies its own state and call order.
 */
package cz.ixlatia.app.vm.filter.base;

import androidx.lifecycle.LiveData;

import java.util.List;

import cz.ixlatia.app.ui.filter.FilterItem;
import cz.ixlatia.app.ui.filter.SearchResultState;
import cz.ixlatia.domain.common.Resource;

import cz.ixlatia.domain.model.FilterSelectedOption;
import cz.ixlatia.framework.base.BaseViewModel;

public abstract class BaseFilterViewModel extends BaseViewModel {
    public abstract void applyFilters();

    public abstract void clearFilters();

    public abstract void confirmFilters();

    public abstract LiveData<Resource<List<FilterItem>>> getOptions();

    public abstract LiveData<Integer> getResultCount();

    public abstract LiveData<Resource<SearchResultState>> getSelectedOptions();

    public abstract void onCategoryToggled(String str, boolean checked);

    public abstract void onClose();

    public abstract void removeOption(FilterSelectedOption filterSelectedOption);

    public abstract void selectOption(FilterSelectedOption filterSelectedOption);

    public abstract void toggleOption(FilterSelectedOption filterSelectedOption, boolean checked);
}
