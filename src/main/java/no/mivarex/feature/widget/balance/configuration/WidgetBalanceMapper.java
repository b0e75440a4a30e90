/*
 * Builds the widget's UI model from an account balance DTO. It copies the name, balance and id,
 * and derives the icon value and a formatted account number.
 */
package no.mivarex.feature.widget.balance.configuration;

import account2.AccountBalanceDto;

import app.ui.AccountColors;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.AccountNumberMasker;

import strings.StringLookup;

/**
 * Simple mapper for creating a UI model for the account balance widget.
 */
public abstract class WidgetBalanceMapper {
    /**
     * Converts AccountBalanceDto into a WidgetBalanceUiModel.
     */
    public static final WidgetBalanceUiModel toUiModel(AccountBalanceDto account) {
        // Rejects a null account before any getter runs.
        Intrinsics.checkNotNullParameter(account, StringLookup.get(6621));
        String displayName = account.getDisplayName();
        // The icon slot receives the value AccountColors computes from the account's category and
        // type.
        int icon = AccountColors.resolveAccountColor(account.getAccountCategory(), account.getAccountType());
        MoneyDto displayBalance = account.getDisplayBalance();
        // The raw account number goes through AccountNumberMasker before it is stored for display.
        String accountNumber = AccountNumberMasker.INSTANCE.formatAccountNumber(account.getAccountNumber());
        String id = account.getId();
        return new WidgetBalanceUiModel(displayName, icon, displayBalance, accountNumber, id);
    }
}
