/*
 * Callback that receives a chosen Sort value.
 */
package cz.ixlatia.app.ui.sort;

import cz.ixlatia.domain.model.Sort;

public interface SortSelectionListener {

    void onSortSelected(Sort sort);
}
