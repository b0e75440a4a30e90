package app.remote

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import status.Resource

/**
 * Runs the app's remote calls: [getResponse] calls one endpoint (through the cache when the
 * endpoint is marked for it) and maps the outcome to a Resource; [fetch] wraps a call in a flow
 * that emits loading first. ApiCallExecutorImpl is the implementation.
 */
interface DataSourceManager {

    fun fetch(
        onCallRemoteApi: suspend () -> Resource<Any?>,
        mapper: ((Any) -> Any?)?
    ): Flow<Resource<Any?>>

    /**
     * fetch as the repositories that hand out a Flow call it.
     */
    fun observe(
        onCallRemoteApi: suspend () -> Resource<Any?>,
        mapper: ((Any) -> Any?)?
    ): Flow<Resource<Any?>> = fetch(onCallRemoteApi, mapper)

    suspend fun getResponse(
        endpoint: KFunction<*>,
        keys: Array<out String> = emptyArray(),
        skipCache: Boolean = false,
        callRemoteApi: suspend () -> Response<*>
    ): Resource<Any?>

    /**
     * getResponse as the Java callers call it: with their continuation, and a mask whose set bits
     * take the default of keys (2) and skipCache (4).
     */
    object RemoteCallHelper {
        @JvmStatic
        fun call(
            manager: DataSourceManager,
            endpoint: KFunction<*>,
            keys: Array<out String>?,
            skipCache: Boolean,
            callRemoteApi: suspend () -> Response<*>,
            continuation: Continuation<Resource<Any?>>,
            mask: Int,
            marker: Any?
        ): Any? {
            val usedKeys = if (mask and 2 != 0 || keys == null) emptyArray() else keys
            val usedSkipCache = if (mask and 4 != 0) false else skipCache
            return suspend { manager.getResponse(endpoint, usedKeys, usedSkipCache, callRemoteApi) }
                .startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * call under the name that some Java callers use.
         */
        @JvmStatic
        fun execute(
            manager: DataSourceManager,
            endpoint: KFunction<*>,
            keys: Array<out String>?,
            skipCache: Boolean,
            callRemoteApi: suspend () -> Response<*>,
            continuation: Continuation<Resource<Any?>>,
            mask: Int,
            marker: Any?
        ): Any? = call(manager, endpoint, keys, skipCache, callRemoteApi, continuation, mask, marker)
    }
}
