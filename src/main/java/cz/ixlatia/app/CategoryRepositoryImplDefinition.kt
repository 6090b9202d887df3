/*
 * Koin factory that assembles CategoryRepositoryImpl from eleven sources resolved in the scope,
 * several of them cache and remote pairs for product ids, subcategories and category structure.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.CategoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryRepositoryImplDefinition : Function2<Scope, ParametersHolder, CategoryRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoryRepositoryImpl {
        // The arguments are named, so each p1.get() resolves by the declared type of its
        // parameter, and every one of those types needs a Koin definition or creation fails.
        return CategoryRepositoryImpl(
            productIdsCacheSource = p1.get(),
            productIdsRemoteSource = p1.get(),
            categoryRemoteSource = p1.get(),
            categoryBaseCacheSource = p1.get(),
            subcategoriesCacheSource = p1.get(),
            subcategoriesRemoteSource = p1.get(),
            categoryStructureCacheSource = p1.get(),
            categoryStructureRemoteSource = p1.get(),
            promotionBannersRemoteSource = p1.get(),
            messageBoxRemoteSource = p1.get(),
            shoppableSource = p1.get()
        )
    }
}
