/*
 * Turns saving-account DTOs into selectable list rows, one per account in input order, all sharing
 * the one check listener. Each row carries the name, a masked number, a colour from category and
 * product type, the visible flag, the id and a combined name-and-description label.
 */
package no.mivarex.minbank.features.savings.accounts;

import java.util.ArrayList;
import java.util.List;

import app.card.epoxy.SelectableListItem;

import app.constants2.SlotConstants;

import no.mivarex.minbank.common.util.AccountNumberMasker;

import no.mivarex.minbank.models.dto.AccountDto;

import app.resources.ResourceProvider;

import app.ui.AccountColors;

import app.ui2.AccountFormatter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

public final class SavingAccountsItemMapper {

    private final ResourceProvider resources;

    public SavingAccountsItemMapper(ResourceProvider resources) {
        // A null provider fails fast with Kotlin's parameter exception.
        Intrinsics.checkNotNullParameter(resources, StringLookup.get(7987));

        this.resources = resources;
    }

    public final List<SelectableListItem> toListItems(
            List<AccountDto> savingAccounts,
            Function2 onCheckListener
    ) {
        Intrinsics.checkNotNullParameter(savingAccounts, "savingAccounts");
        Intrinsics.checkNotNullParameter(onCheckListener, "onCheckListener");

        // An empty input gives an empty, mutable result list.
        List<SelectableListItem> list = new ArrayList<>();
        for (AccountDto account : savingAccounts) {
            // The description is built from the account number and is used only inside the
            // combined label below.
            String description = AccountFormatter.INSTANCE.formatAccountDescription(
                    resources,
                    account.getAccountNumber()
            );

            // Joins name and description through the nameWithDescription resource; the result
            // becomes the row's sixth constructor argument.
            String formatInterestRate = resources.getFormattedString(
                    SlotConstants.nameWithDescription,
                    account.getName(), description
            );

            list.add(new SelectableListItem(
                    account.getName(),
                    AccountNumberMasker.INSTANCE.formatAccountNumber(account.getAccountNumber()),
                    AccountColors.resolveAccountColor(account.getCategory(), account.getProductType()),
                    account.isVisible(),
                    account.getId(),
                    formatInterestRate,
                    onCheckListener
            ));
        }

        return list;
    }
}
