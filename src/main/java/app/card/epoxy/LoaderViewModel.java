/*
 * Immutable wrapper of one required content-description string, with equals, hashCode and toString
 * based on that field.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class LoaderViewModel extends CarouselDefaults {
    private final String contentDescription;

    public LoaderViewModel(String contentDescription) {
        // hashCode dereferences the field without a null test, which this check makes valid.
        Intrinsics.checkNotNullParameter(contentDescription, StringLookup.get(12365));
        this.contentDescription = contentDescription;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type is never equal to this one, including the other final loader classes that
        // also hold only a content description.
        if (!(other instanceof LoaderViewModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentDescription, ((LoaderViewModel) other).contentDescription);
    }

    public int hashCode() {
        return this.contentDescription.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LoaderView(contentDescription=");
        sb.append(this.contentDescription);
        sb.append(")");
        return sb.toString();
    }
}
