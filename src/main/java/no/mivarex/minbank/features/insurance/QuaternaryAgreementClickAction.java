/*
 * Click action for the title-only agreement item from createAgreementItem. Invoking it passes the
 * agreement id, not the agreement itself, to onItemClick.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.aws.InsuranceAgreement;

final class QuaternaryAgreementClickAction extends Lambda implements Function0 {
    final Function1 onItemClick;

    final InsuranceAgreement agreement;

    QuaternaryAgreementClickAction(Function1 onItemClick, InsuranceAgreement agreement) {
        super(0);
        this.onItemClick = onItemClick;
        this.agreement = agreement;
    }

    @Override
    public Object invoke() {
        openAgreementFourth();
        return Unit.INSTANCE;
    }

    /**
     * Called without a null check; createAgreementItem rejects a null callback before it builds
     * this action.
     */
    public final void openAgreementFourth() {
        onItemClick.invoke(agreement.getId());
    }
}
