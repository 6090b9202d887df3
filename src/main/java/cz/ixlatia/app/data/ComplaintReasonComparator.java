/*
 * Orders complaint reasons by ascending position, passing both positions to Kotlin's
 * compareValues.
 */
package cz.ixlatia.app.data;


import cz.ixlatia.app.models.complaint.ComplaintReason;

import java.util.Comparator;

public final class ComplaintReasonComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to ComplaintReason, so sorting any other element type throws
        // ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ComplaintReason) obj).getPosition(), ((ComplaintReason) obj2).getPosition());
    }
}
