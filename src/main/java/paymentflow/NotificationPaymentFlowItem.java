/*
 * Immutable value holder for a toggle row: a shouldNotify flag, an editable flag and a required
 * checked-change listener. Equality, hashing and the string form use these three values in
 * constructor order.
 */
package paymentflow;

import android.widget.CompoundButton;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * The listener here is the platform CompoundButton.OnCheckedChangeListener rather than the Function1
 * type used by the other items.
 */
public final class NotificationPaymentFlowItem extends CarouselDefaults {
    private final boolean editable;
    /**
     * The only reference field, null-checked in the constructor, so hashCode can use it directly.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private final boolean shouldNotify;

    public NotificationPaymentFlowItem(boolean shouldNotify, boolean editable, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Throws before any field is set if the listener is null.
        Intrinsics.checkNotNullParameter(onCheckedChangeListener, StringLookup.get(14264));
        this.shouldNotify = shouldNotify;
        this.editable = editable;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public final CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return this.onCheckedChangeListener;
    }

    public final boolean isShouldNotify() {
        return this.shouldNotify;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationPaymentFlowItem)) {
            return false;
        }
        NotificationPaymentFlowItem notificationPaymentFlowItem = (NotificationPaymentFlowItem) other;
        // The flags are compared by value and the listener by its equals, so two items built with
        // different listener instances are unequal even when the flags match.
        if (this.shouldNotify != notificationPaymentFlowItem.shouldNotify || this.editable != notificationPaymentFlowItem.editable || !Intrinsics.areEqual(this.onCheckedChangeListener, notificationPaymentFlowItem.onCheckedChangeListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: shouldNotify true and editable false give (1*31+0)*31 = 961, plus the
        // listener's hash.
        int result = (this.shouldNotify ? 1 : 0) * 31;
        return ((result + (this.editable ? 1 : 0)) * 31) + this.onCheckedChangeListener.hashCode();
    }

    @Override
    public String toString() {
        boolean shouldNotify = this.shouldNotify;
        boolean editable = this.editable;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.onCheckedChangeListener;
        return "NotificationPaymentFlowItem(shouldNotify=" + shouldNotify + ", isEditable=" + editable + ", onCheckedChangeListener=" + onCheckedChangeListener + ')';
    }
}
