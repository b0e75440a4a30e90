/*
 * Shared do-nothing amount listener that unbindHolder installs, so changes from a detached field
 * are dropped.
 */
package app.paymentflow;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/** Amount listener that ignores every change. */
final class EmptyAmountChangeListener extends Lambda implements Function1 {

    public static final EmptyAmountChangeListener INSTANCE = new EmptyAmountChangeListener();

    EmptyAmountChangeListener() {
        super(1);
    }

    public final void onAmountChanged(BigDecimal bigDecimal) {
        // A null amount still fails this check with an exception. Any other value is ignored.
        Intrinsics.checkNotNullParameter(bigDecimal, StringLookup.get(5428));
    }

    @Override
    public Object invoke(Object obj) {
        onAmountChanged((BigDecimal) obj);
        return Unit.INSTANCE;
    }
}
