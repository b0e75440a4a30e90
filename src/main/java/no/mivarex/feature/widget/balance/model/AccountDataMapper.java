/*
 * Turns an account balance record into the AccountData the balance widget shows. The id and
 * display name are copied as they are, the display balance becomes formatted money text, and its
 * currency code is copied unchanged. When there is no display balance, both the price text and the
 * currency are empty strings.
 */
package no.mivarex.feature.widget.balance.model;

import no.mivarex.common.data.dto.MoneyDto;

import app.ui.model.CurrencyCode;

import app.ui.model.Money;

import app.currency3.MoneyFormat;

import account2.AccountBalanceDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AccountDataMapper {
    public static final AccountInfo.AccountData toAccountData(AccountBalanceDto accountBalance) {
        // A null argument is rejected with an exception before any field is read.
        Intrinsics.checkNotNullParameter(accountBalance, StringLookup.get(7719));

        MoneyDto moneyDto = accountBalance.getDisplayBalance();

        String id = accountBalance.getId();
        String displayName = accountBalance.getDisplayName();

        // Stays empty unless a display balance exists. The currency passes through
        // CurrencyCode.validate before Money is built.
        String formattedPrice = "";
        if (moneyDto != null) {
            MoneyFormat.Formatter formatter = new MoneyFormat.Formatter();
            String currencyCode = CurrencyCode.validate(moneyDto.getCurrency());
            formattedPrice =
                    formatter.format(new Money(moneyDto.getValue(), new CurrencyCode(currencyCode)));

        }

        String currency = "";

        // Unlike the price branch, this one also checks the currency itself, so a balance with a
        // null currency still yields an empty currency string.
        MoneyDto curDto = accountBalance.getDisplayBalance();
        if (curDto != null && curDto.getCurrency() != null)
            currency = curDto.getCurrency();

        return new AccountInfo.AccountData(
                id,
                displayName,
                formattedPrice,
                currency
                );
    }
}
