package app.coroutine

import okhttp3.Response
import retrofit2.HttpException

/** The outcome of awaiting a Retrofit call (see CallAwaitUtils.await). */
sealed class ApiResult<out T : Any> {
    /** A 2xx response with a body; [response] is the raw OkHttp response. */
    class Success<out T : Any>(val value: T, val response: Response) : ApiResult<T>()

    /** A non-2xx response. */
    class HttpError(val cause: HttpException, val response: Response) : ApiResult<Nothing>()

    /** The call failed without a response, or a 2xx response had no body. */
    class NetworkError(val cause: Throwable) : ApiResult<Nothing>()
}
