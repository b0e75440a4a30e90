/*
 * Click action for the change-insurance card built by createDetailsButton. Invoking it sends the
 * captured change URL to onItemClick.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DetailsLinkAction extends Lambda implements Function0 {
    final Function1 onItemClick;

    final String url;

    DetailsLinkAction(Function1 onItemClick, String url) {
        super(0);
        this.onItemClick = onItemClick;
        this.url = url;
    }

    @Override
    public Object invoke() {
        notifyDetails();
        return Unit.INSTANCE;
    }

    public final void notifyDetails() {
        Function1 callback = onItemClick;
        // A null callback turns the click into a no-op.
        if (callback != null) {
            callback.invoke(url);
        }
    }
}
