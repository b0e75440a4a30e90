/*
 * Claim-phone action for the floating menu built in createActionItem. The clicked FabAction is
 * null-checked and then ignored, and the captured phone number goes to onItemClick.
 */
package no.mivarex.minbank.features.insurance;

import app.fabmenu.FabAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ItemClickValueForwarder extends Lambda implements Function1 {
    final Function1 onItemClick;

    final String value;

    ItemClickValueForwarder(Function1 onItemClick, String value) {
        super(1);
        this.onItemClick = onItemClick;
        this.value = value;
    }

    public final void forwardItemValue(FabAction item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.lookup(14830));
        Function1 callback = onItemClick;
        // With no callback, the click does nothing.
        if (callback != null) {
            callback.invoke(value);
        }
    }

    @Override
    public Object invoke(Object item) {
        forwardItemValue((FabAction) item);
        return Unit.INSTANCE;
    }
}
