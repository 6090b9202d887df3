/*
 * Tests FilterViewModel against a hand-written repository that records every count request and
 * answers ten results per selected option. The repository can also fail a set number of calls at
 * the start. Each test gives the view model a category key and observes both LiveData objects.
 * awaitCount then pumps the main looper until the selected-options state holds Results.
 */
package cz.ixlatia.app.vm.filter

import android.os.Looper
import app.filter.FilterRepository
import cz.ixlatia.app.ui.filter.SearchResultState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.domain.model.category.NumberOfResults
import io.reactivex.Flowable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Filter a category's products (job 31): a picked option goes into the count request the sheet shows. */
@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    /** Answers the count of a request as ten products per selected option, as the category endpoint would count them. */
    private class Repository(private var failures: Int = 0) : FilterRepository {
        /**
         * Route and options of each count call, in call order.
         */
        val requests = mutableListOf<Pair<String, List<FilterSelectedOption>>>()
        /**
         * Filter options never arrive; only the count path is exercised.
         */
        override fun getFilterOptions(id: String, isPreview: Long?, isBazaar: Boolean): Observable<Resource<Filter>> = Observable.never()
        override fun getFilterNumberOfResults(route: String, id: Long?, options: List<FilterSelectedOption>): Flowable<Resource<NumberOfResults>> {
            requests += route to options
            // Post-decrement: with failures = 1 the first call errors and the counter reaches 0,
            // so every later call succeeds.
            if (failures-- > 0) return Flowable.error(java.io.IOException("no connection"))
            // One option gives 10, two give 20.
            return Flowable.just(Resource.Success(NumberOfResults(options.size * 10)))
        }
        override fun getLockedFilters(categoryId: Long?): Observable<Resource<List<FilterOption>>> = Observable.just(Resource.Success(emptyList()))
        override fun getCategoryFilters(categoryId: String, query: String, prioritizeBazaar: Boolean): Observable<*> = Observable.never<Any>()
    }

    /**
     * Tries 50 times with 100 ms sleeps; if no Results appear, it returns the last state so the
     * assertion shows it.
     */
    private fun awaitCount(vm: FilterViewModel): Any? {
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            val state = vm.getSelectedOptions().value?.data
            if (state is SearchResultState.Results) return state
        }
        return vm.getSelectedOptions().value?.data
    }

    @Test
    fun selectedOptionIsCountedForTheCategory() {
        val repository = Repository()
        val vm = FilterViewModel(repository)
        vm.filterKey = FilterKey.FilterCategoryKey(7L, "normal")
        // Empty observers keep both LiveData objects active for the whole test, as an open screen
        // would.
        vm.getOptions().observeForever { }
        vm.getSelectedOptions().observeForever { }

        val brand = FilterSelectedOption("Brand", "brand", "acme", false)
        vm.selectOption(brand)

        assertEquals(SearchResultState.Results(10), awaitCount(vm))
        // The route "normal" comes from the key's second argument.
        assertEquals("normal" to listOf(brand), repository.requests.last())
    }

    /** A count that failed (no connection) leaves the next picks counted. */
    @Test
    fun aFailedCountLeavesTheNextPicksCounted() {
        val repository = Repository(failures = 1)
        val vm = FilterViewModel(repository)
        vm.filterKey = FilterKey.FilterCategoryKey(7L, "normal")
        vm.getOptions().observeForever { }
        vm.getSelectedOptions().observeForever { }

        vm.selectOption(FilterSelectedOption("Brand", "brand", "acme", false))
        // Waits up to five seconds for the first request, the one that fails, so the second pick
        // comes after the failure.
        repeat(50) { if (repository.requests.isEmpty()) Thread.sleep(100) }
        vm.selectOption(FilterSelectedOption("Brand", "brand", "zeta", false))

        // 20 means the second request carried both picks (2 × 10), so the failure neither stopped
        // counting nor dropped the first pick.
        assertEquals(SearchResultState.Results(20), awaitCount(vm))
    }
}
