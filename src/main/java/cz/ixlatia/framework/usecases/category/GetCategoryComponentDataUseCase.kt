/*
 * Fetches the data for one category component by mapping its subclass to a ComponentType and
 * asking the repository for it. A supported component gets a Flow that starts with Processing and
 * turns exceptions into an Error. Any other component gets a one-item Flow holding an Error, and
 * the repository is not called.
 */
package cz.ixlatia.framework.usecases.category

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.repository.CatComponentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

class GetCategoryComponentDataUseCase(
    private val repository: CatComponentsRepository,
    private val dispatcher: ContextSource
) {

    operator fun invoke(
        component: CategoryComponent
    ): Flow<Resource<CatComponent?>> {
        // Only these six subclasses are supported. Any other gives null and falls through to the
        // flowOf branch below.
        val type = when (component) {
            is CategoryComponent.SellerFooter -> ComponentType.SELLER_FOOTER
            is CategoryComponent.SellerHeader -> ComponentType.SELLER_HEADER
            is CategoryComponent.LastMinuteHeader -> ComponentType.LAST_MINUTE_HEADER
            is CategoryComponent.Sorting -> ComponentType.SORTING
            is CategoryComponent.InfoBoxComponent -> ComponentType.INFO_BOX
            is CategoryComponent.CategoryTeaser -> ComponentType.CATEGORY_TEASER
            else -> null
        }

        return type?.let {
            // Along with the mapped type, the component's own type is passed, and its id is passed
            // as the category id.
            repository.getComponent(
                componentType = it,
                type = component.type,
                categoryId = component.id
            ).asFlow()
                .onStart {
                    emit(Resource.Processing())
                }
                .flowOn(dispatcher.context)
                .catch {
                    // Because flowOn comes before catch, the repository call and the Processing
                    // emission run on the injected context, while this Error is emitted in the
                    // collector's context.
                    emit(
                        Resource.Error(
                            ErrorSource.THROWABLE,
                            it.localizedMessage
                        )
                    )
                }
        } ?: flowOf(
            Resource.Error(
                ErrorSource.THROWABLE,
                "This component type data are not supported"
            )
        )
    }

}
