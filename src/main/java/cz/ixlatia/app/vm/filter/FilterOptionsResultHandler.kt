/*
 * Adds loaded filter options to the view model's selection. Whatever the resource state, non-null
 * data is mapped option by option through h_2.G0, and the results are passed in one
 * addSelectedOptions call with true as the first argument.
 */
package cz.ixlatia.app.vm.filter

import androidx.compose.animation.core.h_2
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.FilterOption

class FilterOptionsResultHandler(
    private val viewModel: FilterViewModel
) : Function1<Resource<List<FilterOption>?>, Unit> {

    override fun invoke(numberOfResults: Resource<List<FilterOption>?>) {
        when (numberOfResults) {
            is Resource.Success -> {
                // Null data adds nothing, here and in the two branches below, which repeat the
                // same steps.
                numberOfResults.data?.let { filterOptions ->
                    viewModel.addSelectedOptions(
                        true,
                        *filterOptions.map { option -> h_2.G0(option) }.toTypedArray()
                    )
                }
            }

            is Resource.Processing -> {
                numberOfResults.data?.let { filterOptions ->
                    viewModel.addSelectedOptions(
                        true,
                        *filterOptions.map { option -> h_2.G0(option) }.toTypedArray()
                    )
                }
            }

            else -> {
                numberOfResults.data?.let { filterOptions ->
                    viewModel.addSelectedOptions(
                        true,
                        *filterOptions.map { option -> h_2.G0(option) }.toTypedArray()
                    )
                }
            }
        }
    }
}
