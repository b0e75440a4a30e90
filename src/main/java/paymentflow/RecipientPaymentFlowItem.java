/*
 * Value holder for a recipient row: an editable flag, two accessibility strings, a title, a
 * subtitle, an optional boxed validation error, an int icon, an optional avatar and a required
 * click listener. Only the listener is null-checked, and equals, hashCode and toString run through
 * all nine fields in constructor order. Compared with the own-account item, it holds an icon and
 * an avatar where that one holds a type and a warning.
 */
package paymentflow;

import android.view.View;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.customviews.AvatarView;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class RecipientPaymentFlowItem extends CarouselDefaults {
    /**
     * Optional; may be null and is hashed as 0 when absent.
     */
    private final AvatarView.Avatar avatar;
    private final String accessibilityActionHint;
    private final String accessibilityText;
    private final String subtitle;

    private final String title;
    private final Integer validationError;
    private final boolean editable;
    /**
     * Plain int, compared with != and hashed through Integer.hashCode, which returns the value
     * itself.
     */
    private int icon;
    private final View.OnClickListener onClickListener;

    public RecipientPaymentFlowItem(boolean editable, String accessibilityText, String accessibilityActionHint, String title, String subtitle, Integer validationError, int icon, AvatarView.Avatar avatar, View.OnClickListener onClickListener) {
        // Throws if the listener is null, before any field is stored.
        Intrinsics.checkNotNullParameter(onClickListener, StringLookup.get(14289));
        this.editable = editable;
        this.accessibilityText = accessibilityText;
        this.accessibilityActionHint = accessibilityActionHint;
        this.title = title;
        this.subtitle = subtitle;
        this.validationError = validationError;
        this.icon = icon;
        this.avatar = avatar;
        this.onClickListener = onClickListener;
    }

    public String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public String getAccessibilityText() {
        return this.accessibilityText;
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

    public final int getIcon() {
        return this.icon;
    }

    public final AvatarView.Avatar getAvatar() {
        return this.avatar;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecipientPaymentFlowItem)) {
            return false;
        }
        RecipientPaymentFlowItem recipientPaymentFlowItem = (RecipientPaymentFlowItem) other;
        // Comparison stops at the first mismatch; the avatar goes through areEqual, so two null
        // avatars match, and the listener is compared by its own equals, so distinct listener
        // instances make rows differ.
        if (this.editable != recipientPaymentFlowItem.editable || !Intrinsics.areEqual(this.accessibilityText, recipientPaymentFlowItem.accessibilityText) || !Intrinsics.areEqual(this.accessibilityActionHint, recipientPaymentFlowItem.accessibilityActionHint) || !Intrinsics.areEqual(this.title, recipientPaymentFlowItem.title) || !Intrinsics.areEqual(this.subtitle, recipientPaymentFlowItem.subtitle) || !Intrinsics.areEqual(this.validationError, recipientPaymentFlowItem.validationError) || this.icon != recipientPaymentFlowItem.icon || !Intrinsics.areEqual(this.avatar, recipientPaymentFlowItem.avatar) || !Intrinsics.areEqual(this.onClickListener, recipientPaymentFlowItem.onClickListener)) {
            return false;
        }
        return true;
    }

    public boolean isEditable() {
        return this.editable;
    }

    @Override
    public int hashCode() {
        // Example: editable true with every string and the error null gives 31, 961, 29791,
        // 923521, 28629151, then 887503681; with icon 0 that value times 31 wraps to 1742810335
        // before the avatar step.
        int result = (this.editable ? 1 : 0) * 31;
        String accessibilityText = this.accessibilityText;
        result = (result + (accessibilityText == null ? 0 : accessibilityText.hashCode())) * 31;
        String accessibilityActionHint = this.accessibilityActionHint;
        result = (result + (accessibilityActionHint == null ? 0 : accessibilityActionHint.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String subtitle = this.subtitle;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        Integer validationError = this.validationError;
        result = (((result + (validationError == null ? 0 : validationError.hashCode())) * 31) + Integer.hashCode(this.icon)) * 31;
        AvatarView.Avatar avatar = this.avatar;
        // The avatar adds 0 when null, and the listener hash is added last without a further
        // multiply.
        return ((result + (avatar != null ? avatar.hashCode() : 0)) * 31) + this.onClickListener.hashCode();
    }

    @Override
    public String toString() {
        boolean editable = this.editable;
        String accessibilityText = this.accessibilityText;
        String accessibilityActionHint = this.accessibilityActionHint;
        String title = this.title;
        String subtitle = this.subtitle;
        Integer validationError = this.validationError;
        int icon = this.icon;
        AvatarView.Avatar avatar = this.avatar;
        View.OnClickListener onClickListener = this.onClickListener;
        // Prints the icon as its raw int and the avatar and listener through their own toString.
        return "RecipientPaymentFlowItem(isEditable=" + editable + ", accessibilityText=" + accessibilityText + ", accessibilityActionHint=" + accessibilityActionHint + ", title=" + title + ", subtitle=" + subtitle + ", validationError=" + validationError + ", icon=" + icon + ", avatar=" + avatar + ", onClickListener=" + onClickListener + ')';
    }
}
