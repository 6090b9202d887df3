/*
 * Orders SlotGroup objects by ascending slot group id.
 */
package app.mapping;


import cz.ixlatia.domain.model.slots.SlotGroup;

import java.util.Comparator;

public final class SlotGroupComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // A non-SlotGroup argument throws ClassCastException; compareValues ranks a null id before
        // any non-null id.
        return kotlin.comparisons.ComparisonsKt.compareValues(((SlotGroup) t).getSlotGroupId(), ((SlotGroup) t2).getSlotGroupId());
    }
}
