/*
 * Turns savings fund data into epoxy models for the fund screen. It builds one card per holding, a
 * footer with the update date, three placeholder rows while loading and a retry card on error.
 * Each builder stands alone, reading labels from the injected ResourceProvider and formatting
 * money with MoneyFormatting. Only buildFundList orders data, using FundSortComparator to put the
 * largest holding first.
 */
package no.mivarex.minbank.features.savings.funds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.card.epoxy.DefaultInstanceModel;
import app.card.epoxy.PromoCard;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import app.card.epoxy.TextStackModel;

import app.items.CardList;
import app.items.EquityFundItem;

import strings.StringLookup;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.models.dto.FundDto;
import no.mivarex.minbank.models.dto.SavingFundsDto;

import app.resources.ResourceProvider;

import app.constants2.IconRes;
import app.constants2.SlotConstants;

import app.constants.IntConstants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the epoxy models for the saving funds screen.
 */
public final class SavingFundsModelFactory {

    /**
     * Source of every localized label these builders read; must be non-null.
     */
    private final ResourceProvider stringProvider;

    public SavingFundsModelFactory(ResourceProvider stringProvider) {
        Intrinsics.checkNotNullParameter(stringProvider, StringLookup.get(189));
        this.stringProvider = stringProvider;
    }

    /**
     * Builds the fund list, sorted by holding amount in descending order.
     *
     * @param fundsDto - The [SavingFundsDto]
     * @param onClickListener - ClickListener for fund
     */
    public final CarouselDefaults buildFundList(
            SavingFundsDto fundsDto,
            Function1 onClickListener
    ) {
        Intrinsics.checkNotNullParameter(fundsDto, "fundsDto");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        List models = new ArrayList();

        int index = 0;

        // sortedWith returns a new sorted list, so the DTO's holdings keep their order; the
        // comparator puts the largest holdingAmount first, for example 500, 200, 50.
        for (Object item : kotlin.collections.CollectionsKt.sortedWith((Iterable) fundsDto.getHoldings(), new FundSortComparator())) {
            FundDto fund = (FundDto) item;
            String adnId = fund.getAdnId();
            String costPrice = MoneyFormatting.format$default(fund.getCostPrice(), null, false, 2, null);
            String costPriceLabel = this.stringProvider.getString(SlotConstants.fundCostPriceLabel);
            String title = fund.getFundName();
            String holdingAmount = MoneyFormatting.format$default(fund.getHoldingAmount(), null, false, 2, null);
            String isin = fund.getIsin();
            String returnPercent = fund.getReturnInPercent();
            String returnPercentLabel = this.stringProvider.getString(SlotConstants.fundReturnPercentLabel);
            String returnOfInvestment = MoneyFormatting.format$default(fund.getReturnOfInvestment(), null, false, 2, null);
            String returnOfInvestmentLabel = this.stringProvider.getString(SlotConstants.fundReturnOfInvestmentLabel);
            // Only the first card after sorting, which is the largest holding, gets the top
            // background.
            boolean showTopBackground = index == 0;
            // lastIndex is size minus one, so with three holdings cards 0 and 1 get a divider and
            // card 2 does not; an empty list never enters the loop.
            boolean showDivider = index != kotlin.collections.CollectionsKt.getLastIndex(fundsDto.getHoldings());
            // A minus sign anywhere in the percent text marks the return as negative, so "-1.5"
            // gives true and "2.0" gives false.
            boolean isNegativeReturn = kotlin.text.StringsKt.contains(fund.getReturnInPercent(), "-", false);

            models.add(new EquityFundItem(
                adnId,
                    isin,
                title,
                    holdingAmount,
                    "",
                    "",
                    "",
                    costPrice,
                    costPriceLabel,
                    returnOfInvestment,
                    returnOfInvestmentLabel,
                    returnPercent,
                    returnPercentLabel,
                    showDivider,
                    false,
                    isNegativeReturn,
                    -1,
                    true,
                    showTopBackground,
                onClickListener
            ));
            // index counts built cards. It drives the first-card and showDivider flags, so it must
            // advance once per holding.
            index++;
        }
        // With no holdings this is a CardList wrapping an empty list.
        return new CardList(models);
    }

    public final CarouselDefaults buildFooter(String lastUpdatedDate) {
        Intrinsics.checkNotNullParameter(lastUpdatedDate, "lastUpdatedDate");

        int backgroundRes = IntConstants.footerBackground;
        // lastUpdatedDate is the single argument to the localized format string, and the result
        // becomes the model's accessibility label.
        String accessibilityLabel = String.format(
                stringProvider.getString(SlotConstants.fundsLastUpdatedFormat),
                Arrays.copyOf(new Object[]{lastUpdatedDate}, 1)
        );
        Intrinsics.checkNotNullExpressionValue(accessibilityLabel, "format(this, *args)");
        // Built with the footer background and color constants and the FOOTNOTE style in all three
        // style slots.
        TextStackModel model = new TextStackModel(
                backgroundRes,
                accessibilityLabel,
                "",
                "",
                EufemiaTextView.EufemiaTextStyle.FOOTNOTE,
                EufemiaTextView.EufemiaTextStyle.FOOTNOTE,
                EufemiaTextView.EufemiaTextStyle.FOOTNOTE,
                IntConstants.footerColor
        );

        return model;
    }

    public final List buildLoadingItems() {
        List models = new ArrayList();

        // Adds the same shared DefaultInstanceModel object three times; the count is fixed and
        // does not depend on any data.
        for (int i = 0; i < 3; i++) {
            models.add(DefaultInstanceModel.INSTANCE);
        }
        return models;
    }

    public final CarouselDefaults buildErrorItem(Function0 clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        // Title, message and action label are read from the ResourceProvider on every call;
        // clickListener is handed to the card unchanged, and the card starts in the IDLE loading
        // state.
        PromoCard model = new PromoCard(
            stringProvider.getString(SlotConstants.fundsErrorTitle),
            stringProvider.getString(SlotConstants.fundsErrorMessage),
                Integer.valueOf(IconRes.fundsErrorIcon),
            stringProvider.getString(SlotConstants.fundsErrorAction),
            false,
                LoadingState.IDLE,
                null,
            clickListener,
                null,
                null
        );

        return model;
    }
}
