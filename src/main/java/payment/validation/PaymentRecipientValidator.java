/*
 * Checks a payment's cid against the recipient's payment rules. validatePaymentRecipient passes
 * when there are no rules or no rejection code. Otherwise validateCidRules requires the recipient
 * account to equal the rules' credit account and, depending on the rejection code, sends the cid
 * through matchesCidList. matchesCidList accepts the cid when the rules list no cid formats or
 * when any listed format fits. hasCidAndAccountNumber is a separate presence check, and the class
 * keeps no state.
 */
package payment.validation;

import java.util.Iterator;
import java.util.List;

import app.util.StringUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import no.mivarex.minbank.common.util.AccountValidator;
import no.mivarex.minbank.models.dto.CidDetailsDto;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;
import no.mivarex.minbank.models.dto.PaymentType;
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto;
import no.mivarex.minbank.models.dto.RecipientDto;

import strings.StringLookup;

public final class PaymentRecipientValidator {

    public static final PaymentRecipientValidator INSTANCE = new PaymentRecipientValidator();

    private PaymentRecipientValidator() {}

    /**
     * Returns false whenever the rules' credit account differs from the recipient account, before
     * the rejection code is considered.
     */
    private final boolean validateCidRules(final String cid, String sanitizedAccountNumber, PaymentValidationRulesDto paymentRules, final PaymentType paymentType) {
        boolean cidBlank = false;

        // The account number goes through removeSeparators again before being compared with the
        // rules' credit account, which is compared as stored.
        if (Intrinsics.areEqual(paymentRules.getCreditAccountNumber(), StringUtils.removeSeparators(sanitizedAccountNumber))) {
            switch (paymentRules.getCidRejectionCode()) {
                case NONE:
                    if (cid == null || StringsKt.isBlank(cid)) {
                        cidBlank = true;
                    }
                    // With code NONE, a null or blank cid is accepted outright unless the payment
                    // type is the one named here; that type, and any non-blank cid, go to
                    // matchesCidList. Example: code NONE, cid "  " and another payment type give
                    // true without consulting the cid list.
                    if (!cidBlank || paymentType == PaymentType.AVTALEGIRO) {
                        return matchesCidList(cid, paymentRules);
                    }
                    return true;
                // These codes always check the cid, so a null cid yields false.
                case SELFSERVICE:
                case TAX:
                case ALL:
                    return matchesCidList(cid, paymentRules);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return false;
    }

    /**
     * A null cid is rejected first. A null or empty cid list then accepts any non-null cid, even a
     * blank one, without checking its format.
     */
    private final boolean matchesCidList(final String cid, PaymentValidationRulesDto paymentRules) {
        boolean isEmpty = false;
        if (cid == null) {
            return false;
        }
        final List<CidDetailsDto> cidList = paymentRules.getCidList();
        if (cidList == null || cidList.isEmpty()) {
            isEmpty = true;
        }
        if (isEmpty) {
            return true;
        }
        // The list getter is called a second time, and the null check throws if that second read
        // returns null.
        final List<CidDetailsDto> rereadList = paymentRules.getCidList();
        Intrinsics.checkNotNull(rereadList);
        return matchesAnyCidDetails(rereadList, cid);
    }

    /**
     * Walks the entries in order and stops at the first whose rule accepts the cid; an empty list
     * gives false.
     */
    private final boolean matchesAnyCidDetails(final List<? extends CidDetailsDto> cidDetailsList, final String cid) {
        Object next = null;

        final Iterator<? extends CidDetailsDto> iterator = cidDetailsList.iterator();
        while (iterator.hasNext()) {
            final CidDetailsDto cidDetailsDto = iterator.next();
            final boolean matches;
            switch (cidDetailsDto.getCidValidation()) {
                case MOD10:
                    // MOD10 needs a Luhn-valid cid whose length equals the entry's cidLength.
                    // Example: with cidLength 10, a Luhn-valid 9-character cid fails this entry.
                    matches = AccountValidator.INSTANCE.isValidLuhn(cid) && cid.length() == cidDetailsDto.getCidLength();
                    break;
                case MOD11:
                    // MOD11 applies AccountValidator.isValidAccountNumber and also requires the
                    // exact length.
                    matches = AccountValidator.INSTANCE.isValidAccountNumber(cid) && cid.length() == cidDetailsDto.getCidLength();
                    break;
                case NUMERIC:
                case NONE:
                    // NUMERIC and NONE only require the cid to parse as a Long and ignore length.
                    // "00123" and "-5" pass, while "12a", " 123" and any number beyond Long's
                    // range do not.
                    matches = StringsKt.toLongOrNull(cid) != null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (matches) {
                next = cidDetailsDto;
                break;
            }
        }
        return next != null;
    }

    /**
     * True only when the cid is non-blank and the recipient exists with a non-blank account number
     * text.
     */
    public final boolean hasCidAndAccountNumber(final PaymentFlowUIState paymentFlowUIState) {
        Intrinsics.checkNotNullParameter(paymentFlowUIState, StringLookup.get(12703));
        boolean hasBoth = false;
        final String cid = paymentFlowUIState.getData().getCid();
        if (cid != null && !StringsKt.isBlank(cid)) {
            final String accountNumber = paymentFlowUIState.getData().getRecipient() != null ? paymentFlowUIState.getData().getRecipient().getAccountNumber().toString() : null;
            if (accountNumber != null && !StringsKt.isBlank(accountNumber)) {
                hasBoth = true;
            }
        }
        return hasBoth;
    }

    public final boolean validatePaymentRecipient(final PaymentFlowUIState paymentData) {
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        final RecipientDto recipient = paymentData.getData().getRecipient();
        PaymentValidationRulesDto paymentRules;
        if (recipient != null) {
            paymentRules = recipient.getPaymentRules();
        }
        else {
            paymentRules = null;
        }
        // No recipient, no rules, or rules without a rejection code leave nothing to enforce, so
        // the payment passes.
        if (paymentRules == null || paymentRules.getCidRejectionCode() == null) {
            return true;
        }
        final PaymentRecipientValidator instance = INSTANCE;
        final String cid = paymentData.getData().getCid();
        final RecipientDto recipient2 = paymentData.getData().getRecipient();
        return instance.validateCidRules(
            cid,
            StringUtils.removeSeparators(String.valueOf(recipient2 != null ? recipient2.getAccountNumber() : null)),
            paymentRules,
            paymentData.getPaymentType()
        );
    }
}
