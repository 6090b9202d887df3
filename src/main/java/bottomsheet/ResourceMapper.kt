/*
 * Maps a Resource of a bottom-sheet message to a Resource of PromoBanner, keeping its state and,
 * for errors, the source, message and type, while any data passes through BottomSheetMapper; null
 * data stays null.
 */
package bottomsheet

import banner.PromoBanner
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.bottomsheetmessage.BottomSheetMessage

/**
 * Mapper to UI class
 */
internal object ResourceMapper : (Resource<BottomSheetMessage?>) -> Resource<PromoBanner> {

    /**
     * With no else branch, this when must name every Resource subclass.
     */
    override fun invoke(existingResource: Resource<BottomSheetMessage?>): Resource<PromoBanner> =
        when (existingResource) {
            is Resource.Success -> Resource.Success(existingResource.data?.let { BottomSheetMapper.toBottomSheetUi(it) })
            is Resource.Processing -> Resource.Processing(existingResource.data?.let { BottomSheetMapper.toBottomSheetUi(it) })
            is Resource.Error ->
                Resource.Error(
                    existingResource.source,
                    existingResource.message,
                    existingResource.data?.let { BottomSheetMapper.toBottomSheetUi(it) },
                    existingResource.type
                )
        }
}
