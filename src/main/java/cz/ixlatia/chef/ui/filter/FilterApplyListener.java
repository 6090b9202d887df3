/*
 * Bridges a dropdown selection to the filter adapter's FilterResultListener, reporting this
 * filter's name with the selected item's id.
 */
package cz.ixlatia.chef.ui.filter;

import app.dropdown.DropdownData;
import app.dropdown.DropdownListener;

import cz.ixlatia.domain.model.chef.ChefFilter;

/**
 * 过滤器应用监听器
 */
public final class FilterApplyListener implements DropdownListener {
    
    public final FilterAdapter listener;
    public final ChefFilter filter;

    public FilterApplyListener(FilterAdapter listener, ChefFilter filter) {
        this.listener = listener;
        this.filter = filter;
    }

    /**
     * The adapter's listener is fetched on each selection, so whatever getListener returns at that
     * moment receives the call.
     */
    @Override
    public void onItemSelected(DropdownData selectedData) {
        // 调用 FilterResultListener 的回调
        this.listener.getListener().applyFilter(
                this.filter.getName(),
                selectedData.getId()
        );
    }
}
