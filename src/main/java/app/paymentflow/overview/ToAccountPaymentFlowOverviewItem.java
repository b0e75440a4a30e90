/*
 * Builds the to-account row of the payment overview. createEpoxyModel stores the state and decides
 * whether the account can be changed, from loan checks and the payment actions. It passes a
 * description, a subtitle, a masked account number and an optional error id to an own-account row
 * model. When the selected to-account has no balance yet, buildDescription and getAccountSubtitle
 * each call fetchBalance, so one such build invokes it twice, and the text built in that pass
 * still shows no balance. Equality and hashing use both the click listener and fetchBalance.
 */
package app.paymentflow.overview;

import android.view.View;
import no.mivarex.minbank.models.PaymentStatus;

import app.ui2.AccountFormatter;

import paymentflow.OwnAccountPaymentFlowItem;

import java.math.BigDecimal;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.type.account.AccountCategory;
import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.paymentflow.OwnAccountType;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AccountValidation;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.aws.AccountSubCategory;
import no.mivarex.minbank.models.aws.PaymentActions;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;
import no.mivarex.minbank.models.dto.PaymentType;
import no.mivarex.minbank.models.dto.PendingPaymentDto;

import app.constants2.StringIds;
import app.resources.ResourceProvider;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ToAccountPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
    private final View.OnClickListener onClickListener;
    /**
     * Invoked by buildDescription and getAccountSubtitle each time they find the to-account's
     * balance null.
     */
    private final Function0 fetchBalance;

    public ToAccountPaymentFlowOverviewItem(View.OnClickListener onClickListener, Function0 clickListener) {
        super();
        Intrinsics.checkNotNullParameter(onClickListener, StringLookup.lookup(6468));
        Intrinsics.checkNotNullParameter(clickListener, "fetchBalance");
        this.onClickListener = onClickListener;
        this.fetchBalance = clickListener;
    }

    /**
     * Describes the to-account as display name and formatted number in NAME_AND_NUMBER_FORMAT,
     * then the available balance with credit in BALANCE_FORMAT, then any error text. With no
     * account, or an account whose balance is unknown, the no-account text stands in.
     */
    private final String buildDescription() {
        StringBuilder sb = new StringBuilder();
        PaymentAccountDto toAccount = getPaymentData().getData().getToAccount();
        if (toAccount != null) {
            BalanceDto balance = toAccount.getBalance();
            if (toAccount.getBalance() == null) {
                // The balance was read before this call, so the rest of this pass still takes the
                // no-balance branch; a fetched balance appears only on a later build.
                this.fetchBalance.invoke();
            }
            StringBuilder nameAndNumber = new StringBuilder();
            String name = toAccount.getDisplayName();
            if (name != null) {
                nameAndNumber.append(name);
            }
            Object[] objArr = new Object[1];
            nameAndNumber.append(AccountFormatter.INSTANCE.formatAccountNumber(getContext(), toAccount.getAccountNumber()));
            ResourceProvider context = getContext();
            objArr[0] = nameAndNumber.toString();
            Intrinsics.checkNotNullExpressionValue(objArr[0], "toString(...)");
            sb.append(context.getFormattedString(StringIds.NAME_AND_NUMBER_FORMAT, objArr));
            MoneyDto available;
            BigDecimal amount;
            if (balance != null && (available = balance.getAvailableBalanceWithCredit()) != null) {
                amount = available.getValue();
            } else {
                amount = null;
            }
            if (amount != null) {
                String currency = toAccount.getCurrency();
                // Currency falls back to NOK when the account has none, and the amount is
                // formatted for the device's default locale.
                sb.append(getContext().getFormattedString(StringIds.BALANCE_FORMAT, new Object[]{CurrencyFormatter.INSTANCE.formatBigDecimal(amount, currency == null ? "NOK" : currency, java.util.Locale.getDefault(), true)}));
            } else {
                sb.append(getContext().getString(StringIds.NO_ACCOUNT_TEXT));
            }
        } else {
            sb.append(getContext().getString(StringIds.NO_ACCOUNT_TEXT));
        }
        Integer accountErrorResId = getAccountErrorResId();
        if (accountErrorResId != null) {
            sb.append(getContext().getString(accountErrorResId.intValue()));
        }
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
        return description;
    }

    /**
     * Masks the to-account number through AccountNumberMasker; null when no to-account is
     * selected.
     */
    private final String getFormattedAccountNumber() {
        PaymentAccountDto toAccount = getPaymentData().getData().getToAccount();
        if (toAccount != null) {
            return AccountNumberMasker.INSTANCE.formatAccountNumber(toAccount.getAccountNumber());
        }
        return null;
    }

    /**
     * Returns the display name, a space and the balance in parentheses, e.g. "Savings (" +
     * formatted amount + ")"; without a balance it is the name followed by a trailing space.
     */
    private final String getAccountSubtitle() {
        PaymentAccountDto toAccount = getPaymentData().getData().getToAccount();
        if (toAccount != null) {
            BalanceDto balance = toAccount.getBalance();
            if (toAccount.getBalance() == null) {
                this.fetchBalance.invoke();
            }
            MoneyDto available;
            BigDecimal amount;
            if (balance != null && (available = balance.getAvailableBalanceWithCredit()) != null) {
                amount = available.getValue();
            } else {
                amount = null;
            }
            String balanceText = "";
            if (amount != null) {
                String currency = toAccount.getCurrency();
                balanceText = "(" + CurrencyFormatter.INSTANCE.formatBigDecimal(amount, currency == null ? "NOK" : currency, java.util.Locale.getDefault(), true) + ")";
            }
            String subtitle = toAccount.getDisplayName() + " " + balanceText;
            if (subtitle != null) {
                return subtitle;
            }
        }
        // Without a selected account, fall back to the pending payment's credit account
        PendingPaymentDto pendingPayment = getPaymentData().getMetadata().getPendingPaymentDetails();
        if (pendingPayment != null) {
            String creditAccountNumber = pendingPayment.getCreditAccountNumber();
            if (creditAccountNumber != null) {
                return AccountNumberMasker.INSTANCE.formatAccountNumber(creditAccountNumber);
            }
        }
        return null;
    }

    /**
     * Traced through, z is true when the status is not PROCESSING and either checkPaymentAmount is
     * true or the account is not eligible. INVALID_ACCOUNT_ERROR is returned when warnings are on
     * and z is false: either the status is PROCESSING, or checkPaymentAmount is false and the
     * account is eligible. Otherwise it returns null.
     */
    private final Integer getAccountErrorResId() {
        boolean z = !(getPaymentData().getMetadata().getPaymentStatus() == PaymentStatus.PROCESSING) && (AccountValidation.INSTANCE.checkPaymentAmount(getPaymentData()) || !isEligibleAccount());
        return getPaymentData().getUi().getShowValidationWarnings() && !z ? Integer.valueOf(StringIds.INVALID_ACCOUNT_ERROR) : null;
    }

    // Transfer from a mortgage loan account of the credit-line product type
    private final boolean isRammelLoan() {
        if (getPaymentData().getPaymentType() == PaymentType.TRANSFER) {
            PaymentAccountDto fromAccount = getPaymentData().getData().getFromAccount();
            if ((fromAccount != null ? fromAccount.getCategory() : null) == AccountCategory.LOAN) {
                PaymentAccountDto fromAccount2 = getPaymentData().getData().getFromAccount();
                if ((fromAccount2 != null ? fromAccount2.getSubCategory() : null) == AccountSubCategory.MORTGAGE_LOAN) {
                    PaymentAccountDto fromAccount3 = getPaymentData().getData().getFromAccount();
                    if (Intrinsics.areEqual(fromAccount3 != null ? fromAccount3.getProductType() : null, "RAMMEL\u00c5N")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only for a TRANSFER where the from-account or the to-account has the LOAN category; any
     * other payment type gives false.
     */
    private final boolean isLoanAccount() {
        if (getPaymentData().getPaymentType() == PaymentType.TRANSFER) {
            PaymentAccountDto fromAccount = getPaymentData().getData().getFromAccount();
            if (fromAccount == null || fromAccount.getCategory() != AccountCategory.LOAN) {
                PaymentAccountDto toAccount = getPaymentData().getData().getToAccount();
                if (toAccount == null || toAccount.getCategory() != AccountCategory.LOAN) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only a credit-card from-account restricts eligibility. In that case the to-account must
     * exist and have creditCardTransferToAllowed exactly TRUE, so a null flag or a missing
     * to-account counts as ineligible.
     */
    private final boolean isEligibleAccount() {
        PaymentAccountDto fromAccount = getPaymentData().getData().getFromAccount();
        if ((fromAccount != null ? fromAccount.getCategory() : null) != AccountCategory.CREDITCARD) {
            return true;
        }
        PaymentAccountDto toAccount = getPaymentData().getData().getToAccount();
        return toAccount != null ? Intrinsics.areEqual(toAccount.getCreditCardTransferToAllowed(), Boolean.TRUE) : false;
    }

    @Override // app.paymentflow.overview.PaymentFlowOverviewItem
    public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentFlowUIState, ResourceProvider resourceProvider, PaymentValidator paymentValidator) {
        boolean editable;
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentData");
        Intrinsics.checkNotNullParameter(resourceProvider, "context");
        Intrinsics.checkNotNullParameter(paymentValidator, "paymentDataValidation");
        setPaymentData(paymentFlowUIState);
        setContext(resourceProvider);
        // A loan transfer is locked unless isRammelLoan holds; otherwise editing follows
        // canEditCreditAccountNumber, defaulting to editable when no actions are present. For
        // example, a transfer from a LOAN account with another subcategory gives editable false.
        if (!isLoanAccount() || isRammelLoan()) {
            PaymentActions actions = paymentFlowUIState.getMetadata().getPaymentActions();
            editable = !(actions != null && !actions.getCanEditCreditAccountNumber());
        } else {
            editable = false;
        }
        // Arguments are evaluated left to right, so buildDescription makes the first balance check
        // and getAccountSubtitle the second; getAccountErrorResId runs once inside
        // buildDescription and again here.
        return new OwnAccountPaymentFlowItem(editable, buildDescription(), resourceProvider.getString(StringIds.TO_ACCOUNT_ACTION_HINT), OwnAccountType.TO, getAccountSubtitle(), getFormattedAccountNumber(), getAccountErrorResId(), this.onClickListener, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToAccountPaymentFlowOverviewItem)) {
            return false;
        }
        ToAccountPaymentFlowOverviewItem toAccountPaymentFlowOverviewItem = (ToAccountPaymentFlowOverviewItem) obj;
        // Two items are equal only when they hold the same click listener and the same fetch
        // function by equals.
        return Intrinsics.areEqual(this.onClickListener, toAccountPaymentFlowOverviewItem.onClickListener) && Intrinsics.areEqual(this.fetchBalance, toAccountPaymentFlowOverviewItem.fetchBalance);
    }

    public int hashCode() {
        return (this.onClickListener.hashCode() * 31) + this.fetchBalance.hashCode();
    }

    public String toString() {
        View.OnClickListener onClickListener = this.onClickListener;
        Function0 clickListener = this.fetchBalance;
        return "ToAccountPaymentFlowOverviewItem(onClickListener=" + onClickListener + ", fetchBalance=" + clickListener + ")";
    }
}
