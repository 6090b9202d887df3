package cz.ixlatia.framework.usecases.product

/** The product repository's holder, under the name the list whisperer gives it. */
typealias ProductCacheUseCase = ProductRepositoryRef
