/*
 * Value holder for an own-account row: an editable flag, two accessibility strings, an account
 * type, a title, a subtitle, an optional boxed validation error, a required click listener and an
 * optional Pair warning. The type and the click listener are the two null-checked values, and
 * everything else may be null. equals, hashCode and toString all follow constructor order across
 * the nine fields, so two rows match only when each field, listener included, matches.
 */
package paymentflow;

import android.view.View;

import kotlin.Pair;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.paymentflow.OwnAccountType;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class OwnAccountPaymentFlowItem extends CarouselDefaults {
    private final String accessibilityActionHint;
    private final String accessibilityText;

    /**
     * May be null; compared with areEqual and hashed as 0 when absent.
     */
    private Pair accountWarning;

    /**
     * Required, and compared by reference with != in equals.
     */
    private final OwnAccountType type;
    private final String subtitle;
    private final View.OnClickListener onClickListener;
    private final Integer validationError;
    private final String title;
    private final boolean editable;

    public OwnAccountPaymentFlowItem(boolean editable, String accessibilityText, String accessibilityActionHint, OwnAccountType type, String title, String subtitle, Integer validationError, View.OnClickListener onClickListener, Pair accountWarning) {
        // Throws if type is null, then throws with a literal parameter name if the listener is
        // null; both checks run before any field is set.
        Intrinsics.checkNotNullParameter(type, StringLookup.get(14298));
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.editable = editable;
        this.accessibilityText = accessibilityText;
        this.accessibilityActionHint = accessibilityActionHint;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.validationError = validationError;
        this.onClickListener = onClickListener;
        this.accountWarning = accountWarning;
    }

    public String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public String getAccessibilityText() {
        return this.accessibilityText;
    }

    public final OwnAccountType getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getValidationError() {
        return this.validationError;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final Pair getAccountWarning() {
        return this.accountWarning;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnAccountPaymentFlowItem)) {
            return false;
        }
        OwnAccountPaymentFlowItem ownAccountPaymentFlowItem = (OwnAccountPaymentFlowItem) other;
        // type is compared by reference while hashCode uses its hashCode; the other references go
        // through areEqual, where two nulls are equal, and the listener must match by its own
        // equals.
        if (this.editable != ownAccountPaymentFlowItem.editable || !Intrinsics.areEqual(this.accessibilityText, ownAccountPaymentFlowItem.accessibilityText) || !Intrinsics.areEqual(this.accessibilityActionHint, ownAccountPaymentFlowItem.accessibilityActionHint) || this.type != ownAccountPaymentFlowItem.type || !Intrinsics.areEqual(this.title, ownAccountPaymentFlowItem.title) || !Intrinsics.areEqual(this.subtitle, ownAccountPaymentFlowItem.subtitle) || !Intrinsics.areEqual(this.validationError, ownAccountPaymentFlowItem.validationError) || !Intrinsics.areEqual(this.onClickListener, ownAccountPaymentFlowItem.onClickListener) || !Intrinsics.areEqual(this.accountWarning, ownAccountPaymentFlowItem.accountWarning)) {
            return false;
        }
        return true;
    }

    public boolean isEditable() {
        return this.editable;
    }

    @Override
    public int hashCode() {
        // Same 31-fold as the other items; type and onClickListener are added without null guards
        // because the constructor already rejected null for them.
        int result = (this.editable ? 1 : 0) * 31;
        String accessibilityText = this.accessibilityText;
        result = (result + (accessibilityText == null ? 0 : accessibilityText.hashCode())) * 31;
        String accessibilityActionHint = this.accessibilityActionHint;
        // Example: editable false, both accessibility strings null and type hash t give
        // ((0+0)*31+t)*31 = 31t at this point.
        result = (((result + (accessibilityActionHint == null ? 0 : accessibilityActionHint.hashCode())) * 31) + this.type.hashCode()) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String subtitle = this.subtitle;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        Integer validationError = this.validationError;
        result = ((((result + (validationError != null ? validationError.hashCode() : 0)) * 31) + this.onClickListener.hashCode())) * 31;
        Pair accountWarning = this.accountWarning;
        // The warning Pair is added last without a trailing multiply, so a null warning leaves the
        // result unchanged.
        return result + (accountWarning != null ? accountWarning.hashCode() : 0);
    }

    @Override
    public String toString() {
        boolean editable = this.editable;
        String accessibilityText = this.accessibilityText;
        String accessibilityActionHint = this.accessibilityActionHint;
        OwnAccountType type = this.type;
        String title = this.title;
        String subtitle = this.subtitle;
        Integer validationError = this.validationError;
        View.OnClickListener onClickListener = this.onClickListener;
        Pair accountWarning = this.accountWarning;
        // Prints the listener and the Pair through their own toString.
        return "OwnAccountPaymentFlowItem(isEditable=" + editable + ", accessibilityText=" + accessibilityText + ", accessibilityActionHint=" + accessibilityActionHint + ", type=" + type + ", title=" + title + ", subtitle=" + subtitle + ", validationError=" + validationError + ", onClickListener=" + onClickListener + ", accountWarning=" + accountWarning + ')';
    }
}
