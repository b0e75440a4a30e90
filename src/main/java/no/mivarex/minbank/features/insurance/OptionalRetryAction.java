/*
 * Wraps the optional retry of the promo card that createOptionalItem builds.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OptionalRetryAction extends Lambda implements Function0 {
    final Function0 onRetry;

    OptionalRetryAction(Function0 onRetry) {
        super(0);
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke() {
        runOptionalRetry();
        return Unit.INSTANCE;
    }

    public final void runOptionalRetry() {
        Function0 retry = onRetry;
        // The retry function may be null, in which case a click does nothing.
        if (retry != null) {
            retry.invoke();
        }
    }
}
