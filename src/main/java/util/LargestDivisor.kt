package util

import app.features.fenvirix.NumberUtilsKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Written from its caller (InfoFragment, the slider's step size): the suspend form of
 * NumberUtilsKt.largestDivisorSuspend (decompiled Java, which takes the continuation as its last
 * argument): the largest divisor of number up to limit, worked out on dispatcher.
 */
suspend fun largestDivisorSuspend(limit: Int, number: Int, dispatcher: CoroutineDispatcher = Dispatchers.Default): Int =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        NumberUtilsKt.largestDivisorSuspend(limit, number, dispatcher, continuation)
    }
