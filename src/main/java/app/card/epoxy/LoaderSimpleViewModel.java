/*
 * Wraps one required content-description string as an immutable value; two instances are equal
 * exactly when their descriptions are equal.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class LoaderSimpleViewModel extends CarouselDefaults {
    private final String contentDescription;

    public LoaderSimpleViewModel(String contentDescription) {
        // The null check runs before the field is assigned, so a null argument throws a
        // NullPointerException and the field is never null afterwards.
        Intrinsics.checkNotNullParameter(contentDescription, StringLookup.get(12635));
        this.contentDescription = contentDescription;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoaderSimpleViewModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentDescription, ((LoaderSimpleViewModel) other).contentDescription);
    }

    public int hashCode() {
        // Delegates to the description's hash, so two models with equal descriptions always
        // produce the same hash.
        return this.contentDescription.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LoaderSimpleView(contentDescription=");
        sb.append(this.contentDescription);
        sb.append(")");
        return sb.toString();
    }
}
