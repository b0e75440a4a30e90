/*
 * A titled group of payment cells. PaymentsMapper builds it with a formatted date as title and
 * that day's cells wrapped in a ValueHolder. Equality and hash use both title and holder, so
 * comparing two groups relies on ValueHolder's own equals.
 */
package syreto;

import phone.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentGroup {
    private final ValueHolder items;
    private final String title;

    public PaymentGroup(String title, ValueHolder items) {
        Intrinsics.checkNotNullParameter(title, StringLookup.lookup(6805));
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        // Stored as given; getItems exposes it typed as a holder of a PaymentCell list, which the
        // constructor does not check.
        this.items = items;
    }

    public final ValueHolder<java.util.List<PaymentCell>> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((PaymentGroup) object).title)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((PaymentGroup) object).items);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode() * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        String title = this.title;
        ValueHolder items = this.items;
        return "PaymentGroup(title=" + title + ", items=" + items + ")";
    }
}
