package app.payments.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem;

import strings.StringLookup;

/**
 * DiffUtil callback over two lists of HeroAccountsSettingsListItem. Both lists must hold only that
 * type, or the casts in the compare methods throw ClassCastException.
 */
public final class AccountsSettingsDiffCallback extends DiffUtil.Callback {
    private final List oldList;
    private final List newList;

    /**
     * Both lists are stored by reference. Changing either one while a diff runs changes the
     * result, and both must be non-null.
     */
    public AccountsSettingsDiffCallback(List list, List list2) {
        super();
        Intrinsics.checkNotNullParameter(list, StringLookup.lookup(908));
        Intrinsics.checkNotNullParameter(list2, "newTypeAccounts");
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Each side is narrowed to AccountItem or ButtonItem, with null for the other kind. A
        // field missing on both sides therefore compares equal (null against null).
        HeroAccountsSettingsListItem oldItem = (HeroAccountsSettingsListItem) this.oldList.get(oldItemPosition);
        HeroAccountsSettingsListItem newItem = (HeroAccountsSettingsListItem) this.newList.get(newItemPosition);
        HeroAccountsSettingsListItem.Account accountItem;
        if (oldItem instanceof HeroAccountsSettingsListItem.Account) {
            accountItem = (HeroAccountsSettingsListItem.Account) oldItem;
        } else {
            accountItem = null;
        }
        HeroAccountsSettingsListItem.Account accountItem2;
        if (newItem instanceof HeroAccountsSettingsListItem.Account) {
            accountItem2 = (HeroAccountsSettingsListItem.Account) newItem;
        } else {
            accountItem2 = null;
        }
        HeroAccountsSettingsListItem.ButtonItem buttonItem;
        if (oldItem instanceof HeroAccountsSettingsListItem.ButtonItem) {
            buttonItem = (HeroAccountsSettingsListItem.ButtonItem) oldItem;
        } else {
            buttonItem = null;
        }
        HeroAccountsSettingsListItem.ButtonItem buttonItem2;
        if (newItem instanceof HeroAccountsSettingsListItem.ButtonItem) {
            buttonItem2 = (HeroAccountsSettingsListItem.ButtonItem) newItem;
        } else {
            buttonItem2 = null;
        }
        // An AccountItem against a ButtonItem gives false here, because an account number is
        // compared with null.
        boolean accountsSame = Intrinsics.areEqual(accountItem != null ? accountItem.getAccountNumber() : null,
                accountItem2 != null ? accountItem2.getAccountNumber() : null)
                && Intrinsics.areEqual(accountItem != null ? Boolean.valueOf(accountItem.isFavorite()) : null,
                        accountItem2 != null ? Boolean.valueOf(accountItem2.isFavorite()) : null);
        // Equal button icons (or two non-button items) count as the same content
        if (!Intrinsics.areEqual(buttonItem != null ? buttonItem.getIconResId() : null,
                buttonItem2 != null ? buttonItem2.getIconResId() : null)) {
            // Reached only when the icon ids differ, so at least one side is a button. The account
            // number and favorite flag then decide.
            return accountsSame;
        }
        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same = true;
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        HeroAccountsSettingsListItem.ViewType viewType = ((HeroAccountsSettingsListItem) oldItem).getViewType();
        HeroAccountsSettingsListItem.ViewType viewType2 = ((HeroAccountsSettingsListItem) newItem).getViewType();
        // Items match only when their view types are equal. Two AccountItems also need the same
        // account number and favorite flag, and two ButtonItems the same label resource. Any other
        // pairing is never the same item.
        return viewType == viewType2 ? (!(oldItem instanceof HeroAccountsSettingsListItem.Account) || !(newItem instanceof HeroAccountsSettingsListItem.Account)) ? ((HeroAccountsSettingsListItem) oldItem).getViewType() == ((HeroAccountsSettingsListItem) newItem).getViewType() ? (!(oldItem instanceof HeroAccountsSettingsListItem.ButtonItem) || !(newItem instanceof HeroAccountsSettingsListItem.ButtonItem)) ? false : ((HeroAccountsSettingsListItem.ButtonItem) oldItem).getLabelResId() == ((HeroAccountsSettingsListItem.ButtonItem) newItem).getLabelResId() : false : (!Intrinsics.areEqual(((HeroAccountsSettingsListItem.Account) oldItem).getAccountNumber(),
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
