/*
 * Immutable value holder for a carousel item made of an id, a text, an image resource id, a
 * content description and an optional click listener. The constructor rejects null for the three
 * strings, but the listener may be null. equals, hashCode and toString use all five fields, so two
 * items match only when every field, listener included, compares equal.
 */
package app.accounts.view;

import strings.StringLookup;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredTextWithImage extends CarouselDefaults {
    private final String id;
    private final String text;
    private final int imageRes;
    private final String contentDescription;
    /**
     * Optional: null is allowed and adds 0 to hashCode.
     */
    private final Function0 clickListener;

    /**
     * The null checks throw before any field is assigned, so only id, text and contentDescription
     * are guarded.
     */
    public CenteredTextWithImage(String id, String text, int imageRes, String contentDescription, Function0 clickListener) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(600));
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.id = id;
        this.text = text;
        this.imageRes = imageRes;
        this.contentDescription = contentDescription;
        this.clickListener = clickListener;
    }

    public final Function0 getClickListener() {
        return this.clickListener;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final String getId() {
        return this.id;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CenteredTextWithImage)) {
            return false;
        }
        CenteredTextWithImage centeredTextWithImage = (CenteredTextWithImage) obj;
        // The listener is compared with Intrinsics.areEqual, which uses the listener's own equals.
        // Two items with the same visible data but different listener instances are unequal unless
        // that listener's equals says otherwise.
        return Intrinsics.areEqual(this.id, centeredTextWithImage.id) && Intrinsics.areEqual(this.text, centeredTextWithImage.text) && this.imageRes == centeredTextWithImage.imageRes && Intrinsics.areEqual(this.contentDescription, centeredTextWithImage.contentDescription) && Intrinsics.areEqual(this.clickListener, centeredTextWithImage.clickListener);
    }

    public int hashCode() {
        // This uses the usual multiply-by-31 chain in field order. With a null listener, the final
        // step adds 0 to the value chained from the other four fields.
        int hashCode = ((((((this.id.hashCode() * 31) + this.text.hashCode()) * 31) + Integer.hashCode(this.imageRes)) * 31) + this.contentDescription.hashCode()) * 31;
        Function0 clickListener = this.clickListener;
        return hashCode + (clickListener == null ? 0 : clickListener.hashCode());
    }

    public String toString() {
        return "CenteredTextWithImage(id=" + this.id + ", text=" + this.text + ", imageRes=" + this.imageRes + ", contentDescription=" + this.contentDescription + ", clickListener=" + this.clickListener + ')';
    }
}
