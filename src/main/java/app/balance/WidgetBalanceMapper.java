/*
 * Turns widget balance responses into AccountBalanceDto values, one at a time or as a list.
 * toBalances walks the list in order and hands each element to toBalance, so the result has the
 * same size and order as the input. An empty list yields an empty list.
 */
package app.balance;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.MoneyResponse;
import no.mivarex.common.data.entity.response.widgetbalance.WidgetBalanceResponse;

import account2.AccountBalanceDto;

import app.money.MoneyMapperKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class WidgetBalanceMapper {
    public static AccountBalanceDto toBalance(WidgetBalanceResponse widgetBalanceResponse) {
        Intrinsics.checkNotNullParameter(widgetBalanceResponse, StringLookup.get(12636));
        // A missing display balance is carried through as a null balance instead of being
        // converted.
        MoneyResponse balance;
        // Only the balance is mapped; the remaining values are passed through unchanged
        return new AccountBalanceDto(widgetBalanceResponse.getUserSortingOrder(), widgetBalanceResponse.getDisplayName(),
                widgetBalanceResponse.getAccountType(), widgetBalanceResponse.getCategory(),
                (balance = widgetBalanceResponse.getDisplayBalance()) != null ? MoneyMapperKt.responseToDto(balance) : null,
                widgetBalanceResponse.getAccountNumber(), widgetBalanceResponse.getId());
    }

    public static List<AccountBalanceDto> toBalances(List<WidgetBalanceResponse> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable<WidgetBalanceResponse> iterable = list;
        // The input is always a collection here, so its size sets the capacity and the fallback of
        // 10 is never used.
        ArrayList<AccountBalanceDto> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (WidgetBalanceResponse item : iterable) {
            destination.add(toBalance(item));
        }
        return destination;
    }
}
