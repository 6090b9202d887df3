package cz.ixlatia.app.repositories

import network.result.Result2

class ApiResponseConverter(private val repository: OrderReviewRepository) : (Result2<*>) -> Any? {
    override fun invoke(apiResponse: Result2<*>): Any? {
        // Delegates to repository.fetchResource and holds no logic of its own.
        return repository.fetchResource(apiResponse)
    }
}
