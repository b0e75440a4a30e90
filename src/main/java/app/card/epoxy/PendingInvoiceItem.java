/*
 * Snapshot of one pending invoice row. It holds ids and names, an EpoxyMoney amount, an icon int
 * and three LoadingState values. It also holds texts for the top line, error, warning, two buttons
 * and accessibility, plus a row click listener and two Function1 button callbacks. The class only
 * stores and exposes these and invokes none of the listeners. equals and hashCode cover all
 * eighteen fields, listeners included, so an item rebuilt with new listener objects can compare
 * unequal even when every shown value is the same, depending on those objects' own equals.
 */
package app.card.epoxy;

import android.view.View;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingInvoiceItem extends CarouselDefaults {

    private final String accessibilityActionHint;

    private final String accessibilityText;

    private final EpoxyMoney amount;

    private final LoadingState approvalLoadingState;

    private final String customerName;

    private final LoadingState deletionLoadingState;

    private final String errorText;

    private final int icon;

    private final String invoiceId;

    /**
     * Not final, unlike the other fields, but nothing in this class assigns it after the
     * constructor. It feeds both equals and hashCode, so a different value gives a different item
     * identity.
     */
    private LoadingState loadingState;

    private final View.OnClickListener onClickListener;

    private final String payeeName;

    /**
     * Raw Function1 that is stored and returned by its getter. The class itself never calls it.
     */
    private final Function1 primaryButtonClickListener;

    private final String primaryButtonText;

    private final Function1 secondaryButtonClickListener;

    private final String secondaryButtonText;

    private final String topText;

    private final String warningText;

    /**
     * Eleven reference parameters are null-checked before any field is set. customerName,
     * onClickListener, errorText, warningText and both button callbacks may be null, and icon is a
     * plain int.
     */
    public PendingInvoiceItem(String invoiceId, String customerName, String payeeName, EpoxyMoney amount, int icon, LoadingState approvalLoadingState, LoadingState deletionLoadingState, View.OnClickListener onClickListener, String topText, String errorText, String warningText, String primaryButtonText, Function1 primaryButtonClickListener, String secondaryButtonText, Function1 secondaryButtonClickListener, String accessibilityText, String accessibilityActionHint, LoadingState loadingState) {
        super();
        Intrinsics.checkNotNullParameter(invoiceId, StringLookup.get(9156));
        Intrinsics.checkNotNullParameter(payeeName, "payeeName");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(approvalLoadingState, "approvalLoadingState");
        Intrinsics.checkNotNullParameter(deletionLoadingState, "deletionLoadingState");
        Intrinsics.checkNotNullParameter(topText, "topText");
        Intrinsics.checkNotNullParameter(primaryButtonText, "primaryButtonText");
        Intrinsics.checkNotNullParameter(secondaryButtonText, "secondaryButtonText");
        Intrinsics.checkNotNullParameter(accessibilityText, "accessibilityText");
        Intrinsics.checkNotNullParameter(accessibilityActionHint, "accessibilityActionHint");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        this.invoiceId = invoiceId;
        this.customerName = customerName;
        this.payeeName = payeeName;
        this.amount = amount;
        this.icon = icon;
        this.approvalLoadingState = approvalLoadingState;
        this.deletionLoadingState = deletionLoadingState;
        this.onClickListener = onClickListener;
        this.topText = topText;
        this.errorText = errorText;
        this.warningText = warningText;
        this.primaryButtonText = primaryButtonText;
        this.primaryButtonClickListener = primaryButtonClickListener;
        this.secondaryButtonText = secondaryButtonText;
        this.secondaryButtonClickListener = secondaryButtonClickListener;
        this.accessibilityText = accessibilityText;
        this.accessibilityActionHint = accessibilityActionHint;
        this.loadingState = loadingState;
    }

    public final String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public final String getAccessibilityText() {
        return this.accessibilityText;
    }

    public final EpoxyMoney getAmount() {
        return this.amount;
    }

    public final LoadingState getApprovalLoadingState() {
        return this.approvalLoadingState;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final LoadingState getDeletionLoadingState() {
        return this.deletionLoadingState;
    }

    public final String getErrorText() {
        return this.errorText;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getInvoiceId() {
        return this.invoiceId;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final String getPayeeName() {
        return this.payeeName;
    }

    public final Function1 getPrimaryButtonClickListener() {
        return this.primaryButtonClickListener;
    }

    public final String getPrimaryButtonText() {
        return this.primaryButtonText;
    }

    public final Function1 getSecondaryButtonClickListener() {
        return this.secondaryButtonClickListener;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public final String getTopText() {
        return this.topText;
    }

    public final String getWarningText() {
        return this.warningText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingInvoiceItem)) {
            return false;
        }
        PendingInvoiceItem that = (PendingInvoiceItem) other;
        if (!Intrinsics.areEqual(this.invoiceId, that.invoiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerName, that.customerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payeeName, that.payeeName)) {
            return false;
        }
        // Delegates to EpoxyMoney's own equals, so amounts match by whatever that class compares,
        // not by reference.
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (this.icon != that.icon) {
            return false;
        }
        // The three LoadingState fields are compared by identity with ==, not through Intrinsics.areEqual like
        // the other reference fields.
        if (this.approvalLoadingState != that.approvalLoadingState) {
            return false;
        }
        if (this.deletionLoadingState != that.deletionLoadingState) {
            return false;
        }
        // Listeners go through the null-safe Intrinsics.areEqual: two nulls are equal, and
        // otherwise the listener object's own equals decides.
        if (!Intrinsics.areEqual(this.onClickListener, that.onClickListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topText, that.topText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorText, that.errorText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.warningText, that.warningText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryButtonText, that.primaryButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryButtonClickListener, that.primaryButtonClickListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryButtonText, that.secondaryButtonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryButtonClickListener, that.secondaryButtonClickListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityText, that.accessibilityText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityActionHint, that.accessibilityActionHint)) {
            return false;
        }
        return this.loadingState == that.loadingState;
    }

    public int hashCode() {
        // Hash starts from invoiceId, which the constructor guarantees non-null, then folds in
        // each field in equals order as result*31 + fieldHash.
        int result = this.invoiceId.hashCode() * 31;
        String customerName = this.customerName;
        // Example: invoiceId "a" (97) with a null customerName gives 97*31 + 0 = 3007 before the
        // next *31 and payeeName's hash. Only customerName needs a null branch in this chain; the
        // other fields here are checked in the constructor or are ints.
        result = ((((((result + (customerName != null ? customerName.hashCode() : 0)) * 31 + this.payeeName.hashCode()) * 31 + this.amount.hashCode()) * 31 + Integer.hashCode(this.icon)) * 31 + this.approvalLoadingState.hashCode()) * 31 + this.deletionLoadingState.hashCode()) * 31;
        View.OnClickListener onClickListener = this.onClickListener;
        // onClickListener may be null and then adds 0. topText is required and is hashed directly.
        result = ((result + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31 + this.topText.hashCode()) * 31;
        String errorText = this.errorText;
        result = (result + (errorText != null ? errorText.hashCode() : 0)) * 31;
        String warningText = this.warningText;
        // errorText and warningText add 0 when null. primaryButtonText is required.
        result = ((result + (warningText != null ? warningText.hashCode() : 0)) * 31 + this.primaryButtonText.hashCode()) * 31;
        Function1 primaryButtonClickListener = this.primaryButtonClickListener;
        result = ((result + (primaryButtonClickListener != null ? primaryButtonClickListener.hashCode() : 0)) * 31 + this.secondaryButtonText.hashCode()) * 31;
        Function1 secondaryButtonClickListener = this.secondaryButtonClickListener;
        // The secondary callback adds 0 when null, and the three required fields close the chain,
        // with loadingState added last without a further *31.
        return (((result + (secondaryButtonClickListener != null ? secondaryButtonClickListener.hashCode() : 0)) * 31 + this.accessibilityText.hashCode()) * 31 + this.accessibilityActionHint.hashCode()) * 31 + this.loadingState.hashCode();
    }

    public String toString() {
        // Every field is printed, listeners included, through their own toString.
        return "PendingInvoiceItem(invoiceId=" + this.invoiceId + ", customerName=" + this.customerName + ", payeeName=" + this.payeeName + ", amount=" + this.amount + ", icon=" + this.icon + ", approvalLoadingState=" + this.approvalLoadingState + ", deletionLoadingState=" + this.deletionLoadingState + ", onClickListener=" + this.onClickListener + ", topText=" + this.topText + ", errorText=" + this.errorText + ", warningText=" + this.warningText + ", primaryButtonText=" + this.primaryButtonText + ", primaryButtonClickListener=" + this.primaryButtonClickListener + ", secondaryButtonText=" + this.secondaryButtonText + ", secondaryButtonClickListener=" + this.secondaryButtonClickListener + ", accessibilityText=" + this.accessibilityText + ", accessibilityActionHint=" + this.accessibilityActionHint + ", loadingState=" + this.loadingState + ')';
    }
}
