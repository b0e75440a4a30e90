/*
 * Completion callback that empties a holder's shared slot once a deferred finishes, whether it
 * succeeded, failed or was cancelled, so the next caller starts new work.
 */
package app.cache.shared;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Deferred;

final class ClearOnCancelHandler extends Lambda implements Function1 {
    final SharedDeferredHolder holder;
    final Deferred deferred;

    ClearOnCancelHandler(SharedDeferredHolder holder, Deferred deferred) {
        super(1);
        this.holder = holder;
        this.deferred = deferred;
    }

    public final void clearOnCancel(Throwable cause) {
        // Compare-and-set clears the slot only while it still holds this deferred, so a newer one
        // published meanwhile stays.
        SharedDeferredHolder.getDeferredRef(this.holder).compareAndSet(this.deferred, null);
    }

    @Override
    public Object invoke(Object cause) {
        clearOnCancel((Throwable)cause);
        return Unit.INSTANCE;
    }
}
