package remote

import kotlinx.coroutines.flow.Flow
import app.remote.response.RemoteResponseMapper
import kotlin.reflect.KFunction
import retrofit2.Response
import status.Resource

/**
 * The loader the insurance repository and remote source call: [call] wraps one API call as
 * RemoteResponseMapper.getResponse2 does, [load] is RemoteResponseMapper.remoteFlow (fetch when
 * the flag is set, else the cached value), with its arguments in the same order.
 */
object RemoteDataLoader {

    suspend fun <T> call(endpoint: KFunction<*>, block: suspend () -> Response<T>): Resource<T> =
        RemoteResponseMapper.getResponse2(endpoint, block)

    fun load(
        useRemote: Boolean,
        fromCache: (() -> Any?)?,
        fetch: suspend () -> Resource<Any?>,
        mapper: ((Any?) -> Any?)?,
        save: ((Any?) -> Any?)?
    ): Flow<Resource<Any?>> = RemoteResponseMapper.remoteFlow(useRemote, fromCache, fetch, mapper, save)

    /**
     * The defaults bridge the Java callers name: each set bit of [mask] takes remoteFlow's default.
     */
    @JvmStatic
    fun `load$default`(
        loader: RemoteDataLoader,
        useRemote: Boolean,
        fromCache: Any?,
        fetch: Any,
        mapper: Any?,
        save: Any?,
        mask: Int,
        marker: Any?
    ): Flow<Resource<Any?>> =
        RemoteResponseMapper.`remoteFlow$default`(RemoteResponseMapper, useRemote, fromCache, fetch, mapper, save, mask, marker)
}
