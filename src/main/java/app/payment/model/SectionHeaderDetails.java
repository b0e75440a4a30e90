/*
 * Immutable header for a section of the payment list: the visible title and a separate description
 * text, both required to be non-null. Equality and hash code use both fields, so two headers match
 * only when title and description both agree.
 */
package app.payment.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SectionHeaderDetails {

    private final String title;

    private final String contentDescription;

    public SectionHeaderDetails(String title, String contentDescription) {

        // A null title or description throws before either field is assigned.
        Intrinsics.checkNotNullParameter(title, StringLookup.get(14166));
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.title = title;
        this.contentDescription = contentDescription;
    }

    public String getContentDescription() {
        return this.contentDescription;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Mixes title, then description, with multiplier 31, over the same fields equals compares.
        int result = this.title.hashCode();
        result = result * 31 + this.contentDescription.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionHeaderDetails)) return false;
        SectionHeaderDetails that = (SectionHeaderDetails) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, that.contentDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SectionHeaderDetails(title=" + this.title + ", contentDescription=" + this.contentDescription + ")";
    }
}
