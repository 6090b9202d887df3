/*
 * Assembles ProductRepositoryImpl from nine scope-resolved dependencies: a cache source and a
 * remote source each for products, the product hierarchy, similar products and same-brand
 * products, plus UserRepository2.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.ProductRepositoryImpl
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.source.ProductCacheSource
import cz.ixlatia.domain.source.ProductHierarchyCacheSource
import cz.ixlatia.domain.source.ProductHierarchyRemoteSource
import cz.ixlatia.domain.source.ProductRemoteSource
import cz.ixlatia.domain.source.SameBrandProductsCacheSource
import cz.ixlatia.domain.source.SameBrandProductsRemoteSource
import cz.ixlatia.domain.source.SimilarProductsCacheSource
import cz.ixlatia.domain.source.SimilarProductsRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.app.repositories.impl.ProductRepositoryImpl] */
class ProductRepositoryImplDefinition: Function2<Scope,ParametersHolder,ProductRepositoryImpl> {
    /**
     * Arguments are positional and follow the constructor's order, cache then remote for each
     * kind, with UserRepository2 last; each is resolved by explicit type, so a missing
     * registration makes Koin fail here, and parameterSet is never read.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): ProductRepositoryImpl = 
        ProductRepositoryImpl(scope.get<ProductCacheSource>(), scope.get<ProductRemoteSource>(), scope.get<ProductHierarchyCacheSource>(), scope.get<ProductHierarchyRemoteSource>(), scope.get<SimilarProductsCacheSource>(), scope.get<SimilarProductsRemoteSource>(), scope.get<SameBrandProductsCacheSource>(), scope.get<SameBrandProductsRemoteSource>(), scope.get<UserRepository2>()    )
}
