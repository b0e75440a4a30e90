/*
 * Maps an amount-validation result to a WarningArg that pairs a message slot with the formatted
 * amount to show in it. Under-minimum and over-maximum results show the formatted limit. A result
 * of insufficient funds shows the paying account's formatted balance. Any result not handled here
 * returns null, so callers must treat null as no warning.
 */
package app.payment.limits;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation;
import no.mivarex.minbank.models.dto.PaymentAccountDto;

import app.constants2.SlotConstants;

public abstract class AmountValidationMessages {
    public static final WarningArg messageFor(AmountValidation.Result result, PaymentAccountDto paymentAccountDto, MoneyDto maxAmountAllowed, MoneyDto minAmountAllowed) {
        WarningArg warningArg;
        // Formatted up front because both the under-minimum branch and the fallback slot choice
        // depend on the minimum.
        String formattedMinimumAmount = MoneyFormatting.formatMoneyDefaults(minAmountAllowed, null, false, 6, null);
        switch (result) {
            case AMOUNT_UNDER_MIN_ALLOWED:
                warningArg = new WarningArg(SlotConstants.amountUnderMinimum, formattedMinimumAmount);
                break;
            case AMOUNT_OVER_MAX_ALLOWED:
                // The maximum is formatted only in this branch.
                warningArg = new WarningArg(SlotConstants.amountOverMaximum, MoneyFormatting.formatMoneyDefaults(maxAmountAllowed, null, false, 6, null));
                break;
            case NOT_ENOUGH_FUND_ON_FROM_ACCOUNT:
                new WarningArg(SlotConstants.amountUnderMinimum, formattedMinimumAmount);
                // The balance amount is derived from the account's own balance; a null account
                // yields no amount, and that leads to the fallback below rather than an exception.
                MoneyDto balanceAmount = paymentAccountDto != null ? paymentAccountDto.getBalanceAmount(paymentAccountDto.getBalance()) : null;
                String formattedBalance = balanceAmount != null ? MoneyFormatting.formatMoneyDefaults(balanceAmount, null, false, 6, null) : null;
                if (formattedBalance != null) {
                    warningArg = new WarningArg(SlotConstants.notEnoughFunds, formattedBalance);
                } else {
                    // With no balance to show, this falls back to the minimum-amount slot, with no
                    // argument.
                    warningArg = new WarningArg(SlotConstants.amountUnderMinimum, null);
                }
                break;
            // Every other Result constant yields null rather than a warning.
            default:
                return null;
        }
        return warningArg;
    }
}
