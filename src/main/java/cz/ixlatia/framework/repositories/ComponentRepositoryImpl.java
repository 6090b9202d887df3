/*
 * ComponentRepository that forwards every call unchanged to one ComponentRemoteSource and holds no
 * state besides it. The four fetch methods are Kotlin suspend functions seen from Java. Each takes
 * a Continuation and returns Object, which is either the Response or the coroutine suspension
 * marker, and returning the source's value as is keeps that contract. The two invalidate methods
 * only call the matching methods on the source, so any cache they clear belongs to the source.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.FilterSettings;
import cz.ixlatia.domain.model.Sort;
import cz.ixlatia.domain.model.component.ComponentData;
import cz.ixlatia.domain.model.component.ComponentSubtype;
import cz.ixlatia.domain.model.favorite.DelistedProductsPreview;
import cz.ixlatia.domain.repository.ComponentRepository;
import cz.ixlatia.domain.source.ComponentRemoteSource;

public final class ComponentRepositoryImpl implements ComponentRepository {

    public final ComponentRemoteSource remoteSource;

    public ComponentRepositoryImpl(ComponentRemoteSource componentRemoteSource) {
        remoteSource = componentRemoteSource;
    }

    @Override
    public final Object getComponentMenu(ComponentSubtype componentSubtype, Long departmentId, kotlin.coroutines.Continuation<? super Response<ComponentData.Menu>> cont) {
        return remoteSource.getComponentMenu(componentSubtype, departmentId, cont);
    }

    @Override
    public final Object getComponentProductSection(ComponentSubtype componentSubtype, Long departmentId, Sort sort, int page, Integer limit, FilterSettings filterSettings, kotlin.coroutines.Continuation<? super Response<ComponentData.ProductSection>> cont) {
        // sort, page, limit and filterSettings pass through as given, and a null departmentId or
        // limit is handed on, not replaced with a default.
        return remoteSource.getComponentProductSection(componentSubtype, departmentId, sort, page, limit, filterSettings, cont);
    }

    @Override
    public final Object getComponentSorting(ComponentSubtype componentSubType, Long departmentId, kotlin.coroutines.Continuation<? super Response<ComponentData.Sorting>> cont) {
        return remoteSource.getComponentSorting(componentSubType, departmentId, cont);
    }

    @Override
    public final Object getDelistedProductsPreviewData(kotlin.coroutines.Continuation<? super Response<DelistedProductsPreview>> cont) {
        return remoteSource.getDelistedProductsPreviewData(cont);
    }

    @Override
    public final void invalidateComponentMenuCache() {
        remoteSource.invalidateComponentMenuCache();
    }

    @Override
    public final void invalidateComponentProductSectionCache() {
        remoteSource.invalidateComponentProductSectionCache();
    }
}
