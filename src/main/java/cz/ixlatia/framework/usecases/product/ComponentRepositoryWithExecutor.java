/*
 * Pairs a ComponentRepository with a ContextSource in two public final fields. Both are assigned
 * once in the constructor, and the class adds no behavior of its own.
 */
package cz.ixlatia.framework.usecases.product;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ComponentRepository;

public final class ComponentRepositoryWithExecutor {
    public final ComponentRepository componentRepository;
    public final ContextSource dispatcherProvider;

    public ComponentRepositoryWithExecutor(ComponentRepository componentRepository, ContextSource dispatcherProvider) {
        this.componentRepository = componentRepository;
        this.dispatcherProvider = dispatcherProvider;
    }

}
