/*
 * Maps loaded savings data to screen state along two paths. mapToContent turns a Resource of
 * SavingsOverviewDto into a SavingsOverviewState, with one SavingsAsset for each category present.
 * The funds and equities rows also carry signed return amounts and colors chosen by sign. toState
 * turns a fund returns Resource into a FundReturnsState holding a latest-day WeeklyReturns and a
 * period WeeklyReturns. Each is colored by the sign of its amount and labelled with a day name or
 * a date range. Both switch on the resource status, and both map missing data to an Empty state
 * rather than a failure.
 */
package no.mivarex.minbank.features.savings.overview;

import kotlin.Pair;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import strings.StringLookup;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;

import app.constants2.SlotConstants;

import app.fund.dto.DailyReturnDto;
import app.fund.dto.FundReturnsData;
import app.fund.dto.FundReturnsDto;

import status.Resource;

import app.constants.IntConstants;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.core.epoxy.data.ParentType;
import no.mivarex.minbank.models.dto.SavingsOverviewAccountsDto;
import no.mivarex.minbank.models.dto.SavingsOverviewDto;
import no.mivarex.minbank.models.dto.SavingsOverviewEquitiesDto;
import no.mivarex.minbank.models.dto.SavingsOverviewFundsDto;
import app.constants2.AttributeIdsF;
import common.CommonResIds;
import resourceids.DrawableIds;

/**
 * Turns a savings overview resource into the state the overview screen shows.
 * Maps fund return resources to FundReturnsState and formats the pieces shown with them.
 */
public abstract class SavingsOverviewMapper {

    /**
     * Returns the primary and secondary colors as a Pair of Integers: null gives neutral, above
     * zero gives positive and below zero gives negative. BigDecimal.compareTo ignores scale, so
     * 0.00 counts as zero and gets neutral.
     */
    private static final Pair amountColors(BigDecimal value) {
        int businessTheme;
        int secondaryColor;

        if (value == null) {
            return new Pair(
                    Integer.valueOf(IntConstants.neutralPrimary),
                    Integer.valueOf(IntConstants.neutralSecondary)
            );
        } else {
            int comparison = value.compareTo(BigDecimal.valueOf(0L));

            // compareTo returns -1, 0 or 1, so this branch covers zero and positive values, and
            // the inner test splits the two.
            if (comparison != -1) {
                if (comparison != 0) {
                    businessTheme = IntConstants.positivePrimary;
                    secondaryColor = IntConstants.positiveSecondary;
                } else {
                    businessTheme = IntConstants.neutralPrimary;
                    secondaryColor = IntConstants.neutralSecondary;
                }
            } else {
                businessTheme = IntConstants.negativePrimary;
                secondaryColor = IntConstants.negativeSecondary;
            }
            return new Pair(Integer.valueOf(businessTheme), Integer.valueOf(secondaryColor));
        }
    }

    private static final String formatDateRange(List dailyReturns) {
        String result;

        // An empty list gives the fixed StringLookup text instead of a range.
        if (dailyReturns.isEmpty()) {
            result = StringLookup.get(10073);
        } else {
            // The first entry is taken as the start and the last as the end, whatever order the
            // list is in.
            LocalDate from = DateUtils.INSTANCE.parseDate(((DailyReturnDto) kotlin.collections.CollectionsKt.first(dailyReturns)).getDate());
            LocalDate to = DateUtils.INSTANCE.parseDate(((DailyReturnDto) kotlin.collections.CollectionsKt.last(dailyReturns)).getDate());
            // Day and month only, with no zero padding and no year, so 3 January to 14 February
            // gives 3.1 - 14.2.
            result = from.getDayOfMonth() + "." + from.getMonthValue() + " - " + to.getDayOfMonth() + "." + to.getMonthValue();
        }
        return result;
    }

    public static final FundReturnsState toState(Resource resource) {
        // resource must be non-null.
        Intrinsics.checkNotNullParameter(resource, "<this>");

        FundReturnsState state;

        switch (resource.getStatus()) {
            case SUCCESS:
                // Success needs both the data and its returns; if either is null the result is
                // Empty, not Failure.
                FundReturnsData content = (FundReturnsData) resource.getData();
                if (content != null) {
                    FundReturnsDto dto = content.getReturns();
                    if (dto != null) {
                        int titleRes2 = SlotConstants.returnsLatestTitle;
                        BigDecimal bigDecimal = dto.getLatestReturn().getAmount();
                        // Full weekday name of the latest date in the device's default locale.
                        String dayOfWeek = DateUtils.INSTANCE.parseDate(dto.getLatestDate()).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
                        Intrinsics.checkNotNullExpressionValue(dayOfWeek, "getDisplayName(...)");

                        boolean hasDayName = dayOfWeek.length() > 0;

                        String dayName;

                        // Capitalize the first letter of the day name
                        if (hasDayName) {
                            StringBuilder sb = new StringBuilder();
                            char firstChar = dayOfWeek.charAt(0);

                            String characterToString;

                            // Locales that write weekdays in lowercase, for example mandag, become
                            // Mandag; names that already start with a capital stay as they are.
                            if (Character.isLowerCase(firstChar)) {
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                                characterToString = kotlin.text.CharsKt.titlecase(firstChar, locale);
                            } else {
                                characterToString = String.valueOf(firstChar);
                            }
                            StringBuilder appendFirstChar = sb.append(characterToString);
                            String substringAfterFirstChar = dayOfWeek.substring(1);
                            Intrinsics.checkNotNullExpressionValue(substringAfterFirstChar, "this as java.lang.String).substring(startIndex)");
                            dayName = appendFirstChar.append(substringAfterFirstChar).toString();
                        } else {
                            dayName = dayOfWeek;
                        }
                        String amountDisplay = MoneyFormatting.format$default(dto.getLatestReturn(), null, false, 2, null);
                        // Builds the latest-day entry; amountColors is called once per color
                        // argument, and its secondary color fills both of the last two arguments.
                        WeeklyReturns weekly = new WeeklyReturns(
                                titleRes2,
                                bigDecimal,
                                amountDisplay,
                                dto.getLatestReturnText(),
                                dayName,
                                ((Number) amountColors(dto.getLatestReturn().getAmount()).getFirst()).intValue(),
                                ((Number) amountColors(dto.getLatestReturn().getAmount()).getSecond()).intValue(),
                                ((Number) amountColors(dto.getLatestReturn().getAmount()).getSecond()).intValue()
                        );

                        // The period entry is labelled with the date range of the daily returns
                        // instead of a day name.
                        WeeklyReturns yearly = new WeeklyReturns(
                                SlotConstants.returnsPeriodTitle,
                                dto.getPeriodReturn().getAmount(),
                                MoneyFormatting.format$default(dto.getPeriodReturn(), null, false, 2, null),
                                dto.getPeriodReturnText(),
                                formatDateRange(dto.getDailyReturns()),
                                ((Number) amountColors(dto.getPeriodReturn().getAmount()).getFirst()).intValue(),
                                ((Number) amountColors(dto.getPeriodReturn().getAmount()).getSecond()).intValue(),
                                ((Number) amountColors(dto.getPeriodReturn().getAmount()).getSecond()).intValue()
                        );

                        // The latest entry comes first and the period entry second in the list.
                        state = new FundReturnsState.Success(kotlin.collections.CollectionsKt.listOf(new WeeklyReturns[]{weekly, yearly}));
                    } else {
                        state = FundReturnsState.Empty.INSTANCE;
                    }
                } else {
                    state = FundReturnsState.Empty.INSTANCE;
                }
                break;
            case LOADING:
                state = FundReturnsState.Loading.INSTANCE;
                break;
            case ERROR:
                Resource.ErrorCode errorCode = resource.getError();
                // An ERROR with code SP2001 maps to Empty; any other error becomes Failure with
                // the resource message text, or an empty string when there is none.
                state = Intrinsics.areEqual(
                        errorCode != null ? errorCode.getCode() : null,
                        "SP2001"
                ) ? FundReturnsState.Empty.INSTANCE : new FundReturnsState.Failure(java.util.Objects.toString(resource.getMessage() == null ? null : resource.getMessage().message(), ""));
                break;
            // Every other status, including PARTIAL_SUCCESS, also becomes Failure here, unlike in
            // mapToContent.
            default:
                state = new FundReturnsState.Failure(java.util.Objects.toString(resource.getMessage() == null ? null : resource.getMessage().message(), ""));
                break;
        }
        return state;
    }

    private static final SavingsOverviewState buildContent(Resource<SavingsOverviewDto> resource) {

        final SavingsOverviewDto data = resource.getData();

        // No data yields Empty, even when the status is a success.
        if (data == null) {
            return SavingsOverviewState.Empty.instance;
        }

        // The overall total is formatted once and passed to Success separately from the rows.
        final String totalFormatted = MoneyFormatting.format(data.getTotalAmount(), null, false, 2, null);

        // Accounts
        SavingsAsset account = null;
        SavingsOverviewAccountsDto acc = data.getAccounts();
        if (acc != null) {
            // Only the accounts row sets the top-background flag, and it carries no right-hand
            // layout.
            account = new SavingsAsset(ParentType.Account,
                    true, SlotConstants.accountsTitle, MoneyFormatting.format(acc.getTotalAmount(), null, false, 2, null),
                    AttributeIdsF.accountsIcon, IntConstants.accountsColor, null);
        }

        // Funds, with the return on investment on the right
        SavingsAsset funds = null;
        SavingsOverviewFundsDto fonds = data.getFunds();
        if (fonds != null) {
            // Funds show the available amount as the main figure and need a non-null total return,
            // whose value drives both the signed text and its color.
            funds = new SavingsAsset(
                    ParentType.Funds, false,
                    SlotConstants.fundsTitle,
                    MoneyFormatting.format(fonds.getTotalAmountAvailable(), null, false, 2, null),
                    CommonResIds.fundsIcon,
                    IntConstants.fundsColor,
                    new RightAssetLayout(SlotConstants.returnTitle,
                            formatSignedAmount(fonds.getTotalReturnOfInvestment()),
                            colorForSign(fonds.getTotalReturnOfInvestment().getValue())));
        }

        // Equities, with the return on investment on the right
        SavingsAsset equities = null;
        SavingsOverviewEquitiesDto equ = data.getEquities();
        if (equ != null) {
            // Equities show their total market value, and their right-hand layout is built the
            // same way as for funds.
            equities = new SavingsAsset(
                    ParentType.Equities,    false, SlotConstants.equitiesTitle,
                    MoneyFormatting.format(equ.getTotalMarketValue(), null, false, 2, null),
                    DrawableIds.equitiesIcon,
                    IntConstants.equitiesColor,
                    new RightAssetLayout(SlotConstants.returnTitle,
                            formatSignedAmount(equ.getTotalReturnOfInvestment()),
                            colorForSign(equ.getTotalReturnOfInvestment().getValue())));
        }

        // listOfNotNull drops absent categories and keeps the order accounts, funds, equities;
        // with none present the list is empty, but the state is still Success.
        return new SavingsOverviewState.Success(totalFormatted,
                CollectionsKt.listOfNotNull(new SavingsAsset[]{account, funds, equities}));
    }

    private static final int colorForSign(final BigDecimal returnOfInvestment) {
        // Zero counts as positive here, while amountColors treats zero as neutral.
        return (returnOfInvestment.compareTo(BigDecimal.ZERO) >= 0)
                ? IntConstants.positiveReturnColor
                : IntConstants.negativeReturnColor;
    }

    private static final String formatSignedAmount(final MoneyDto roi) {
        // For example, 150 gets the StringLookup prefix before the formatted text, while 0 and
        // negative amounts come back as the formatted text alone.
        String raw = MoneyFormatting.format(roi, null, false, 2, null);
        boolean value = roi.getValue().compareTo(BigDecimal.ZERO) >= 0;
        // Strictly positive amounts get a prefix
        if ( value && roi.getValue().compareTo(BigDecimal.ZERO) > 0) {
            return StringLookup.get(10206) + raw;
        }
        return raw;
    }

    public static final SavingsOverviewState mapToContent(Resource<SavingsOverviewDto> resource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "<this>");
        switch (resource.getStatus()) {
            case SUCCESS:
            // Partial success is rendered like full success, from whatever data the resource
            // holds.
            case PARTIAL_SUCCESS:
                return buildContent(resource);
            case LOADING:
                return SavingsOverviewState.Loading.instance;
            // Every remaining status becomes Failure; its text comes from the error object's
            // message, or an empty string when either one is null.
            default: {
                Resource.ErrorCode error = resource.getError();
                String message = error != null ? error.getMessage() : null;
                return new SavingsOverviewState.Failure(message == null ? "" : message);
            }
        }
    }
}
