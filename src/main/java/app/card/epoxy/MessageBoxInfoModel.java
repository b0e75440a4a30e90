/*
 * Pairs a required info text with an optional no-argument click callback as an immutable value
 * compared over both fields.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class MessageBoxInfoModel extends CarouselDefaults {
    /**
     * May be null; a null callback contributes 0 to the hash and prints as null.
     */
    private final Function0<Unit> clickListener;
    private final String infoText;

    public MessageBoxInfoModel(String infoText, Function0<Unit> clickListener) {
        Intrinsics.checkNotNullParameter(infoText, StringLookup.get(13672));
        this.infoText = infoText;
        this.clickListener = clickListener;
    }

    public final Function0<Unit> getClickListener() {
        return this.clickListener;
    }

    public final String getInfoText() {
        return this.infoText;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageBoxInfoModel)) {
            return false;
        }
        MessageBoxInfoModel messageBoxInfoModel = (MessageBoxInfoModel) other;
        // The text is compared first, and the callback is compared only when the texts match.
        // Callbacks are compared with equals, so distinct callback objects without their own
        // equals make the models unequal.
        if (Intrinsics.areEqual(this.infoText, messageBoxInfoModel.infoText)) {
            return Intrinsics.areEqual(this.clickListener, messageBoxInfoModel.clickListener);
        }
        return false;
    }

    public int hashCode() {
        // The text hash times 31 plus the callback's hash: text "a" with no callback gives 97*31 =
        // 3007.
        int hash = this.infoText.hashCode() * 31;
        Function0<Unit> clickListener = this.clickListener;
        return hash + (clickListener == null ? 0 : clickListener.hashCode());
    }

    public String toString() {
        return "MessageBoxInfo(infoText=" + this.infoText + ", clickListener=" + this.clickListener + ")";
    }
}
