/*
 * Holds an info block whose message can be trimmed and expanded: an optional title, message, trim
 * length, and texts for the collapse and expand buttons, on top of CarouselDefaults. The
 * constructor checks no field, so every one may be null, and equals, hashCode and toString all
 * tolerate that.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableInfoText extends CarouselDefaults {
    private final String buttonCollapseText;
    private final String buttonExpandText;
    private final String infoMessage;
    private final String title;
    /**
     * Boxed so the length can be absent. A null length and a length of 0 hash the same, but equals
     * still tells them apart.
     */
    private final Integer trimLength;

    public ExpandableInfoText(String title, String infoMessage, Integer trimLength, String buttonCollapseText, String buttonExpandText) {
        this.title = title;
        this.infoMessage = infoMessage;
        this.trimLength = trimLength;
        this.buttonCollapseText = buttonCollapseText;
        this.buttonExpandText = buttonExpandText;
    }

    /**
     * Compares field by field through Intrinsics.areEqual in constructor order, with null on both
     * sides counting as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandableInfoText)) {
            return false;
        }
        ExpandableInfoText expandableInfoText = (ExpandableInfoText) obj;
        if (!Intrinsics.areEqual(this.title, expandableInfoText.title) || !Intrinsics.areEqual(this.infoMessage, expandableInfoText.infoMessage) || !Intrinsics.areEqual(this.trimLength, expandableInfoText.trimLength) || !Intrinsics.areEqual(this.buttonCollapseText, expandableInfoText.buttonCollapseText) || !Intrinsics.areEqual(this.buttonExpandText, expandableInfoText.buttonExpandText)) {
            return false;
        }
        return true;
    }

    public final String getButtonCollapseText() {
        return this.buttonCollapseText;
    }

    public final String getButtonExpandText() {
        return this.buttonExpandText;
    }

    public final String getInfoMessage() {
        return this.infoMessage;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getTrimLength() {
        return this.trimLength;
    }

    /**
     * Guards every field, so an instance with all fields null hashes to 0. With only title "a"
     * set, the result is 97 * 31^4 = 89,581,537.
     */
    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.infoMessage;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.trimLength;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.buttonCollapseText;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.buttonExpandText;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Starts with a leading text taken from StringLookup, followed by the title and then each
     * remaining field by name.
     */
    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.infoMessage;
        Integer num = this.trimLength;
        String str3 = this.buttonCollapseText;
        String str4 = this.buttonExpandText;
        return StringLookup.get(9388) + str + ", infoMessage=" + str2 + ", trimLength=" + num + ", buttonCollapseText=" + str3 + ", buttonExpandText=" + str4 + ")";
    }
}
