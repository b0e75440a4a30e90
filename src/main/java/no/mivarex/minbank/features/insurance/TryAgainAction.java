/*
 * Runs the try-again listener of the error item built by buildErrorItems.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TryAgainAction extends Lambda implements Function0 {
    final Function0 onTryAgain;

    TryAgainAction(Function0 onTryAgain) {
        super(0);
        this.onTryAgain = onTryAgain;
    }

    @Override
    public Object invoke() {
        invokeRetry();
        return Unit.INSTANCE;
    }

    /**
     * Called without a null check; buildErrorItems rejects a null listener before it creates this
     * action.
     */
    public final void invokeRetry() {
        onTryAgain.invoke();
    }
}
