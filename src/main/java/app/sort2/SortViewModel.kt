/*
 * Gives a sort screen its list of sort choices with the chosen one flagged. Names that
 * Sort.fromName maps to null are dropped. The list of choices never changes after construction, so
 * only a new selection rebuilds the items.
 */
package app.sort2

import cz.ixlatia.app.ui.sort.SortItem
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class SortViewModel(
    selectedSort: Sort,
    availableSorts: List<String>,
    val position: Int
) : BaseViewModel() {

    /**
     * Starts with the constructor's sort, so sortsState emits at once; pushing a new Sort with
     * onNext re-flags the list. An item is flagged only when it is the very instance held here
     * (===), not just an equal one.
     */
    val selectedSortSubject = BehaviorSubject.createDefault(selectedSort)

    // Marks the currently selected sort among the available ones whenever either changes.
    val sortsState = cz.ixlatia.common.fromPublisher(
        Flowable.combineLatest(
            selectedSortSubject.toFlowable(BackpressureStrategy.LATEST),
            BehaviorSubject.createDefault(
                availableSorts.mapNotNull { Sort.fromName(it) }
            ).toFlowable(BackpressureStrategy.LATEST),
            { selectedSort: Sort, availableSort: List<Sort> ->
                availableSort.map { SortItem(it, it === selectedSort) }
            }
        )
    )
}
