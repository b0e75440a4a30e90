/*
 * Turns equity response objects into DTOs. mapAccountsWithHoldings and mapHoldingsResponse convert
 * the total amounts through MoneyMapperKt.responseToDto and pass their lists to mapAccounts and
 * mapHoldings. mapAccounts calls mapHoldings for each account, so holdings are mapped the same way
 * at account level and at top level. All methods are static, and the class being abstract prevents
 * direct instantiation.
 */
package responsemapper;

import app.equity.dto.EquityAccountWithHoldingsDto;
import app.equity.dto.EquityAccountsWithHoldingsDto;
import app.equity.dto.EquityHoldingDto;
import app.equity.dto.EquityHoldingsDto;

import app.money.MoneyMapperKt;

import no.mivarex.common.data.entity.response.equities.EquityAccountWithHoldingsResponse;
import no.mivarex.common.data.entity.response.equities.EquityAccountsWithHoldingsResponse;
import no.mivarex.common.data.entity.response.equities.EquityHoldingResponse;
import no.mivarex.common.data.entity.response.equities.EquityHoldingsResponse;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class EquityMapper {
    /**
     * The response must be non-null. The output has the same structure: two converted money totals
     * and one account DTO per account, in input order.
     */
    public static final EquityAccountsWithHoldingsDto mapAccountsWithHoldings(final EquityAccountsWithHoldingsResponse equityAccountsWithHoldingsResponse) {
        Intrinsics.checkNotNullParameter(equityAccountsWithHoldingsResponse, "<this>");
        return new EquityAccountsWithHoldingsDto(MoneyMapperKt.responseToDto(equityAccountsWithHoldingsResponse.getTotalAmount()),
                MoneyMapperKt.responseToDto(equityAccountsWithHoldingsResponse.getTotalUnrealizedProfit()),
                mapAccounts(equityAccountsWithHoldingsResponse.getAccounts()));
    }


    public static final EquityHoldingsDto mapHoldingsResponse(final EquityHoldingsResponse equityHoldingsResponse) {
        Intrinsics.checkNotNullParameter(equityHoldingsResponse, "<this>");
        return new EquityHoldingsDto(MoneyMapperKt.responseToDto(equityHoldingsResponse.getTotalAmount()),
                MoneyMapperKt.responseToDto(equityHoldingsResponse.getTotalUnrealizedProfit()),
                mapHoldings(equityHoldingsResponse.getHoldings()));
    }


    public static final List<EquityAccountWithHoldingsDto> mapAccounts(final List<EquityAccountWithHoldingsResponse> accounts) {
        Intrinsics.checkNotNullParameter(accounts, StringLookup.get(9845));

        final Iterable source = accounts;
        // The ArrayList is presized to the input's size, or to 10 when the Iterable is not a
        // Collection. An empty input gives an empty list.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

        for (Object item : source) {
            final EquityAccountWithHoldingsResponse it = (EquityAccountWithHoldingsResponse) item;
            destination.add(new EquityAccountWithHoldingsDto(it.getName(),
                    it.getAccountNumber(),
                    it.getDebitAccountNumber(),
                    it.getAccountType(),
                    MoneyMapperKt.responseToDto(it.getTotalAmount()),
                    mapHoldings(it.getHoldings())));
        }

        // The raw cast returns the ArrayList built above, so callers get a mutable list.
        return (List) destination;
    }


    public static final List<EquityHoldingDto> mapHoldings(final List<EquityHoldingResponse> holdings) {
        Intrinsics.checkNotNullParameter(holdings, "<this>");

        final Iterable source = holdings;
        // One holding DTO is produced per response element, in input order, and an empty input
        // gives an empty list.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

        for (Object item : source) {
            final EquityHoldingResponse it = (EquityHoldingResponse) item;
            // priceChangePercentToday is optional: null stays null, and otherwise the text is
            // parsed, for example "1.25" gives 1.25. unrealizedProfitPercent is parsed without a
            // null test. Null text there throws NullPointerException, and non-numeric text throws
            // NumberFormatException in either parse.
            final String priceChangePercentToday;
            final var holding = new EquityHoldingDto(it.getInstrumentId(),
                    it.getIsin(),
                    MoneyMapperKt.responseToDto(it.getLastPrice()),
                    it.getLastPriceTime(),
                    MoneyMapperKt.responseToDto(it.getMarketValue()),
                    it.getName(),
                    (priceChangePercentToday = it.getPriceChangePercentToday()) != null ?
                            Double.valueOf(Double.parseDouble(priceChangePercentToday)) : null,
                    MoneyMapperKt.responseToDto(it.getUnrealizedProfit()),
                    Double.parseDouble(it.getUnrealizedProfitPercent()),
                    it.getVolume());
            // A parse failure on any holding ends the whole call with the exception, so no partial
            // list is returned.
            destination.add(holding);
        }

        return (List) destination;
    }
}
