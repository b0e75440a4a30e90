/*
 * Holds a required id string and a required raw List of items; equality, hash and toString cover
 * both. The list is stored as passed and the getter returns that same reference, so changes made
 * to it elsewhere show up here and change this model's hash.
 */
package app.card.epoxy;

import java.util.List;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class MortgageCalculatorInputModel extends CarouselDefaults {
    private final String id;
    /**
     * An untyped List; its elements take part in equality, hashing and toString through
     * List.equals, List.hashCode and the list's own toString.
     */
    private final List typedListItems;

    public MortgageCalculatorInputModel(String id, List typedListItems) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(14371));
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
        if (!(other instanceof MortgageCalculatorInputModel)) {
            return false;
        }
        MortgageCalculatorInputModel mortgageCalculatorInputModel = (MortgageCalculatorInputModel) other;
        if (Intrinsics.areEqual(this.id, mortgageCalculatorInputModel.id)) {
            return Intrinsics.areEqual(this.typedListItems, mortgageCalculatorInputModel.typedListItems);
        }
        return false;
    }

    public int hashCode() {
        // The id hash times 31 plus the list hash: id "a" with an empty list, whose hash is 1,
        // gives 97*31+1 = 3008.
        return this.typedListItems.hashCode() + (this.id.hashCode() * 31);
    }

    public String toString() {
        String id = this.id;
        List list = this.typedListItems;
        StringBuilder sb = new StringBuilder("MortgageCalculatorInput(id=");
        sb.append(id);
        sb.append(", typedListItems=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
