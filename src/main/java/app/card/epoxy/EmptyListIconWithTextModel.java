/*
 * Immutable holder of one required text string; two instances are equal exactly when their texts
 * are equal.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class EmptyListIconWithTextModel extends CarouselDefaults {
    private final String text;

    public EmptyListIconWithTextModel(String text) {
        Intrinsics.checkNotNullParameter(text, StringLookup.get(9187));
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyListIconWithTextModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((EmptyListIconWithTextModel) other).text);
    }

    public int hashCode() {
        // Uses the text's own hash to stay consistent with equals, so two models whose text is "a"
        // both hash to 97.
        return this.text.hashCode();
    }

    public String toString() {
        // Prints as EmptyListIconWithText(text=...), with the text appended as is.
        StringBuilder sb = new StringBuilder("EmptyListIconWithText(text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
    }
}
