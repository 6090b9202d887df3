/*
 * Holds the filter screen's state in five BehaviorSubjects: the loaded filter structure, an
 * optional sorted structure, a working list of options, a list of selected options, and the ids of
 * expanded groups. Each method that edits a list copies the current value, changes the copy and
 * emits it with onNext, so subscribers receive a new list instead of a mutated one. Options reach
 * the selected list only when applyPreselectedItems copies the working list over. When a
 * successful structure arrives while some selected options are still flagged unknown, the matching
 * options from the structure are added and then applied. A parser turns a "$"-separated key:value
 * string into option objects.
 */
package cz.ixlatia.app.vm.filter

import android.content.Context
import androidx.compose.animation.core.h_2
import com.sezamo.app.R
import cz.ixlatia.common.capitalize
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

internal class FilterSubjectsWrapper {
    /**
     * Starts as Processing, so any combined stream has a value before a structure is loaded.
     */
    val filterStructureSubject = BehaviorSubject.createDefault<Resource<Filter>>(Resource.Processing())
    /**
     * Empty Optional until something else supplies a sorted structure; nothing in this class
     * writes to it.
     */
    val filterSortedStructureSubject = BehaviorSubject.createDefault<Optional<Filter>>(Optional())
    /**
     * Working list edited by addPreselectedItem and removeItem; it is copied to
     * selectedItemsSubject only by applyPreselectedItems.
     */
    val preselectedItemsSubject = BehaviorSubject.createDefault<List<FilterSelectedOption>>(emptyList())
    val selectedItemsSubject = BehaviorSubject.createDefault<List<FilterSelectedOption>>(emptyList())

    val extendedGroupsSubject = BehaviorSubject.createDefault<List<String>>(emptyList())

    /**
     * Appends without checking for duplicates, so adding the same option twice leaves two entries.
     */
    fun addPreselectedItem(itemToAdd: FilterSelectedOption) {
        val items = mutableListOf<FilterSelectedOption>()
        val currentItems = preselectedItemsSubject.value
        // A null value would simply start from an empty list; the default value keeps it non-null
        // here.
        currentItems?.let {
            items.addAll(it)
        }

        items.add(itemToAdd)

        preselectedItemsSubject.onNext(items)
    }

    fun setGroupExtended(filterGroupId: String, extended: Boolean) {
        val items = mutableListOf<String>()
        val currentItems = extendedGroupsSubject.value
        currentItems?.let {
            items.addAll(it)
        }
        // Extending an already extended group adds its id again, and collapsing removes only the
        // first occurrence, so [a, a] becomes [a].
        if (extended) {
            items.add(filterGroupId)
        } else {
            items.remove(filterGroupId)
        }

        extendedGroupsSubject.onNext(items)
    }

    /**
     * Replaces the selected list with the working list as it is, so options present only in the
     * selected list are dropped.
     */
    fun applyPreselectedItems() {
        preselectedItemsSubject.value?.let {
            selectedItemsSubject.onNext(it)
        }
    }

    fun updateFilterStructure(filter: Resource<Filter>) {
        filterStructureSubject.onNext(filter)

        // Resolution runs only for a Success resource and only when at least one selected option
        // has isUnknownFilterOption set.
        if (filter is Resource.Success && selectedItemsSubject.value
                ?.any { it.isUnknownFilterOption } == true
        ) {
            // Resolves selected options that are unknown yet against the loaded filter structure
            val resolved = Flowable.combineLatest(
                filterStructureSubject.toFlowable(BackpressureStrategy.LATEST),
                selectedItemsSubject.toFlowable(BackpressureStrategy.LATEST)
            ) { structure, items ->
                structure.data?.filterGroups?.let { filterGroups ->
                    var applied = false
                    items.filter { it.isUnknownFilterOption }
                        .forEach { selectedOption ->
                            for (group in filterGroups) {
                                // An option matches on equal key and value; the first group with a
                                // match wins, and later groups are not searched.
                                val option = group.options.find { it.key == selectedOption.key && it.value == selectedOption.value }
                                    ?: continue
                                // The value that h_2.G0 builds from the matched option goes into
                                // the working list, not straight into the selected list.
                                addPreselectedItem(h_2.G0(option))
                                applied = true
                                break
                            }
                        }
                    // Applying copies the whole working list to selectedItemsSubject, so resolved
                    // options become selected together with any other pending picks.
                    if (applied) {
                        applyPreselectedItems()
                    }
                }
                Unit
            }
            // Both subjects already hold values, so the combination emits at subscription; take(1)
            // runs the resolution once with those values and then ends the stream.
            resolved.take(1).subscribe()
        }
    }

    companion object {
        /**
         * Removes the first element equal to option from whichever list subject is passed; if the
         * option is absent, an unchanged copy is still emitted.
         */
        fun removeItem(option: FilterSelectedOption, subject: BehaviorSubject<List<FilterSelectedOption>>) {
            val items = mutableListOf<FilterSelectedOption>()
            val currentItems = subject.value
            currentItems?.let {
                items.addAll(it)
            }
            items.remove(option)
            subject.onNext(items)
        }
    }

    object SelectedOptionsParser {
        /**
         * Splits on "$", then each element on ":"; only elements with exactly one colon produce an
         * option, so "sales:1$color:dark-blue$x" gives a sales option with its localized label and
         * a color option labelled "dark blue" passed through capitalize, while "x" is skipped.
         */
        fun parseSelectedOptions(context: Context, string: String): ArrayList<FilterSelectedOption> {
            val results = arrayListOf<FilterSelectedOption>()

            val elements = string.split("$")

            elements.map {
                val parts = it.split(":")

                if (parts.size == 2) {
                    val key = parts[0]
                    val value = parts[1]

                    // Keys sales and news get localized labels; any other key shows its value with
                    // hyphens replaced by spaces.
                    val displayText = when (key) {
                        "sales" -> context.getString(R.string.filters_sales)
                        "news" -> context.getString(R.string.filters_news)
                        else -> value.replace("-", " ")
                    }

                    results.add(FilterSelectedOption(displayText.capitalize(), key, value, true))
                }
            }

            return results
        }

    }

    /**
     * Two wrappers are equal when each of the five subjects compares equal in turn.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSubjectsWrapper) return false

        if (filterStructureSubject != other.filterStructureSubject) return false
        if (filterSortedStructureSubject != other.filterSortedStructureSubject) return false
        if (preselectedItemsSubject != other.preselectedItemsSubject) return false
        if (selectedItemsSubject != other.selectedItemsSubject) return false
        if (extendedGroupsSubject != other.extendedGroupsSubject) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five subjects with factor 31, matching the fields compared in equals.
        var result = filterStructureSubject.hashCode()
        result = 31 * result + filterSortedStructureSubject.hashCode()
        result = 31 * result + preselectedItemsSubject.hashCode()
        result = 31 * result + selectedItemsSubject.hashCode()
        result = 31 * result + extendedGroupsSubject.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterSubjectsWrapper(filterStructureSubject=$filterStructureSubject, filterSortedStructureSubject=$filterSortedStructureSubject, preselectedItemsSubject=$preselectedItemsSubject, selectedItemsSubject=$selectedItemsSubject, extendedGroupsSubject=$extendedGroupsSubject)"
    }
}
