/*
 * Feeds hand-built Retrofit results into LegalDocumentsApiResponseMapper and checks which
 * NetworkResult kind comes out. The cases are a call that threw, a 403 with a server error object,
 * a 500 whose body lacks one, and a successful empty body. The last test passes two of these
 * results through toResult to check the reason and message that reach the domain layer. No server
 * is started.
 */
package cz.ixlatia.api

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result as DomainResult
import cz.ixlatia.framework.toResult
import exceptions.EmptyResponseException
import network.result.NetworkResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import java.io.IOException

/** How a finished Retrofit call becomes the app's NetworkResult, through the legal documents' response mapper. */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentsApiResponseMapperTest {

    /**
     * The mapper is called directly on ready results below, so no request is sent through the
     * UserApi it holds.
     */
    private val mapper = LegalDocumentsApiResponseMapper(UserApi(null))
    private val json = "application/json".toMediaType()

    @Test
    fun failedCallBecomesGenericErrorWithItsThrowable() {
        val failure = IOException("timeout")

        // Result.error stands for a call that failed before any response arrived, such as a
        // timeout.
        val result = mapper(Result.error<Any>(failure))

        // assertSame requires the very exception object to be kept, not an equal one.
        assertSame(failure, (result as NetworkResult.Error.Generic).throwable)
        assertFalse(result.isSuccessful)
    }

    @Test
    fun errorBodyOfAForbiddenCallBecomesRestrictedWithTheServerError() {
        val body = """{"error":{"code":7,"type":"closed","message":"Shop is closed"}}""".toResponseBody(json)

        // The 403 response carries the JSON in its error body. The Restricted result is expected
        // to hold the parsed code and message.
        val result = mapper(Result.response(Response.error<Any>(403, body)))

        val restricted = result as NetworkResult.Error.Restricted
        assertEquals(403, restricted.httpCode)
        assertEquals(7, restricted.serverError.code)
        assertEquals("Shop is closed", restricted.message)
    }

    /** A 500 whose body holds no error object, so only the status text tells what went wrong. */
    private fun statusTextError(): Result<Any> {
        // An OkHttp Response is built by hand because only then can the status message be set; the
        // short Response.error(code, body) form takes none.
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1)
            .code(500)
            .message("Internal Server Error")
            .build()
        // The body is an empty JSON object, so there is no error field to parse and only the
        // status text remains.
        return Result.response(Response.error<Any>("{}".toResponseBody(json), raw))
    }

    @Test
    fun errorBodyWithoutAnErrorObjectBecomesMessageWithTheStatusText() {
        val result = mapper(statusTextError())

        assertEquals(NetworkResult.Error.Message(500, "Internal Server Error"), result)
    }

    @Test
    fun emptySuccessfulBodyIsAnErrorUnlessUnitIsExpected() {
        // A successful response with a null body is expected to become a Generic error wrapping
        // EmptyResponseException.
        val result = mapper(Result.response(Response.success<Any>(null)))

        assertTrue((result as NetworkResult.Error.Generic).throwable is EmptyResponseException)
    }

    @Test
    fun serverErrorAndStatusTextKeepTheirReasonsInTheDomainResult() {
        val body = """{"error":{"code":9,"type":"stock","message":"Out of stock"}}""".toResponseBody(json)

        // A parsed server error is expected to map to SERVER_ERROR with its message. The
        // status-text case has no error object and maps to THROWABLE with the status text instead.
        val server = mapper(Result.response(Response.error<Any>(500, body))).toResult() as DomainResult.Failure<*>
        val message = mapper(statusTextError()).toResult() as DomainResult.Failure<*>

        assertEquals(Reason.SERVER_ERROR, server.reason)
        assertEquals("Out of stock", server.message)
        assertEquals(Reason.THROWABLE, message.reason)
        assertEquals("Internal Server Error", message.message)
    }
}
