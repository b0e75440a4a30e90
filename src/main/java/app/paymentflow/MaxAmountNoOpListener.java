/*
 * Stateless Function1 for the amount field that only checks that its BigDecimal argument is
 * non-null and then returns Unit. Installing it on unbind stops a recycled field from reaching the
 * old model.
 */
package app.paymentflow;

import java.math.BigDecimal;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * Listener that ignores amount changes, set while the holder is unbound.
 */
final class MaxAmountNoOpListener extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final MaxAmountNoOpListener INSTANCE = new MaxAmountNoOpListener();

    MaxAmountNoOpListener() {
        super(1);
    }

    public final void onAmountChanged(BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, StringLookup.get(12713));
    }

    @Override public Object invoke(Object obj) {
        onAmountChanged((BigDecimal) obj);
        return Unit.INSTANCE;
    }

}
