/*
 * Pairs a section header with the rows listed under it. The items list is stored as given, without
 * a copy. Equality compares header and items with their own equals, so two sections match only
 * when the headers agree and the lists hold equal elements in the same order.
 */
package app.payment.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SectionItem {

    private final SectionHeaderDetails header;

    private final List items;

    public SectionItem(SectionHeaderDetails header, List items) {

        Intrinsics.checkNotNullParameter(header, StringLookup.get(14180));
        Intrinsics.checkNotNullParameter(items, "items");
        this.header = header;
        this.items = items;
    }

    public SectionHeaderDetails getHeader() {
        return this.header;
    }

    public List getItems() {
        return this.items;
    }

    @Override
    public int hashCode() {
        int result = this.header.hashCode();
        // Uses the list's own hashCode, which for standard lists depends on each element and its
        // position.
        result = result * 31 + this.items.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionItem)) return false;
        SectionItem that = (SectionItem) other;
        if (!Intrinsics.areEqual(this.header, that.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, that.items)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SectionItem(header=" + this.header + ", items=" + this.items + ")";
    }
}
