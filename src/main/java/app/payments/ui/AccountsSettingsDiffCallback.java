/*
 * Compares two lists of hero account settings rows for RecyclerView's DiffUtil. DiffUtil reads the
 * two size methods for bounds, then calls areItemsTheSame and, for pairs that match,
 * areContentsTheSame, with positions into the old and new list. Every element is cast to
 * HeroAccountsSettingsListItem, so each list may hold only that type or the casts throw. Account
 * rows are matched by account number plus favourite flag and button rows by label resource. Any
 * other pair of rows sharing a view type is never treated as the same item.
 */
package app.payments.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem;

import strings.StringLookup;

public final class AccountsSettingsDiffCallback extends DiffUtil.Callback {
    /**
     * Stored as given; the positions DiffUtil passes in index straight into these lists, so they
     * must not change while a diff runs.
     */
    private final List oldList;
    private final List newList;

    public AccountsSettingsDiffCallback(List oldList, List newList) {
        super();
        Intrinsics.checkNotNullParameter(oldList, StringLookup.lookup(908));
        Intrinsics.checkNotNullParameter(newList, "newTypeAccounts");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Each side is narrowed to Account or ButtonItem, with null for the other kind, so the
        // comparisons below can mix kinds without further type checks.
        HeroAccountsSettingsListItem oldItem = (HeroAccountsSettingsListItem) this.oldList.get(oldItemPosition);
        HeroAccountsSettingsListItem newItem = (HeroAccountsSettingsListItem) this.newList.get(newItemPosition);
        HeroAccountsSettingsListItem.Account oldAccount;
        if (oldItem instanceof HeroAccountsSettingsListItem.Account) {
            oldAccount = (HeroAccountsSettingsListItem.Account) oldItem;
        } else {
            oldAccount = null;
        }
        HeroAccountsSettingsListItem.Account newAccount;
        if (newItem instanceof HeroAccountsSettingsListItem.Account) {
            newAccount = (HeroAccountsSettingsListItem.Account) newItem;
        } else {
            newAccount = null;
        }
        HeroAccountsSettingsListItem.ButtonItem oldButton;
        if (oldItem instanceof HeroAccountsSettingsListItem.ButtonItem) {
            oldButton = (HeroAccountsSettingsListItem.ButtonItem) oldItem;
        } else {
            oldButton = null;
        }
        HeroAccountsSettingsListItem.ButtonItem newButton;
        if (newItem instanceof HeroAccountsSettingsListItem.ButtonItem) {
            newButton = (HeroAccountsSettingsListItem.ButtonItem) newItem;
        } else {
            newButton = null;
        }
        // This only decides the result when the icon check fails, which needs at least one side to
        // be a button; comparing an account with a button then compares the account's number and
        // favourite flag against null.
        boolean accountsSame = Intrinsics.areEqual(oldAccount != null ? oldAccount.getAccountNumber() : null,
                newAccount != null ? newAccount.getAccountNumber() : null)
                && Intrinsics.areEqual(oldAccount != null ? Boolean.valueOf(oldAccount.isFavorite()) : null,
                        newAccount != null ? Boolean.valueOf(newAccount.isFavorite()) : null);
        // Equal button icons (or two non-button items) count as the same content
        if (!Intrinsics.areEqual(oldButton != null ? oldButton.getIconResId() : null,
                newButton != null ? newButton.getIconResId() : null)) {
            return accountsSame;
        }
        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same = true;
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // View types are compared first, and a mismatch returns false. With equal types, two
        // accounts match when number and favourite flag agree and two buttons match when their
        // label resources agree. Every other pair, such as two rows of some other shared view
        // type, returns false.
        HeroAccountsSettingsListItem.ViewType oldViewType = ((HeroAccountsSettingsListItem) oldItem).getViewType();
        HeroAccountsSettingsListItem.ViewType newViewType = ((HeroAccountsSettingsListItem) newItem).getViewType();
        return oldViewType == newViewType ? (!(oldItem instanceof HeroAccountsSettingsListItem.Account) || !(newItem instanceof HeroAccountsSettingsListItem.Account)) ? ((HeroAccountsSettingsListItem) oldItem).getViewType() == ((HeroAccountsSettingsListItem) newItem).getViewType() ? (!(oldItem instanceof HeroAccountsSettingsListItem.ButtonItem) || !(newItem instanceof HeroAccountsSettingsListItem.ButtonItem)) ? false : ((HeroAccountsSettingsListItem.ButtonItem) oldItem).getLabelResId() == ((HeroAccountsSettingsListItem.ButtonItem) newItem).getLabelResId() : false : (!Intrinsics.areEqual(((HeroAccountsSettingsListItem.Account) oldItem).getAccountNumber(),
                ((HeroAccountsSettingsListItem.Account) newItem).getAccountNumber()) || ((HeroAccountsSettingsListItem.Account) oldItem).isFavorite() != ((HeroAccountsSettingsListItem.Account) newItem).isFavorite()) ? false : same : false;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
