/*
 * Turns server DTOs into the safe-to-spend screen state and updates the row list when the user
 * taps an account. buildState lists hero predictions first as selected rows, then every other
 * account as unselected, and derives the payday period from the hero data. selectAccount toggles
 * the tapped row and re-sorts the list: selected rows by user order, then unselected rows by
 * system order. The object holds no state, so both methods depend only on their arguments.
 */
package payday.schedule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.HeroAccountDto;
import no.mivarex.minbank.models.dto.HeroDto;

import phone.ValueHolder;

import strings.StringLookup;

public final class SafeToSpendMapper {
    public static final SafeToSpendMapper INSTANCE = new SafeToSpendMapper();

    private SafeToSpendMapper() {
    }

    public final ScreenState.Success buildState(List<AccountDto> accounts, HeroDto heroDto, boolean safeToSpendEnabled) {
        List heroAccounts;
        Iterable sortedPredictions;
        Intrinsics.checkNotNullParameter(accounts, StringLookup.a(13250));
        Intrinsics.checkNotNullParameter(heroDto, "heroDto");
        List<HeroAccountDto> predictions = heroDto.getPredictions();
        // A null predictions list yields no selected rows; sortedWith is stable, so predictions
        // with equal sorting order keep their server order.
        if (predictions == null || (sortedPredictions = CollectionsKt.sortedWith(predictions, new HeroAccountSortingComparator())) == null) {
            heroAccounts = CollectionsKt.emptyList();
        } else {
            Iterable<HeroAccountDto> iterable = sortedPredictions;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (HeroAccountDto heroAccountDto : iterable) {
                // Each prediction becomes a selected row that keeps its own sorting order and
                // system order.
                arrayList.add(new SafeToSpendAccount(heroAccountDto.getIconRes(), heroAccountDto.getDisplayName(), heroAccountDto.getAccountNumber(), true, heroAccountDto.getSortingOrder(), heroAccountDto.getSystemSortingOrder()));
            }
            heroAccounts = arrayList;
        }
        Iterable allAccounts = accounts;
        ArrayList otherAccounts = new ArrayList();
        // Keeps only accounts whose number is not among the hero rows, so a hero account is not
        // listed again as unselected; the hero number list is rebuilt for each account.
        for (Object obj : allAccounts) {
            AccountDto accountDto = (AccountDto) obj;
            Iterable selectedAccounts = heroAccounts;
            ArrayList selectedNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedAccounts, 10));
            Iterator it = selectedAccounts.iterator();
            while (it.hasNext()) {
                selectedNumbers.add(((SafeToSpendAccount) it.next()).getAccountNumber());
            }
            if (!selectedNumbers.contains(accountDto.getAccountNumber())) {
                otherAccounts.add(obj);
            }
        }
        List<AccountDto> sortedAccounts = CollectionsKt.sortedWith(otherAccounts, new AccountSortingComparator());
        ArrayList unselectedAccounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAccounts, 10));
        for (AccountDto account : sortedAccounts) {
            // Unselected rows start with a null sorting order; selectAccount assigns one when the
            // row is picked.
            unselectedAccounts.add(new SafeToSpendAccount(account.getIconRes(), account.getAccountName(), account.getAccountNumber(), false, null, account.getSystemSortingOrder()));
        }
        // Hero rows come first: heroes [A, B] and other accounts [C] give [A, B, C].
        List allSafeToSpendAccounts = CollectionsKt.plus(heroAccounts, unselectedAccounts);
        PaydayPeriod period;
        // A monthly hero uses the standard period; otherwise each payday number n becomes
        // DayOfMonth.Day(n), so paydays [15, 30] give two day options and null paydays give an
        // empty option list.
        if (heroDto.getMonthly()) {
            period = PaydayPeriod.Standard.INSTANCE;
        } else {
            List paydays = heroDto.getPaydays();
            Collection paydayOptions;
            if (paydays != null) {
                ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(paydays, 10));
                for (Number number : (Iterable<Number>) paydays) {
                    options.add(new DayOfMonth.Day(number.intValue()));
                }
                paydayOptions = options;
            } else {
                paydayOptions = CollectionsKt.emptyList();
            }
            period = new PaydayPeriod.PaydayToPayday(new ValueHolder(paydayOptions), app.constants2.SlotConstants.PAYDAY_LABEL);
        }
        return new ScreenState.Success(allSafeToSpendAccounts, safeToSpendEnabled, period);
    }

    /**
     * Returns a new list and leaves currentAccounts unchanged; an unknown account number changes
     * no row and only re-sorts the list.
     */
    public final List<SafeToSpendAccount> selectAccount(List<SafeToSpendAccount> currentAccounts, String accountNumberClicked) {
        Integer newSortingOrder;
        Intrinsics.checkNotNullParameter(currentAccounts, "currentAccounts");
        Intrinsics.checkNotNullParameter(accountNumberClicked, "accountNumberClicked");
        Iterable<SafeToSpendAccount> iterable = currentAccounts;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SafeToSpendAccount safeToSpendAccount : iterable) {
            // Every row whose number matches is toggled, so rows with duplicate numbers all flip
            // together.
            if (Intrinsics.areEqual(safeToSpendAccount.getAccountNumber(), accountNumberClicked)) {
                boolean wasSelected = safeToSpendAccount.isSelected();
                // Deselecting clears the sorting order so the row falls back to system order.
                if (wasSelected) {
                    newSortingOrder = null;
                } else {
                    // Only rows that are already selected count; the tapped row is not selected
                    // here, so it is left out.
                    Iterator it = iterable.iterator();
                    ArrayList selectedAccounts = new ArrayList();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((SafeToSpendAccount) next).isSelected()) {
                            selectedAccounts.add(next);
                        }
                    }
                    // With no selected rows newSortingOrder stays null and becomes 0 below; with
                    // orders 0 and 2 selected, the new row gets 3.
                    Iterator selectedIterator = selectedAccounts.iterator();
                    if (selectedIterator.hasNext()) {
                        Integer sortingOrder = ((SafeToSpendAccount) selectedIterator.next()).getSortingOrder();
                        // A null order counts as 0 when finding the maximum.
                        int maxOrder = sortingOrder != null ? sortingOrder.intValue() : 0;
                        while (selectedIterator.hasNext()) {
                            Integer nextSortingOrder = ((SafeToSpendAccount) selectedIterator.next()).getSortingOrder();
                            int order = nextSortingOrder != null ? nextSortingOrder.intValue() : 0;
                            if (maxOrder < order) {
                                maxOrder = order;
                            }
                        }
                        newSortingOrder = Integer.valueOf(maxOrder);
                    } else {
                        newSortingOrder = null;
                    }
                    // A newly selected account goes after the highest sorting order in use.
                    newSortingOrder = Integer.valueOf(newSortingOrder != null ? newSortingOrder.intValue() + 1 : 0);
                }
                // Only the selection flag and sorting order change; the other fields come from the
                // existing row.
                safeToSpendAccount = SafeToSpendAccount.copy$default(safeToSpendAccount, 0, null, null, !wasSelected, newSortingOrder, 0, 39, null);
            }
            arrayList.add(safeToSpendAccount);
        }
        Iterable updatedAccounts = arrayList;
        ArrayList selected = new ArrayList();
        for (Object account : updatedAccounts) {
            if (((SafeToSpendAccount) account).isSelected()) {
                selected.add(account);
            }
        }
        // Selected rows sort by user order with nulls first, and the stable sort keeps ties in
        // list order.
        List<SafeToSpendAccount> sortedSelected = CollectionsKt.sortedWith(selected, new SortingOrderComparator());
        Iterable remainingAccounts = arrayList;
        ArrayList unselected = new ArrayList();
        for (Object account : remainingAccounts) {
            if (!((SafeToSpendAccount) account).isSelected()) {
                unselected.add(account);
            }
        }
        // Unselected rows follow, in ascending system order.
        return CollectionsKt.plus(sortedSelected, CollectionsKt.sortedWith(unselected, new SystemSortingOrderComparator()));
    }
}
