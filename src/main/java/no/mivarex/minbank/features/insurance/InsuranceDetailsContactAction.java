/*
 * Click action for the contact card built by createInsuranceDetailsButton. When invoked, it passes
 * the current and renewed agreements of the captured details to onContact, in that order.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.dto.InsuranceDetailsDto;

final class InsuranceDetailsContactAction extends Lambda implements Function0 {
    final Function2 onContact;

    final InsuranceDetailsDto insuranceDetails;

    InsuranceDetailsContactAction(Function2 onContact, InsuranceDetailsDto insuranceDetails) {
        super(0);
        this.onContact = onContact;
        this.insuranceDetails = insuranceDetails;
    }

    @Override
    public Object invoke() {
        contactInsurer();
        return Unit.INSTANCE;
    }

    public final void contactInsurer() {
        Function2 contact = onContact;
        // A null onContact makes the click a no-op. Both agreements are read from the details when
        // the click happens, not when the action is created.
        if (contact != null) {
            contact.invoke(insuranceDetails.getCurrentAgreement(), insuranceDetails.getRenewedAgreement());
        }
    }
}
