package app.coroutine

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Call

/** Suspends until the call completes and gives its outcome as an [ApiResult] (see [CallAwaitUtils.await]). */
suspend fun <T : Any> Call<T>.await(): ApiResult<T> =
    suspendCoroutineUninterceptedOrReturn<ApiResult<T>> { continuation -> CallAwaitUtils.await(this, continuation) }
