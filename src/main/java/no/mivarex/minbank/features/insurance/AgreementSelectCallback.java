/*
 * Adapter used on the grouped list path. The agreement item's click action calls it with the
 * agreement id, and it forwards the whole captured agreement to the outer onItemClick.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.aws.InsuranceAgreement;

import strings.StringLookup;

final class AgreementSelectCallback extends Lambda implements Function1 {
    final Function1 onItemClick;

    final InsuranceAgreement agreement;

    AgreementSelectCallback(Function1 onItemClick, InsuranceAgreement agreement) {
        super(1);
        this.onItemClick = onItemClick;
        this.agreement = agreement;
    }

    /**
     * The id is only null-checked. The captured agreement is what gets passed on, so the outer
     * callback receives the full object and not the id.
     */
    public final void invokeSelected(String id) {
        Intrinsics.checkNotNullParameter(id, StringLookup.lookup(14963));
        onItemClick.invoke(agreement);
    }

    @Override
    public Object invoke(Object id) {
        invokeSelected((String) id);
        return Unit.INSTANCE;
    }
}
