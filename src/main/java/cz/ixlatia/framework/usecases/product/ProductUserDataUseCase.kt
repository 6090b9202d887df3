package cz.ixlatia.framework.usecases.product

/**
 * The product user-data use case that ProductUserDataUseCaseDefinition builds from three scope lookups:
 * the holder of the product and user-data repositories (AddToShoppingListViewModel takes it as its
 * productUserDataUseCase).
 */
typealias ProductUserDataUseCase = ProductScopeHolder
