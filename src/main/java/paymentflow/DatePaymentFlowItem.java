/*
 * An immutable value object for one date row, built as a CarouselDefaults subclass. The full
 * constructor null-checks three of its arguments and stores all twelve values. The mask
 * constructor first works out showSpinner from a bit of the mask and then delegates to it. The
 * getters return each stored value. equals, hashCode and toString all use the same twelve fields,
 * so two items match only when every one of them does, including the click listener.
 */
package paymentflow;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.paymentflow.DateItemType;

/**
 * A date row of the payment flow (start or stop date, after type): the title, the date text as
 * subtitle, an optional notice and type title below it, the icon, an optional validation error,
 * and whether it is editable or shows a spinner.
 */
public final class DatePaymentFlowItem extends CarouselDefaults {
    private final boolean editable;
    private final String accessibilityText;
    private final String accessibilityActionHint;
    private final DateItemType type;
    private final String subtitle;
    private final String notice;
    private final String typeTitle;
    private final String title;
    private final int icon;
    /**
     * Boxed so it can be null. equals compares it with areEqual, which treats two nulls as equal.
     */
    private final Integer validationError;
    private final View.OnClickListener onClickListener;
    private final boolean showSpinner;

    public DatePaymentFlowItem(boolean editable, String accessibilityText, String accessibilityActionHint, DateItemType type, String subtitle, String notice, String typeTitle, String title, int icon, Integer validationError, View.OnClickListener onClickListener, boolean showSpinner) {
        // Only type, title and onClickListener are checked. The other String fields and
        // validationError may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.editable = editable;
        this.accessibilityText = accessibilityText;
        this.accessibilityActionHint = accessibilityActionHint;
        this.type = type;
        this.subtitle = subtitle;
        this.notice = notice;
        this.typeTitle = typeTitle;
        this.title = title;
        this.icon = icon;
        this.validationError = validationError;
        this.onClickListener = onClickListener;
        this.showSpinner = showSpinner;
    }

    /**
     * Bit 2048 of mask leaves showSpinner at its default, false.
     */
    public DatePaymentFlowItem(boolean editable, String accessibilityText, String accessibilityActionHint, DateItemType type, String subtitle, String notice, String typeTitle, String title, int icon, Integer validationError, View.OnClickListener onClickListener, boolean showSpinner, int mask, DefaultConstructorMarker marker) {
        // Example: with mask 2048, 2048 & 2048 is nonzero, so showSpinner becomes false whatever
        // was passed. With mask 0, the passed value is kept. No other bit of the mask changes
        // anything here.
        this(editable, accessibilityText, accessibilityActionHint, type, subtitle, notice, typeTitle, title, icon, validationError, onClickListener, (mask & 2048) != 0 ? false : showSpinner);
    }

    public boolean isEditable() {
        return this.editable;
    }

    public String getAccessibilityText() {
        return this.accessibilityText;
    }

    public String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public final DateItemType getType() {
        return this.type;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getNotice() {
        return this.notice;
    }

    public final String getTypeTitle() {
        return this.typeTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Integer getValidationError() {
        return this.validationError;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final boolean getShowSpinner() {
        return this.showSpinner;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(other instanceof DatePaymentFlowItem)) {
            return false;
        }
        DatePaymentFlowItem that = (DatePaymentFlowItem) other;
        // type is compared with ==, by reference, while the other object fields go through
        // areEqual. For onClickListener, a new listener instance makes otherwise identical items
        // unequal, unless the listener's own equals says otherwise.
        return this.editable == that.editable && Intrinsics.areEqual(this.accessibilityText, that.accessibilityText) && Intrinsics.areEqual(this.accessibilityActionHint, that.accessibilityActionHint) && this.type == that.type && Intrinsics.areEqual(this.subtitle, that.subtitle) && Intrinsics.areEqual(this.notice, that.notice) && Intrinsics.areEqual(this.typeTitle, that.typeTitle) && Intrinsics.areEqual(this.title, that.title) && this.icon == that.icon && Intrinsics.areEqual(this.validationError, that.validationError) && Intrinsics.areEqual(this.onClickListener, that.onClickListener) && this.showSpinner == that.showSpinner;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal items get equal hashes.
        // Objects.hash boxes the primitives and treats null fields as 0.
        return Objects.hash(this.editable, this.accessibilityText, this.accessibilityActionHint, this.type, this.subtitle, this.notice, this.typeTitle, this.title, this.icon, this.validationError, this.onClickListener, this.showSpinner);
    }

    @Override
    public String toString() {
        // The editable field is printed under the label isEditable. Null fields are printed as
        // "null".
        return "DatePaymentFlowItem(isEditable=" + this.editable + ", accessibilityText=" + this.accessibilityText + ", accessibilityActionHint=" + this.accessibilityActionHint + ", type=" + this.type + ", subtitle=" + this.subtitle + ", notice=" + this.notice + ", typeTitle=" + this.typeTitle + ", title=" + this.title + ", icon=" + this.icon + ", validationError=" + this.validationError + ", onClickListener=" + this.onClickListener + ", showSpinner=" + this.showSpinner + ')';
    }
}
