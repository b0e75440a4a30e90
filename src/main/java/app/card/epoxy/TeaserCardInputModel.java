/*
 * Pairs a required id string with a required raw List of items as a value that is compared, hashed
 * and printed over both fields. Its shape matches MortgageCalculatorInputModel, but instances of
 * the two classes are never equal, because equals checks this exact type.
 */
package app.card.epoxy;

import java.util.List;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class TeaserCardInputModel extends CarouselDefaults {
    private final String id;
    private final List typedListItems;

    public TeaserCardInputModel(String id, List typedListItems) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(12282));
        Intrinsics.checkNotNullParameter(typedListItems, "typedListItems");
        this.id = id;
        this.typedListItems = typedListItems;
    }

    public final String getId() {
        return this.id;
    }

    public final List getTypedListItems() {
        return this.typedListItems;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeaserCardInputModel)) {
            return false;
        }
        TeaserCardInputModel teaserCardInputModel = (TeaserCardInputModel) other;
        // The id is compared first, and the list only when the ids match; List.equals compares the
        // elements one by one, in order.
        if (Intrinsics.areEqual(this.id, teaserCardInputModel.id)) {
            return Intrinsics.areEqual(this.typedListItems, teaserCardInputModel.typedListItems);
        }
        return false;
    }

    public int hashCode() {
        // With id "a" and a one-element list holding "a", the list hash is 31+97 = 128, and the
        // result is 97*31+128 = 3135.
        return this.typedListItems.hashCode() + (this.id.hashCode() * 31);
    }

    public String toString() {
        String id = this.id;
        List list = this.typedListItems;
        StringBuilder sb = new StringBuilder("TeaserCardInput(id=");
        sb.append(id);
        sb.append(", typedListItems=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
