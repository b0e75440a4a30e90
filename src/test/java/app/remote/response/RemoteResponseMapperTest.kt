/*
 * Calls RemoteResponseMapper.getResponse2 with a function reference and a lambda that returns a
 * Retrofit Response, then checks the status and error kind of the Resource it builds. Two empty
 * functions in this class exist only to carry the endpoint annotations read from those references.
 * The last case compares remoteFlow with ApiCallExecutorImpl.fetch; both emit LOADING before the
 * result.
 */
package app.remote.response

import app.remote.ApiCallExecutorImpl
import cache.Cache
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.repository.core.Status
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import status.Resource

/** How every call to the bank's API becomes a Resource. */
class RemoteResponseMapperTest {

    /**
     * getResponse2 reads this annotation from the function reference and copies its value into an
     * error's endpointCode, as the null-body case checks.
     */
    @EndpointCode("ACC-1")
    fun accounts() = Unit

    /**
     * An endpoint with this annotation counts an empty body as success instead of a NullBody
     * error.
     */
    @NullableBodyResponse
    fun deleteAccount() = Unit

    /**
     * A Retrofit error response with the given status code and raw body text.
     */
    private fun error(code: Int, body: String) = Response.error<String>(code, body.toResponseBody())

    @Test
    fun successCodesMapToSuccessOrPartialSuccess() = runBlocking {
        val ok = RemoteResponseMapper.getResponse2(::accounts) { Response.success("body") }
        assertEquals(Status.SUCCESS, ok.status)
        assertEquals("body", ok.data)
        // 206 is still a 2xx status but maps to PARTIAL_SUCCESS, not SUCCESS.
        val partial = RemoteResponseMapper.getResponse2(::accounts) { Response.success(206, "part") }
        assertEquals(Status.PARTIAL_SUCCESS, partial.status)
    }

    @Test
    fun nullBodyFailsUnlessTheEndpointAllowsIt() = runBlocking {
        val failed = RemoteResponseMapper.getResponse2<String>(::accounts) { Response.success(null) }
        assertEquals(Status.ERROR, failed.status)
        assertTrue(failed.errorCode is Resource.ErrorCode.NullBody)
        assertEquals("ACC-1", failed.errorCode!!.endpointCode)
        val allowed = RemoteResponseMapper.getResponse2<String>(::deleteAccount) { Response.success(null) }
        assertEquals(Status.SUCCESS, allowed.status)
    }

    @Test
    fun errorStatusesMapToTheirKinds() = runBlocking {
        // A 401 gives NetworkFailure, with its code taken from the body's code field.
        val unauthorised = RemoteResponseMapper.getResponse2(::accounts) { error(401, """{"code":"E1"}""") }
        assertTrue(unauthorised.errorCode is Resource.ErrorCode.NetworkFailure)
        assertEquals("E1", unauthorised.errorCode!!.code)
        val forbidden = RemoteResponseMapper.getResponse2(::accounts) {
            error(403, """{"errorMessage":"no","errorType":"T"}""")
        }
        assertTrue(forbidden.errorCode is Resource.ErrorCode.ApiError)
        // With only errorType, a 400 becomes BadRequestError, while the 403 above, with
        // errorMessage and errorType, became ApiError.
        val badRequest = RemoteResponseMapper.getResponse2(::accounts) { error(400, """{"errorType":"T"}""") }
        assertTrue(badRequest.errorCode is Resource.ErrorCode.BadRequestError)
        // The same empty JSON body gives ParseError for 422 and ServerError for 503, and a 500
        // whose body is not JSON gives UnknownError.
        val unparsable = RemoteResponseMapper.getResponse2(::accounts) { error(422, "{}") }
        assertTrue(unparsable.errorCode is Resource.ErrorCode.ParseError)
        val server = RemoteResponseMapper.getResponse2(::accounts) { error(503, "{}") }
        assertTrue(server.errorCode is Resource.ErrorCode.ServerError)
        val notJson = RemoteResponseMapper.getResponse2(::accounts) { error(500, "down") }
        assertTrue(notJson.errorCode is Resource.ErrorCode.UnknownError)
    }

    @Test
    fun successWithoutAMapperKeepsTheResponseData() = runBlocking {
        val fromMapper = RemoteResponseMapper.remoteFlow(onCallRemoteApi = { Resource.success("body") }).toList()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), fromMapper.map { it.status })
        assertEquals("body", fromMapper.last().data)
        // This cache stores nothing and finds nothing, so fetch can only take its data from the
        // call's result.
        val noCache = object : Cache {
            override fun get(key: String?): Any? = null
            override fun joinKeys(keys: Array<out String>?) = ""
            override fun put(key: String?, value: Any?, ttlMillis: Long) = Unit
        }
        // With null as the second argument no mapper is given, and the final emission keeps the
        // call's data unchanged.
        val fromManager = ApiCallExecutorImpl(noCache).fetch({ Resource.success("body") }, null).toList()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), fromManager.map { it.status })
        assertEquals("body", fromManager.last().data)
    }
}
