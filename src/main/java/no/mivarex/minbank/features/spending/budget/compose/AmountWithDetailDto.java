/*
 * Immutable pair of two non-null strings, amount and detail, with value equality on both.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AmountWithDetailDto {

    private final String amount;

    private final String detail;

    public AmountWithDetailDto(String amount, String detail) {
        Intrinsics.checkNotNullParameter(amount, StringLookup.get(10651));
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.amount = amount;
        this.detail = detail;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getDetail() {
        return this.detail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmountWithDetailDto)) {
            return false;
        }
        AmountWithDetailDto amountWithDetailDto = (AmountWithDetailDto) obj;
        // Intrinsics.areEqual falls back to equals, so two instances holding equal text in
        // separate String objects are equal.
        return Intrinsics.areEqual(this.amount, amountWithDetailDto.amount) && Intrinsics.areEqual(this.detail, amountWithDetailDto.detail);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes in order: amount "a" (97) with detail "b" (98) gives 97 * 31 +
        // 98 = 3105, while the swapped pair gives 3135.
        return (this.amount.hashCode() * 31) + this.detail.hashCode();
    }

    @Override
    public String toString() {
        return "AmountWithDetailDto(amount=" + this.amount + ", detail=" + this.detail + ")";
    }
}
