/*
 * Turns the repository's reactive category structure stream into a coroutine Flow. The Flow is
 * wrapped with loading and error states and runs on the provider's context. The category code and
 * the optional parent id and depth go to the repository unchanged.
 */
package cz.ixlatia.framework.usecases.category;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryStructureUseCase {
    public final CategoryRepository repository;
    public final ContextSource provider;

    public CategoryStructureUseCase(
            CategoryRepository repository,
            ContextSource provider
    ) {
        this.repository = repository;
        this.provider = provider;
    }

    /**
     * Either Long may be null. Nothing is fetched until the returned Flow is collected.
     */
    public kotlinx.coroutines.flow.Flow observeCategoryStructure(String categoryCode, Long parentCategoryId, Long depth) {
        // asFlow subscribes to the reactive publisher only when the Flow is collected, and it
        // cancels that subscription when collection stops.
        kotlinx.coroutines.flow.Flow fetchFlow = kotlinx.coroutines.reactive.ReactiveFlowKt.asFlow(
                repository.getCategoryStructure(categoryCode, parentCategoryId, depth)
        );
        // Processing first, then the repository on the provider's context; errors end the flow
        // with one error resource.
        return CategoryStructureErrorHandlerKt.withCategoryStructureStates(fetchFlow, provider.getContext());
    }
}
