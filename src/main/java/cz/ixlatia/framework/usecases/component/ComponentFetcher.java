/*
 * Runs a component load for a subtype, section product id, sort, page and filter settings on the
 * context taken from the ContextSource. It can also clear the repository's product section cache.
 * Both calls use the repository and context source fixed at construction.
 */
package cz.ixlatia.framework.usecases.component;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.model.FilterSettings;
import cz.ixlatia.domain.model.Sort;
import cz.ixlatia.domain.model.component.ComponentSubtype;
import cz.ixlatia.domain.repository.ComponentRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class ComponentFetcher {

    public final ComponentRepository componentRepository;
    public final ContextSource dispatchers;

    public ComponentFetcher(ComponentRepository componentRepository, ContextSource dispatchers) {
        this.componentRepository = componentRepository;
        this.dispatchers = dispatchers;
    }

    // Loads the components on the dispatcher context
    public final Object getComponents(ComponentSubtype subtype, Long componentSectionProductId, Sort sort, Integer page, FilterSettings filterSettings, Continuation continuation) {
        // withContext switches to the dispatchers' context and runs a LoadComponentsBlock built
        // from this fetcher and the arguments. It returns the block's result, or the coroutine
        // suspension marker while the caller is suspended.
        return BuildersKt.withContext(dispatchers.getContext(), new LoadComponentsBlock(this, subtype, componentSectionProductId, sort, 0, page, filterSettings, null), continuation);
    }

    /** Drops the cached product sections, so that they show a list's new products. */
    public final void invalidateProductSectionCache() {
        // Runs on the caller's thread, with no context switch.
        componentRepository.invalidateComponentProductSectionCache();
    }
}
