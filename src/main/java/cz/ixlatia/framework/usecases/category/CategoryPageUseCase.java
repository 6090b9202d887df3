/*
 * Combines a category structure use case with a category page base use case. Unlike its siblings,
 * it does not receive its context source from outside.
 */
package cz.ixlatia.framework.usecases.category;

import app.coroutine.context.ContextHolder;
import app.coroutine.context.ContextSource;

public final class CategoryPageUseCase {

    public final CategoryStructureUseCase structureUseCase;
    public final CategoryBaseUseCase pageUseCase;
    public final ContextSource provider;

    public CategoryPageUseCase(
            CategoryStructureUseCase structureUseCase,
            CategoryBaseUseCase pageUseCase
    ) {
        this.structureUseCase = structureUseCase;
        this.pageUseCase = pageUseCase;
        // The context source is fixed to the shared ContextHolder instance rather than passed in,
        // so callers cannot substitute it.
        this.provider = ContextHolder.INSTANCE;
    }

}
