/*
 * Claim-URL action for the floating menu built in createActionItem. The clicked FabAction is
 * null-checked and then ignored, and the captured URL text goes to onItemClick.
 */
package no.mivarex.minbank.features.insurance;

import app.fabmenu.FabAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ItemClickTextForwarder extends Lambda implements Function1 {
    final Function1 onItemClick;

    final String text;

    ItemClickTextForwarder(Function1 onItemClick, String text) {
        super(1);
        this.onItemClick = onItemClick;
        this.text = text;
    }

    public final void forwardItemText(FabAction item) {
        Intrinsics.checkNotNullParameter(item, StringLookup.lookup(14783));
        Function1 callback = onItemClick;
        // With no callback, the click does nothing.
        if (callback != null) {
            callback.invoke(text);
        }
    }

    @Override
    public Object invoke(Object item) {
        forwardItemText((FabAction) item);
        return Unit.INSTANCE;
    }
}
