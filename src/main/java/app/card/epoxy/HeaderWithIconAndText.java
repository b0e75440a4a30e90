/*
 * Holds a header's text, description, info text, an int icon value and a flag for a diagonal line
 * overlay. Each field is final and set once in the constructor. equals and hashCode cover the same
 * five fields in the same order, so equal argument sets give equal objects with equal hashes.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Immutable header model. icon is a primitive int, so it can never be absent, and it is compared
 * with == rather than through Intrinsics.areEqual.
 */
public final class HeaderWithIconAndText extends CarouselDefaults {
    private final String text;
    private final String description;
    private final String infoText;
    private final int icon;
    private final boolean showDiagonalLineOverlay;

    /**
     * text, description and infoText go through Intrinsics.checkNotNullParameter and are later dereferenced unguarded in
     * hashCode, so none of them may be null.
     */
    public HeaderWithIconAndText(String text, String description, String infoText, int icon, boolean showDiagonalLineOverlay) {
        Intrinsics.checkNotNullParameter(text, StringLookup.get(10230));
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(infoText, "infoText");
        this.text = text;
        this.description = description;
        this.infoText = infoText;
        this.icon = icon;
        this.showDiagonalLineOverlay = showDiagonalLineOverlay;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getInfoText() {
        return this.infoText;
    }

    public final boolean getShowDiagonalLineOverlay() {
        return this.showDiagonalLineOverlay;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderWithIconAndText)) {
            return false;
        }
        HeaderWithIconAndText headerWithIconAndText = (HeaderWithIconAndText) obj;
        // The three strings go through areEqual even though the constructor already rules out null
        // for them. The two primitives use ==.
        return Intrinsics.areEqual(this.text, headerWithIconAndText.text) && Intrinsics.areEqual(this.description, headerWithIconAndText.description) && Intrinsics.areEqual(this.infoText, headerWithIconAndText.infoText) && this.icon == headerWithIconAndText.icon && this.showDiagonalLineOverlay == headerWithIconAndText.showDiagonalLineOverlay;
    }

    @Override
    public int hashCode() {
        // With string hashes a, b and c and icon i, this line gives (((a*31 + b)*31 + c)*31 +
        // i)*31, and the overlay flag then adds 1 or 0. Integer.hashCode returns i itself, so
        // icons 0 and 1 differ by 31 in the final result.
        int result = ((((((this.text.hashCode() * 31) + this.description.hashCode()) * 31) + this.infoText.hashCode()) * 31) + Integer.hashCode(this.icon)) * 31;
        int overlayHash = this.showDiagonalLineOverlay ? 1 : 0;
        return result + overlayHash;
    }

    @Override
    public String toString() {
        String text = this.text;
        String description = this.description;
        String infoText = this.infoText;
        int icon = this.icon;
        boolean showDiagonalLineOverlay = this.showDiagonalLineOverlay;
        // Prints the icon as its plain int value.
        return "HeaderWithIconAndText(text=" + text + ", description=" + description + ", infoText=" + infoText + ", icon=" + icon + ", showDiagonalLineOverlay=" + showDiagonalLineOverlay + ")";
    }
}
