/*
 * Holds two title-and-label string pairs and an optional top padding as an immutable value. The
 * four strings are required and checked for null when an instance is built, while paddingTop alone
 * may be null. Equality, hashing and the text form all cover the same five fields, so instances
 * with equal field values are equal and hash alike.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class DoubleBoxModel extends CarouselDefaults {
    private final String box1Label;
    private final String box1Title;
    private final String box2Label;
    private final String box2Title;
    /**
     * The only nullable field: it counts as 0 in hashCode and prints as null in toString.
     */
    private final Integer paddingTop;

    public DoubleBoxModel(String box1Title, String box1Label, String box2Title, String box2Label, Integer paddingTop) {
        // Each string is checked before any field is assigned, so a null argument throws a
        // NullPointerException from the constructor and no instance is created.
        Intrinsics.checkNotNullParameter(box1Title, StringLookup.get(9197));
        Intrinsics.checkNotNullParameter(box1Label, "box1Label");
        Intrinsics.checkNotNullParameter(box2Title, "box2Title");
        Intrinsics.checkNotNullParameter(box2Label, "box2Label");
        this.box1Title = box1Title;
        this.box1Label = box1Label;
        this.box2Title = box2Title;
        this.box2Label = box2Label;
        this.paddingTop = paddingTop;
    }

    public final String getBox1Label() {
        return this.box1Label;
    }

    public final String getBox1Title() {
        return this.box1Title;
    }

    public final String getBox2Label() {
        return this.box2Label;
    }

    public final String getBox2Title() {
        return this.box2Title;
    }

    public final Integer getPaddingTop() {
        return this.paddingTop;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoubleBoxModel)) {
            return false;
        }
        DoubleBoxModel doubleBoxModel = (DoubleBoxModel) other;
        // Strings are compared with a null-safe equals and the chain stops at the first mismatch;
        // paddingTop is compared last, so two null paddings count as equal.
        if (!Intrinsics.areEqual(this.box1Title, doubleBoxModel.box1Title) || !Intrinsics.areEqual(this.box1Label, doubleBoxModel.box1Label) || !Intrinsics.areEqual(this.box2Title, doubleBoxModel.box2Title) || !Intrinsics.areEqual(this.box2Label, doubleBoxModel.box2Label)) {
            return false;
        }
        return Intrinsics.areEqual(this.paddingTop, doubleBoxModel.paddingTop);
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31. With every string "a" (hash
        // 97) and paddingTop null, the steps give 97, 3104, 96321, 2986048 and then 92567488, and
        // a paddingTop of 8 would add 8. Each field is weighted by a different power of 31, so
        // swapping the two boxes generally changes the hash.
        int hash = (this.box2Label.hashCode() + ((this.box2Title.hashCode() + ((this.box1Label.hashCode() + (this.box1Title.hashCode() * 31)) * 31)) * 31)) * 31;
        Integer paddingTop = this.paddingTop;
        return hash + (paddingTop == null ? 0 : paddingTop.hashCode());
    }

    public String toString() {
        String box1Title = this.box1Title;
        String box1Label = this.box1Label;
        String box2Title = this.box2Title;
        String box2Label = this.box2Label;
        Integer paddingTop = this.paddingTop;
        StringBuilder sb = new StringBuilder("DoubleBox(box1Title=");
        sb.append(box1Title);
        sb.append(", box1Label=");
        sb.append(box1Label);
        sb.append(", box2Title=");
        sb.append(box2Title);
        sb.append(", box2Label=");
        sb.append(box2Label);
        sb.append(", paddingTop=");
        sb.append(paddingTop);
        sb.append(")");
        return sb.toString();
    }
}
