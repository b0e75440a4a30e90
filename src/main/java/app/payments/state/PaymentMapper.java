/*
 * Stateless static helpers that turn payment DTOs and a loaded recipient list into UI-facing
 * values. toPaymentItem builds a display row from an account. resolveRecipientState maps a
 * resource's status to a UI state. toPaymentType picks the domestic payment type from the
 * account's provider type. Each helper accepts a null account and falls back to empty text or
 * defaults.
 */
package app.payments.state;

import app.payment.limits.PaymentRestrictionMessages;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.features.payments.components.AccountData;
import no.mivarex.minbank.features.payments.components.PaymentUiState;
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DomesticPaymentType;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;
import no.mivarex.minbank.models.dto.RecipientDto;

import status.Resource;

import strings.StringLookup;

public abstract class PaymentMapper {
    // Appends the amount in parentheses when one is known.
    private static final String formatAmount(String accountNumber, String amount) {
        // Example: account "1234" with no amount is returned as "1234", with no parentheses.
        if (amount == null) {
            return accountNumber;
        }
        // The text before the amount comes from StringLookup, and the closing parenthesis is added
        // here.
        return accountNumber + StringLookup.get(3468) + amount + ')';
    }

    /**
     * A null DTO is allowed: id, name and number become empty strings and the restriction message
     * is null, so a row can still be built.
     */
    public static final PaymentAccountUiState toPaymentItem(PaymentAccountDto paymentAccountDto) {
        String amount;
        String id = paymentAccountDto != null ? paymentAccountDto.getAccountIdentifier() : null;
        String accountId = id == null ? "" : id;
        String displayName = paymentAccountDto != null ? paymentAccountDto.getDisplayName() : null;
        String name = displayName == null ? "" : displayName;
        String accountNumber = paymentAccountDto != null ? paymentAccountDto.getAccountNumber() : null;
        String accountNumberText = accountNumber == null ? "" : accountNumber;
        BalanceDto accountBalance = paymentAccountDto != null ? paymentAccountDto.getBalance() : null;
        // A missing balance, a missing available balance with credit, or a missing value each
        // leave amount null, and formatAmount then shows the account number alone.
        if (accountBalance == null) {
            amount = null;
        } else {
            MoneyDto balance = accountBalance.getAvailableBalanceWithCredit();
            if (balance == null) {
                amount = null;
            } else {
                BigDecimal available = balance.getValue();
                if (available == null) {
                    amount = null;
                } else {
                    // BigDecimal.toString keeps the value's scale, so 150.50 prints with both
                    // decimals.
                    amount = available.toString();
                }
            }
        }
        return new PaymentAccountUiState(accountId, new AccountData(name, formatAmount(accountNumberText, amount)), paymentAccountDto != null ? PaymentRestrictionMessages.messageFor(paymentAccountDto) : null);
    }

    public static final PaymentUiState resolveRecipientState(Resource<List<RecipientDto>> resource, String accountNumber) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Status status = resource.getStatus();
        switch (status) {
            // PARTIAL_SUCCESS is handled exactly like SUCCESS, so partially loaded data is still
            // searched.
            case PARTIAL_SUCCESS:
            case SUCCESS:
                List<RecipientDto> data = resource.getData();
                RecipientDto recipientDto = null;
                if (data != null) {
                    Iterator iterator = data.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        // The loop stops at the first recipient whose account number equals the
                        // given one exactly, with no normalisation, so a later duplicate in the
                        // list is ignored.
                        if (Intrinsics.areEqual(((RecipientDto) next).getAccountNumber(), accountNumber)) {
                            recipientDto = (RecipientDto) next;
                            break;
                        }
                    }
                }
                return new PaymentUiState.RecipientVisible(String.valueOf(recipientDto != null ? recipientDto.getAccountNumber() : null), String.valueOf(recipientDto != null ? recipientDto.getName() : null));
            case ERROR:
                return new PaymentUiState.Error(String.valueOf(resource.getError()));
            // LOADING yields the shared Empty state, and any status not listed throws
            // NoWhenBranchMatchedException.
            case LOADING:
                return PaymentUiState.Empty.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only an exact, case-sensitive provider type of External selects EXTERNAL; a null account, a
     * null provider or any other text gives INTERNAL.
     */
    public static final DomesticPaymentType toPaymentType(PaymentAccountDto paymentAccountDto) {
        return Intrinsics.areEqual(paymentAccountDto != null ? paymentAccountDto.getProviderType() : null, "External") ? DomesticPaymentType.EXTERNAL : DomesticPaymentType.INTERNAL;
    }
}
