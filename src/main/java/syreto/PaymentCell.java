/*
 * One row of a pending payment list: an icon resource, a title and an amount, all fixed at
 * construction. Value equality lets lists of cells be compared by content. PaymentsMapper builds
 * one cell per pending payment.
 */
package syreto;

import no.mivarex.common.data.dto.MoneyDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentCell {
    private final MoneyDto amount;
    private final int icon;
    private final String title;

    public PaymentCell(int icon, String title, MoneyDto amount) {
        Intrinsics.checkNotNullParameter(title, StringLookup.lookup(6759));
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.icon = icon;
        this.title = title;
        this.amount = amount;
    }

    public final MoneyDto getAmount() {
        return this.amount;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentCell)) {
            return false;
        }
        if (this.icon != ((PaymentCell) object).icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((PaymentCell) object).title)) {
            return false;
        }
        return Intrinsics.areEqual(this.amount, ((PaymentCell) object).amount);
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual 31 multiplier, matching equals. For icon 2 and
        // title "A" (hash 65) this gives (2 × 31 + 65) × 31 + amount hash, which is 3937 + amount
        // hash.
        return (Integer.hashCode(this.icon) * 31 + this.title.hashCode()) * 31 + this.amount.hashCode();
    }

    @Override
    public String toString() {
        int icon = this.icon;
        String title = this.title;
        MoneyDto amount = this.amount;
        return "PaymentCell(icon=" + icon + ", title=" + title + ", amount=" + amount + ")";
    }
}
