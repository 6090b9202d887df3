package cz.ixlatia.api

/** The cart review service AppModules registers is the cart API that CartReviewDefinition builds. */
typealias CartReviewService = CategoryApi
