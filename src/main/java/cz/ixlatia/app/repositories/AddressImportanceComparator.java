/*
 * Compares AutocompleteAddress importance with the arguments swapped, so higher values sort first;
 * Kotlin's compareValues ranks null lowest, so a null importance sorts last, and a non-address
 * argument throws ClassCastException.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.app.models.AutocompleteAddress;

import java.util.Comparator;

// Orders addresses by descending importance.
public final class AddressImportanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AutocompleteAddress) second).getImportance(),
                ((AutocompleteAddress) first).getImportance());
    }
}
