package no.mivarex.minbank.features.savings.overview;

import java.math.BigDecimal;

import kotlin.collections.CollectionsKt;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.core.epoxy.data.ParentType;
import no.mivarex.minbank.models.dto.SavingsOverviewAccountsDto;
import no.mivarex.minbank.models.dto.SavingsOverviewDto;
import no.mivarex.minbank.models.dto.SavingsOverviewEquitiesDto;
import no.mivarex.minbank.models.dto.SavingsOverviewFundsDto;

import status.Resource;

import app.constants.IntConstants;
import app.constants2.AttributeIdsF;
import app.constants2.SlotConstants;
import common.CommonResIds;
import resourceids.DrawableIds;

import strings.StringLookup;

/**
 * Turns a savings overview resource into the state the overview screen shows.
 */
public abstract class SavingsOverviewMapper2 {

    /**
     * Only reached for SUCCESS and PARTIAL_SUCCESS, so any of the three sections below may be
     * missing.
     */
    private static final SavingsOverviewState buildContent(Resource<SavingsOverviewDto> resource) {

        final SavingsOverviewDto data = resource.getData();

        // No data at all gives the Empty state, not a Success with no rows.
        if (data == null) {
            return SavingsOverviewState.Empty.instance;
        }

        // Every amount in this mapper uses the same call with two decimals, so the total and the
        // rows are formatted alike.
        final String totalFormatted = MoneyFormatting.format(data.getTotalAmount(), null, false, 2, null);

        // Accounts
        SavingsAsset account = null;
        SavingsOverviewAccountsDto acc = data.getAccounts();
        if (acc != null) {
            // Accounts is the only asset built with the flag true and with no right-hand layout. A
            // missing section stays null, and the array below always has three slots in the order
            // accounts, funds, equities.
            account = new SavingsAsset(ParentType.Account,
                    true, SlotConstants.accountsTitle, MoneyFormatting.format(acc.getTotalAmount(), null, false, 2, null),
                    AttributeIdsF.accountsIcon, IntConstants.accountsColor, null);
        }

        // Funds, with the return on investment on the right
        SavingsAsset funds = null;
        SavingsOverviewFundsDto fonds = data.getFunds();
        if (fonds != null) {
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
            equities = new SavingsAsset(
                    ParentType.Equities,    false, SlotConstants.equitiesTitle,
                    MoneyFormatting.format(equ.getTotalMarketValue(), null, false, 2, null),
                    DrawableIds.equitiesIcon,
                    IntConstants.equitiesColor,
                    new RightAssetLayout(SlotConstants.returnTitle,
                            formatSignedAmount(equ.getTotalReturnOfInvestment()),
                            colorForSign(equ.getTotalReturnOfInvestment().getValue())));
        }

        return new SavingsOverviewState.Success(totalFormatted,
                CollectionsKt.listOfNotNull(new SavingsAsset[]{account, funds, equities}));
    }

    /**
     * Zero counts as a gain. A return of 0.00 gets the positive colour, and only values below zero
     * get the negative one.
     */
    private static final int colorForSign(final BigDecimal returnOfInvestment) {
        return (returnOfInvestment.compareTo(BigDecimal.ZERO) >= 0)
                ? IntConstants.positiveReturnColor
                : IntConstants.negativeReturnColor;
    }

    /**
     * Only values above zero get the looked-up prefix. For example, 0.00 is returned as formatted
     * with no prefix, even though colorForSign gives it the positive colour.
     */
    private static final String formatSignedAmount(final MoneyDto roi) {
        String raw = MoneyFormatting.format(roi, null, false, 2, null);
        boolean value = roi.getValue().compareTo(BigDecimal.ZERO) >= 0;
        // Strictly positive amounts get a prefix
        if ( value && roi.getValue().compareTo(BigDecimal.ZERO) > 0) {
            return StringLookup.get(10206) + raw;
        }
        return raw;
    }

    /**
     * SUCCESS and PARTIAL_SUCCESS both build content and LOADING maps to Loading. Every other
     * status becomes a Failure.
     */
    public static final SavingsOverviewState mapToContent(Resource<SavingsOverviewDto> resource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "<this>");
        switch (resource.getStatus()) {
            case SUCCESS:
            case PARTIAL_SUCCESS:
                return buildContent(resource);
            case LOADING:
                return SavingsOverviewState.Loading.instance;
            default: {
                // A missing error or a missing message becomes an empty string, so Failure never
                // holds null.
                Resource.ErrorCode error = resource.getError();
                String message = error != null ? error.getMessage() : null;
                return new SavingsOverviewState.Failure(message == null ? "" : message);
            }
        }
    }

}
