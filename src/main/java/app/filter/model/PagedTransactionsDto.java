/*
 * Value holding one page of results as two untyped lists, items and transactions, plus a total
 * count. Nothing here is null-checked, so either list may be null. Equality, hashing and toString
 * all allow for that case.
 */
package app.filter.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PagedTransactionsDto {
    private final List items;
    private final int totalCount;
    private final List transactions;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PagedTransactionsDto)) {
            return false;
        }
        PagedTransactionsDto pagedTransactionsDto = (PagedTransactionsDto) other;
        if (!Intrinsics.areEqual(this.items, pagedTransactionsDto.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactions, pagedTransactionsDto.transactions)) {
            return false;
        }
        if (this.totalCount != pagedTransactionsDto.totalCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int transactionsHash = 0;
        List items = this.items;
        // A null list contributes 0, so a page whose two lists are both null hashes to 0 * 31 * 31
        // + Integer.hashCode(totalCount), which is just totalCount.
        int itemsHash = items == null ? 0 : items.hashCode();
        List transactions = this.transactions;
        if (transactions != null) {
            transactionsHash = transactions.hashCode();
        }
        return (((itemsHash * 31) + transactionsHash) * 31) + Integer.hashCode(this.totalCount);
    }

    public String toString() {
        return StringLookup.get(11053) + this.items + ", transactions=" + this.transactions + ", totalCount=" + this.totalCount + ")";
    }

    /**
     * Values are stored as given. totalCount is kept separately from the lists, so it need not
     * match either list's size.
     */
    public PagedTransactionsDto(List items, List transactions, int totalCount) {
        this.items = items;
        this.transactions = transactions;
        this.totalCount = totalCount;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getTransactions() {
        return this.transactions;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }
}
