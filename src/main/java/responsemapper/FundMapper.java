/*
 * Turns a fund-returns response into FundReturnsData. mapFundReturnsData is the public entry
 * point: it wraps null when fundsReturns is absent, and otherwise calls mapFundReturns.
 * mapFundReturns maps each daily return through mapDailyReturn and converts the money amounts with
 * MoneyMapperKt.responseToDto. Dates, percentages and the trading-day flag are passed through
 * unchanged.
 */
package responsemapper;

import app.money.MoneyMapperKt;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.response.funds.DailyReturnsResponse;
import no.mivarex.common.data.entity.response.funds.FundReturnsDataResponse;
import no.mivarex.common.data.entity.response.funds.FundReturnsResponse;

import app.fund.dto.DailyReturnDto;
import app.fund.dto.FundReturnsData;
import app.fund.dto.FundReturnsDto;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class FundMapper {

    /**
     * This method has no null check of its own; its only caller tests that the argument is
     * non-null first. Daily returns keep their input order, and an empty week gives an empty list.
     */
    private static final FundReturnsDto mapFundReturns(final FundReturnsResponse fundReturns) {

        final Iterable<DailyReturnsResponse> source = fundReturns.getDailyReturnsLastWeek();
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

        for (DailyReturnsResponse it : source) {
            final var dailyReturn = mapDailyReturn(it);
            destination.add(dailyReturn);
        }

        final MoneyDto lastDayReturn = MoneyMapperKt.responseToDto(fundReturns.getLastDayReturn());

        // The argument order for FundReturnsDto is the daily list, last-day money, last-day
        // percent, last-week money, last trading date, then last-week percent. Reordering these
        // would silently swap values.
        return new FundReturnsDto((List) destination, lastDayReturn, fundReturns.getLastDayReturnPercent(),
                MoneyMapperKt.responseToDto(fundReturns.getLastWeekReturn()),
                fundReturns.getLastTradingDate(),
                fundReturns.getLastWeekReturnPercent());
    }


    public static final FundReturnsData mapFundReturnsData(final FundReturnsDataResponse fundReturnsDataResponse) {
        Intrinsics.checkNotNullParameter(fundReturnsDataResponse, StringLookup.get(9858));
        final var funds = fundReturnsDataResponse.getFundsReturns();
        // Missing fund returns are reported as FundReturnsData wrapping null, not as an exception.
        if (funds != null) {
            return new FundReturnsData(mapFundReturns(funds));
        }
        return new FundReturnsData(null);
    }


    /**
     * Only the return of investment is converted, through responseToDto. The date, percent and
     * trading-day flag are copied as they are.
     */
    private static final DailyReturnDto mapDailyReturn(final DailyReturnsResponse dailyReturns) {
        return new DailyReturnDto(dailyReturns.getUpdatedDate(),
                MoneyMapperKt.responseToDto(dailyReturns.getReturnOfInvestment()),
                dailyReturns.getReturnPercent(),
                dailyReturns.isTradingDay());
    }
}
