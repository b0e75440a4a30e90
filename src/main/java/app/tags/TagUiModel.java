/*
 * Immutable row for one tag, holding the TagItem, an optional formatted amount and a count text.
 * Equality and hashing cover all three fields and handle a null amount in both.
 */
package app.tags;

import app.transactiondetails.tags.TagItem;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TagUiModel {
    private final TagItem tag;
    private final String amount;
    private final String numberOfTransactions;

    /**
     * amount is the only argument not passed to Intrinsics.checkNotNullParameter, since a missing total is allowed.
     */
    public TagUiModel(TagItem tag, String amount, String numberOfTransactions) {
        super();
        Intrinsics.checkNotNullParameter(tag, StringLookup.a(13078));
        Intrinsics.checkNotNullParameter(numberOfTransactions, "numberOfTransactions");
        this.tag = tag;
        this.amount = amount;
        this.numberOfTransactions = numberOfTransactions;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getNumberOfTransactions() {
        return this.numberOfTransactions;
    }

    public final TagItem getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagUiModel)) {
            return false;
        }
        TagUiModel model = (TagUiModel) other;
        if (!Intrinsics.areEqual(tag, model.tag)) {
            return false;
        }
        // areEqual treats two null amounts as equal, and a null against a non-null as different.
        if (!Intrinsics.areEqual(amount, model.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(numberOfTransactions, model.numberOfTransactions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31. For example, with a tag hash of 2, a null
        // amount and a count-text hash of 5, the result is (2*31 + 0)*31 + 5 = 1927.
        int result = tag.hashCode() * 31;
        // A null amount contributes 0, matching equals, where two null amounts are equal.
        String amount = this.amount;
        return (result + (amount == null ? 0 : amount.hashCode())) * 31 + numberOfTransactions.hashCode();
    }

    @Override
    public String toString() {
        TagItem tag = this.tag;
        String amount = this.amount;
        String numberOfTransactions = this.numberOfTransactions;
        // A null amount prints as the text null.
        return "TagUiModel(tag=" + tag + ", amount=" + amount + ", numberOfTransactions=" + numberOfTransactions + ")";
    }
}
