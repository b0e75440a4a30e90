/*
 * Holds a title, a message, a button text and a View click listener for a card, on top of
 * CarouselDefaults. equals, hashCode and toString each read the four fields in constructor order,
 * and the getters hand them back unchanged.
 */
package app.card.epoxy;

import android.view.View;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value model for a card with title, message and one button. The constructor passes nothing to
 * Intrinsics.checkNotNullParameter, and hashCode guards every field, so all four may be null.
 */
public final class MessageWithButton extends CarouselDefaults {
    private final String buttonText;
    private final String message;
    /**
     * Compared through its equals. A listener that keeps Object.equals matches only itself, so
     * rebuilding the model with a fresh listener makes it unequal to the old one.
     */
    private final View.OnClickListener onClickListener;
    private final String title;

    public MessageWithButton(String title, String message, String buttonText, View.OnClickListener onClickListener) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onClickListener = onClickListener;
    }

    /**
     * Stops at the first field that differs, with null on both sides counting as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageWithButton)) {
            return false;
        }
        MessageWithButton messageWithButton = (MessageWithButton) obj;
        if (!Intrinsics.areEqual(this.title, messageWithButton.title) || !Intrinsics.areEqual(this.message, messageWithButton.message) || !Intrinsics.areEqual(this.buttonText, messageWithButton.buttonText) || !Intrinsics.areEqual(this.onClickListener, messageWithButton.onClickListener)) {
            return false;
        }
        return true;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getMessage() {
        return this.message;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns 0 when all fields are null. With only buttonText "a" set, the result is (0*31 +
     * 97)*31 + 0 = 3007.
     */
    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.buttonText;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        View.OnClickListener onClickListener2 = this.onClickListener;
        if (onClickListener2 != null) {
            i = onClickListener2.hashCode();
        }
        return hashCode3 + i;
    }

    /**
     * Starts with a leading text taken from StringLookup, followed by the title. Every later field
     * is printed by name, and null prints as null.
     */
    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.message;
        String str3 = this.buttonText;
        View.OnClickListener onClickListener2 = this.onClickListener;
        return StringLookup.get(8492) + str + ", message=" + str2 + ", buttonText=" + str3 + ", onClickListener=" + onClickListener2 + ")";
    }
}
