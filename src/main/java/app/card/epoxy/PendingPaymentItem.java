/*
 * Snapshot of one pending payment row. It holds an id, an EpoxyMoney amount, an icon int, an
 * optional row click listener, two accessibility texts, payee and payer names, an optional warning
 * and a LoadingState. It keeps these values and returns them through getters. equals and hashCode
 * span all ten fields in one order, so two items are equal only when every field matches, with the
 * listener judged by its own equals.
 */
package app.card.epoxy;

import android.view.View;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class PendingPaymentItem extends CarouselDefaults {

    private final String accessibilityActionHint;

    private final String accessibilityText;

    private final EpoxyMoney amount;

    private final int icon;

    private final View.OnClickListener itemClickListener;

    /**
     * Not final, but no code here reassigns it after construction. equals compares it with ==, by
     * reference, rather than through areEqual.
     */
    private LoadingState loadingState;

    private final String payeeName;

    private final String payerName;

    private final String paymentId;

    private final String warningText;

    /**
     * Seven reference parameters are null-checked before any field is set. Only itemClickListener
     * and warningText may be null, and icon is a plain int.
     */
    public PendingPaymentItem(String paymentId, EpoxyMoney amount, int icon, View.OnClickListener itemClickListener, String accessibilityText, String accessibilityActionHint, String payeeName, String payerName, String warningText, LoadingState loadingState) {
        super();
        Intrinsics.checkNotNullParameter(paymentId, StringLookup.get(9999));
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(accessibilityText, "accessibilityText");
        Intrinsics.checkNotNullParameter(accessibilityActionHint, "accessibilityActionHint");
        Intrinsics.checkNotNullParameter(payeeName, "payeeName");
        Intrinsics.checkNotNullParameter(payerName, "payerName");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        this.paymentId = paymentId;
        this.amount = amount;
        this.icon = icon;
        this.itemClickListener = itemClickListener;
        this.accessibilityText = accessibilityText;
        this.accessibilityActionHint = accessibilityActionHint;
        this.payeeName = payeeName;
        this.payerName = payerName;
        this.warningText = warningText;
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

    public final int getIcon() {
        return this.icon;
    }

    public final View.OnClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final String getPayeeName() {
        return this.payeeName;
    }

    public final String getPayerName() {
        return this.payerName;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final String getWarningText() {
        return this.warningText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingPaymentItem)) {
            return false;
        }
        PendingPaymentItem that = (PendingPaymentItem) other;
        if (!Intrinsics.areEqual(this.paymentId, that.paymentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (this.icon != that.icon) {
            return false;
        }
        // Null-safe: two null click listeners are equal, and otherwise the listener's own equals
        // decides.
        if (!Intrinsics.areEqual(this.itemClickListener, that.itemClickListener)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityText, that.accessibilityText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityActionHint, that.accessibilityActionHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payeeName, that.payeeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payerName, that.payerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.warningText, that.warningText)) {
            return false;
        }
        // Compared by reference, so two distinct LoadingState objects count as different even when
        // their contents match.
        return this.loadingState == that.loadingState;
    }

    public int hashCode() {
        // Example: paymentId "a" (97), amount hash 5, icon 2 give ((97*31+5)*31+2)*31 = 2894594
        // before the listener step.
        int result = ((((this.paymentId.hashCode() * 31) + this.amount.hashCode()) * 31) + Integer.hashCode(this.icon)) * 31;
        View.OnClickListener onClickListener = this.itemClickListener;
        // itemClickListener is the only nullable field in this stretch and adds 0 when null. The
        // four text fields that follow are required and hashed directly.
        result = (((((((((result + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31) + this.accessibilityText.hashCode()) * 31) + this.accessibilityActionHint.hashCode()) * 31) + this.payeeName.hashCode()) * 31) + this.payerName.hashCode()) * 31;
        String warningText = this.warningText;
        // warningText adds 0 when null, and loadingState's hash is added last without a further
        // *31.
        return ((result + (warningText != null ? warningText.hashCode() : 0)) * 31) + this.loadingState.hashCode();
    }

    public String toString() {
        return "PendingPaymentItem(paymentId=" + this.paymentId + ", amount=" + this.amount + ", icon=" + this.icon + ", itemClickListener=" + this.itemClickListener + ", accessibilityText=" + this.accessibilityText + ", accessibilityActionHint=" + this.accessibilityActionHint + ", payeeName=" + this.payeeName + ", payerName=" + this.payerName + ", warningText=" + this.warningText + ", loadingState=" + this.loadingState + ')';
    }
}
