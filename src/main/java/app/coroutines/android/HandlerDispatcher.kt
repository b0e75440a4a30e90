/*
 * Sealed base for main-thread coroutine dispatchers that also implement Delay for timed
 * scheduling.
 */
package app.coroutines.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal sealed class HandlerDispatcher :
    MainCoroutineDispatcher(), Delay {
    /**
     * Narrowed so immediate is also a HandlerDispatcher.
     */
    public abstract override val immediate: HandlerDispatcher
}
