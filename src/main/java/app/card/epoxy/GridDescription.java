/*
 * Immutable wrapper around one required description string. Equality, hash and string form all
 * come from that string alone, so two instances with the same text are interchangeable.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class GridDescription extends CarouselDefaults {

    private final String descriptionText;

    public GridDescription(String descriptionText) {
        Intrinsics.checkNotNullParameter(descriptionText, StringLookup.get(9666));
        this.descriptionText = descriptionText;
    }

    public final String getDescriptionText() {
        return this.descriptionText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridDescription)) {
            return false;
        }
        GridDescription that = (GridDescription) other;
        return Intrinsics.areEqual(this.descriptionText, that.descriptionText);
    }

    /**
     * No null branch is needed because the constructor rejects a null text. The hash is the
     * string's own hash, e.g. "ab" gives 97*31+98 = 3105.
     */
    public int hashCode() {
        return this.descriptionText.hashCode();
    }

    public String toString() {
        return "GridDescription(descriptionText=" + this.descriptionText + ')';
    }
}
