/*
 * A coroutine dispatcher that runs work on an Android Handler's thread by posting Runnables for
 * dispatch, delays and timeouts. When a post is rejected, the coroutine's context is cancelled and
 * the block runs on the IO dispatcher instead.
 */
package app.coroutines.android

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** Longest delay a Handler takes (Long.MAX_VALUE / 2 ms); longer delays are cut to it. */
private const val MAX_DELAY = Long.MAX_VALUE / 2

/**
 * The [HandlerDispatcher] that posts to [handler]. Its immediate variant runs a block in place when
 * already on the handler's looper.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal class HandlerContext private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : HandlerDispatcher() {
    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * Built once. On the immediate variant invokeImmediately is true, so it returns itself and no
     * further variant is created.
     */
    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, name, true)

    /**
     * Example: the immediate variant called on the handler's looper makes both terms false and
     * runs the block in place, while the plain variant dispatches every time.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block)) cancelOnRejection(context, block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            // If the waiting coroutine is cancelled, the pending block is removed, so it never
            // resumes a cancelled continuation.
            continuation.invokeOnCancellation { handler.removeCallbacks(block) }
        } else {
            cancelOnRejection(continuation.context, block)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            // The returned handle lets the caller withdraw the timeout block before it fires.
            return DisposableHandle { handler.removeCallbacks(block) }
        }
        cancelOnRejection(context, block)
        return NonDisposableHandle
    }

    /** A closed looper rejects the task: the job is cancelled and the block runs on the IO pool. */
    private fun cancelOnRejection(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException("The task was rejected, the handler underlying the dispatcher '$this' was closed"))
        Dispatchers.IO.dispatch(context, block)
    }

    override fun toString(): String = toStringInternalImpl() ?: run {
        val str = name ?: handler.toString()
        if (invokeImmediately) "$str.immediate" else str
    }

    override fun equals(other: Any?): Boolean =
        other is HandlerContext && other.handler == handler && other.invokeImmediately == invokeImmediately

    /**
     * 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the plain and
     * immediate variants of one handler hash apart.
     */
    override fun hashCode(): Int = System.identityHashCode(handler) xor if (invokeImmediately) 1231 else 1237
}
