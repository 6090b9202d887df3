/*
 * Converts a resource holding an optional domain reusable bags status into a resource holding an
 * optional UI model. The Success, Error or Processing case stays the same.
 */
package cz.ixlatia.app.vm.reusablebags

import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional

object ReusableBagsResourceMapper : (Resource<Optional<ReusableBagsStatus>>) -> Resource<Optional<ReusableBagsStatusUiModel>> {
    override fun invoke(res: Resource<Optional<ReusableBagsStatus>>): Resource<Optional<ReusableBagsStatusUiModel>> {
        return when (res) {
            is Resource.Success -> {
                // Null data stays null. Otherwise the optional goes through peek with
                // ReusableBagsStatusMapper and is wrapped again with toOptional.
                Resource.Success(
                    data = res.data?.let { it.peek(ReusableBagsStatusMapper).toOptional() }
                )
            }

            is Resource.Error -> {
                // Error keeps its source and message, now typed for the UI model.
                Resource.Error(
                    res.source,
                    res.message
                )
            }

            is Resource.Processing -> {
                Resource.Processing()
            }
        }
    }
}
