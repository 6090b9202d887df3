/*
 * Checks that ApiRepositoryBase.toResult turns a successful Response with a null body into a
 * Generic error, while toUnitResult turns the same Response into Success(Unit).
 */
package cz.ixlatia.api

import network.result.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** How the suspend services (toResult / toUnitResult) read a successful call that carries no body. */
@RunWith(RobolectricTestRunner::class)
class ResponseResultTest {

    @Test
    fun emptySuccessfulBodyIsASuccessOnlyWhereNoBodyIsExpected() {
        val service = ApiRepositoryBase()

        val expectingBody = service.toResult(Response.success<Any>(null))
        val expectingNone = service.toUnitResult(Response.success<Unit>(null))

        // The missing body surfaces as a KotlinNullPointerException, so a caller that expects data
        // gets an error rather than null content.
        assertTrue((expectingBody as NetworkResult.Error.Generic).throwable is KotlinNullPointerException)
        assertEquals(Unit, (expectingNone as NetworkResult.Success).content)
    }
}
