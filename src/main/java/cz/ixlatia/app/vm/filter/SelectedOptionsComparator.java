/*
 * Orders FilterOption values only by whether the FilterSelectedOption that G0 returns for each one
 * is in the given list.
 */
package cz.ixlatia.app.vm.filter;


import cz.ixlatia.domain.model.FilterSelectedOption;
import cz.ixlatia.domain.model.category.FilterOption;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SelectedOptionsComparator<T> implements Comparator {
    public final List selectedOptions;

    public SelectedOptionsComparator(ArrayList arrayList) {
        this.selectedOptions = arrayList;
    }

    // Options that are already selected sort before the others
    @Override
    public final int compare(Object obj, Object obj2) {
        FilterSelectedOption option = androidx.compose.animation.core.h_2.G0((FilterOption) obj);
        List list = this.selectedOptions;
        // Selected options rank 1 and all others rank 10. compareValues(1, 10) is negative, so a
        // selected first argument sorts ahead of an unselected one. Two selected or two unselected
        // options compare as 0.
        Integer valueOf = 1;
        Integer valueOf2 = 10;
        int result = kotlin.comparisons.ComparisonsKt.compareValues(list.contains(option) ? valueOf : valueOf2, list.contains(androidx.compose.animation.core.h_2.G0((FilterOption) obj2)) ? valueOf : valueOf2);
        return result;
    }
}
