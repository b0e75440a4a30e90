/*
 * Immutable holder of a single required content-description string; its equality, hash and text
 * form all come from that one string.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class LoaderGridLayoutModel extends CarouselDefaults {
    private final String contentDescription;

    public LoaderGridLayoutModel(String contentDescription) {
        // Rejects a null description at construction, so getContentDescription never returns null
        // and hashCode can call hashCode on the field directly.
        Intrinsics.checkNotNullParameter(contentDescription, StringLookup.get(11854));
        this.contentDescription = contentDescription;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoaderGridLayoutModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentDescription, ((LoaderGridLayoutModel) other).contentDescription);
    }

    public int hashCode() {
        // Gives the same value as the string's hash, so equal descriptions give equal hashes, as
        // equals requires.
        return this.contentDescription.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LoaderGridLayout(contentDescription=");
        sb.append(this.contentDescription);
        sb.append(")");
        return sb.toString();
    }
}
