/*
 * Click action for the agreement item with top and bottom labels from createAgreementItem.
 * Invoking it passes the agreement id to onItemClick.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.aws.InsuranceAgreement;

final class SecondaryAgreementClickAction extends Lambda implements Function0 {
    final Function1 onItemClick;

    final InsuranceAgreement agreement;

    SecondaryAgreementClickAction(Function1 onItemClick, InsuranceAgreement agreement) {
        super(0);
        this.onItemClick = onItemClick;
        this.agreement = agreement;
    }

    @Override
    public Object invoke() {
        openAgreementAlt();
        return Unit.INSTANCE;
    }

    /**
     * Called without a null check; createAgreementItem rejects a null callback before it builds
     * this action.
     */
    public final void openAgreementAlt() {
        onItemClick.invoke(agreement.getId());
    }
}
