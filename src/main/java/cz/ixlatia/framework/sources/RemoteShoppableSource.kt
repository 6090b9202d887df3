/*
 * Fetches a shoppable by id and maps its DTO to the domain Shoppable, keeping the result state.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.dto.response.category.ShoppableDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Shoppable
import cz.ixlatia.domain.source.ShoppableSource

class RemoteShoppableSource(
    private val api: CatalogApi
) : ShoppableSource {

    override suspend fun getShoppable(shoppableId: Long): Result<Shoppable> {
        // The API already returns a Result, so only the content is mapped, and Processing is
        // rebuilt without content.
        return when (val res = api.getShoppable(shoppableId)) {
            is Result.Success -> {
                Result.Success(res.content?.let { it.toShoppable() }, res.source)
            }
            is Result.Processing -> Result.Processing()
            is Result.Failure -> {
                // Failures keep reason and message and still map any body that came back.
                Result.Failure(res.reason, res.message, res.content?.let { it.toShoppable() })
            }
        }

    }

}

/** The display's fields, with the images as their paths. */
private fun ShoppableDto.toShoppable(): Shoppable = with(shoppableDisplay) {
    // A missing header image or image gives a null path; arguments are positional, so their order
    // must match the Shoppable constructor.
    Shoppable(title, subtitle, link, headerImage?.path, image?.path, impressionId, videoUrl, buttonLabel, productIds)
}
