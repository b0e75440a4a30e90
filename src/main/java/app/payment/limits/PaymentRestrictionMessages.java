/*
 * Chooses a restriction warning for the paying account by checking, in order, the credit-card
 * category, the unsecured-loan category, and then the BSU and ASK payment restrictions. Only the
 * credit-card case carries a link slot; the others pass null. A null account, or one that matches
 * none of these, returns null.
 */
package app.payment.limits;

import no.mivarex.common.data.entity.type.account.AccountCategory;
import no.mivarex.minbank.models.aws.PaymentRestriction;
import no.mivarex.minbank.models.dto.PaymentAccountDto;

import app.constants2.SlotConstants;

public abstract class PaymentRestrictionMessages {
    public static final WarningLink messageFor(PaymentAccountDto paymentAccountDto) {
        PaymentRestriction paymentRestriction = null;
        // Category checks run first, so a credit-card account with a BSU restriction still gets
        // the credit-card message.
        if ((paymentAccountDto != null ? paymentAccountDto.getCategory() : null) == AccountCategory.CREDITCARD) {
            return new WarningLink(SlotConstants.creditCardRestriction, Integer.valueOf(SlotConstants.creditCardRestrictionLink));
        }
        if ((paymentAccountDto != null ? paymentAccountDto.getCategory() : null) == AccountCategory.UNSECUREDLOAN) {
            return new WarningLink(SlotConstants.unsecuredLoanRestriction, null);
        }
        // Reached only for accounts outside both categories; with a null account the restriction
        // stays null and the method returns null.
        if (paymentAccountDto != null) {
            paymentRestriction = paymentAccountDto.getPaymentRestriction();
        }
        if (paymentRestriction == PaymentRestriction.BSU) {
            return new WarningLink(SlotConstants.bsuRestriction, null);
        }
        return paymentRestriction == PaymentRestriction.ASK ? new WarningLink(SlotConstants.askRestriction, null) : null;
    }
}
