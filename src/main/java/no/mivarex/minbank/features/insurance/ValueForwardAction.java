/*
 * Click action for the claims link from createSummaryItem. It sends the captured URL to onClick.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ValueForwardAction extends Lambda implements Function0 {
    final Function1 onClick;

    final String value;

    ValueForwardAction(Function1 onClick, String value) {
        super(0);
        this.onClick = onClick;
        this.value = value;
    }

    @Override
    public Object invoke() {
        forwardValue();
        return Unit.INSTANCE;
    }

    public final void forwardValue() {
        Function1 callback = onClick;
        // A null onClick turns the click into a no-op.
        if (callback != null) {
            callback.invoke(value);
        }
    }
}
