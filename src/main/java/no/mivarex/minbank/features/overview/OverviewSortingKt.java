/*
 * Orders overview accounts by position, then by account-type rank, then by provider id, then by
 * index. compare applies that ordering to two AccountSortKey values. sortAccounts returns a new
 * list sorted with AccountComparators.comparator.
 */
package no.mivarex.minbank.features.overview;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class OverviewSortingKt {

    public static final int compare(AccountSortKey key, AccountSortKey that) {
        return compareEntries(key, that);
    }

    private static final int compareEntries(AccountSortKey account, AccountSortKey newAccount) {
        Integer accountPosition = account.getPosition();
        // A null position becomes Integer.MAX_VALUE, so positioned accounts come first. For
        // example, 2 against null compares 2 with MAX_VALUE.
        int position1 = accountPosition != null ? accountPosition.intValue() : Integer.MAX_VALUE;
        Integer newAccountPosition = newAccount.getPosition();
        int position2 = newAccountPosition != null ? newAccountPosition.intValue() : Integer.MAX_VALUE;
        boolean samePos = position1 == position2;
        boolean sameTypeGroup = Intrinsics.areEqual(account.getAccountType(), newAccount.getAccountType());
        boolean sameProvider = Intrinsics.areEqual(account.getProviderId(), newAccount.getProviderId());
        if (samePos) {
            if (sameTypeGroup) {
                if (sameProvider) {
                    // With the same position, type and provider, the index decides. For example,
                    // indexes 3 and 1 give 2, so the second key sorts first.
                    return account.getIndex() - newAccount.getIndex();
                }
                // Within one type group, different providers sort by the natural String order of
                // their ids.
                if (account.getProviderId().compareTo(newAccount.getProviderId()) < 0) {
                    return -1;
                }
                return account.getProviderId().compareTo(newAccount.getProviderId()) > 0 ? 1 : 0;
            }
            // Decided from the rank of both types. The looked-up type comes first, "External"
            // comes last, and any other type sits between them.
            return typeRank(account.getAccountType()) - typeRank(newAccount.getAccountType());
        }
        // When positions differ, the smaller one comes first. For example, 2 against 5 gives -3.
        return position1 - position2;
    }

    /**
     * Returns rank 0, 1 or 2; subtracting ranks gives the result. For example, External against
     * any other unmatched type gives 2 - 1 = 1.
     */
    private static int typeRank(String typeGroup) {
        if (Intrinsics.areEqual(typeGroup, StringLookup.get(13522))) {
            return 0;
        }
        return Intrinsics.areEqual(typeGroup, "External") ? 2 : 1;
    }

    public static final List sortAccounts(List accounts) {
        Intrinsics.checkNotNullParameter(accounts, "<this>");
        return CollectionsKt.sortedWith(accounts, AccountComparators.comparator);
    }
}
