/*
 * Turns equity DTOs into view models for list screens, returned as CarouselDefaults or plain
 * lists. buildEquityListItems sorts accounts by total amount and builds one card per account
 * through buildEquityGroup. buildHoldingsItems wraps a flat holdings list in a single card, and
 * both methods end with a promo card. Each holding row comes from createEquityItem, which formats
 * prices, profits and the last-price time using strings from a ResourceProvider. Holdings are
 * sorted by market value before rows are made, and the row in the last sorted position is flagged
 * as last. buildPlaceholder gives a fixed four-item list that needs no input.
 */
package no.mivarex.minbank.features.savings.equities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.card.epoxy.DefaultInstanceModel;
import app.card.epoxy.PromoCard;
import app.card.epoxy.TextStackModel;

import app.constants2.IconRes;
import app.constants2.SlotConstants;

import app.equity.dto.EquityAccountWithHoldingsDto;
import app.equity.dto.EquityAccountsWithHoldingsDto;
import app.equity.dto.EquityHoldingDto;
import app.equity.dto.EquityHoldingsDto;

import app.format2.DecimalFormatter;

import app.items.CardContentHeader;
import app.items.CardList;
import app.items.EquityFundItem;

import app.resources.ResourceProvider;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class EquityEpoxyMapper {
    /**
     * Source of the localized strings used here; buildEquityGroup may be handed a different
     * provider for its rows.
     */
    private final ResourceProvider service;

    public EquityEpoxyMapper(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.get(1303));
        this.service = resourceProvider;
    }

    /**
     * Wraps a header text, a second text and a click listener in a CardContentHeader;
     * buildEquityGroup may pass the listener as null.
     */
    private final CarouselDefaults createHeader(String headerText, String rightText, kotlin.jvm.functions.Function0 clickListener) {
        return new CardContentHeader(headerText, rightText, true, clickListener);
    }

    /**
     * The title, description and action text all come from the provider, and the card starts in
     * the IDLE loading state; only the click listener varies between calls.
     */
    private final CarouselDefaults createPromoItem(kotlin.jvm.functions.Function0 clickListener) {
        return new PromoCard(this.service.getString2(SlotConstants.promoTitle), this.service.getString2(SlotConstants.promoDescription), Integer.valueOf(IconRes.promoIcon), this.service.getString2(SlotConstants.promoAction), false, no.mivarex.minbank.core.epoxy.data.LoadingState.IDLE, null, clickListener, null, null);
    }

    /**
     * Builds one row for a holding; isNotLastItem is false only for the final row of its group,
     * and the item receives it as a flag.
     */
    private final CarouselDefaults createEquityItem(EquityHoldingDto equityHoldingDto, ResourceProvider resourceProvider, kotlin.jvm.functions.Function1 onEquityClickListener, boolean isNotLastItem) {
        String priceChange;
        // Today's price change is optional; when it is missing the row gets an empty string,
        // otherwise the formatted number followed by " %".
        if (equityHoldingDto.getPriceChangePercentToday() != null) {
            Double priceChangePercentToday = equityHoldingDto.getPriceChangePercentToday();
            Intrinsics.checkNotNull(priceChangePercentToday);
            priceChange = DecimalFormatter.formatDecimal$default(priceChangePercentToday, 2, false, 2, null) + " %";
        } else {
            priceChange = "";
        }
        String priceChangeText = priceChange;
        // The row id is the instrument id and the name joined with no separator, e.g. "ABC" and
        // "Fund" give "ABCFund".
        String itemId = equityHoldingDto.getInstrumentId() + equityHoldingDto.getName();
        String instrumentId = equityHoldingDto.getInstrumentId();
        String name = equityHoldingDto.getName();
        String marketValue = MoneyFormatting.formatWithDefaults(equityHoldingDto.getMarketValue(), null, false, 2, null);
        String volume = equityHoldingDto.getVolume();
        String volumeLabel = resourceProvider.getString2(SlotConstants.volumeLabel);
        String unrealizedProfit = MoneyFormatting.formatWithDefaults(equityHoldingDto.getUnrealizedProfit(), null, false, 2, null);
        String unrealizedProfitLabel = resourceProvider.getString2(SlotConstants.unrealizedProfitLabel);
        String unrealizedProfitPercent = DecimalFormatter.formatDecimal(equityHoldingDto.getUnrealizedProfitPercent(), 2, true);
        String unrealizedProfitPercentLabel = resourceProvider.getString2(SlotConstants.unrealizedProfitPercentLabel);
        boolean isPriceChangeNegative = equityHoldingDto.isPriceChangeNegative();
        boolean isUnrealizedLoss = equityHoldingDto.isUnrealizedLoss();
        String lastPrice = MoneyFormatting.formatWithDefaults(equityHoldingDto.getLastPrice(), null, true, 2, null);
        // The last-price time must be an ISO zoned date-time string, since ZonedDateTime.parse
        // throws DateTimeParseException otherwise and the exception escapes the whole list build;
        // the formatted time fills the single placeholder of the resource format string.
        String lastPriceTimeText = String.format(resourceProvider.getString2(SlotConstants.lastPriceTimeFormat), Arrays.copyOf(new Object[]{DateUtils.INSTANCE.formatDateTime(java.time.ZonedDateTime.parse(equityHoldingDto.getLastPriceTime()))}, 1));
        Intrinsics.checkNotNullExpressionValue(lastPriceTimeText, "format(this, *args)");
        return new EquityFundItem(itemId, instrumentId, name, marketValue, lastPrice, lastPriceTimeText, priceChangeText, volume, volumeLabel, unrealizedProfit, unrealizedProfitLabel, unrealizedProfitPercent, unrealizedProfitPercentLabel, isNotLastItem, isPriceChangeNegative, isUnrealizedLoss, -1, false, false, onEquityClickListener);
    }

    // Bit 4 of the mask means the header click listener was left out and defaults to null.
    public static CarouselDefaults buildEquityGroupWithDefaults(EquityEpoxyMapper equityEpoxyMapper, EquityAccountWithHoldingsDto equityAccountWithHoldingsDto, ResourceProvider resourceProvider, kotlin.jvm.functions.Function1 onEquityClickListener, kotlin.jvm.functions.Function0 headerClickListener, int mask, Object unused) {
        if ((mask & 4) != 0) {
            headerClickListener = null;
        }
        return equityEpoxyMapper.buildEquityGroup(equityAccountWithHoldingsDto, resourceProvider, onEquityClickListener, headerClickListener);
    }

    /**
     * Accounts are sorted largest total first, each becomes a CardList from buildEquityGroup, and
     * a promo card always goes last; with no accounts the list holds only the promo card.
     */
    public final List buildEquityListItems(EquityAccountsWithHoldingsDto equityAccountsWithHoldingsDto, kotlin.jvm.functions.Function1 clickListener, kotlin.jvm.functions.Function0 promoClickListener) {
        Intrinsics.checkNotNullParameter(equityAccountsWithHoldingsDto, "equityDto");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(promoClickListener, "promoClickListener");
        List items = new ArrayList();
        Iterable<EquityAccountWithHoldingsDto> sortedAccounts = kotlin.collections.CollectionsKt.sortedWith(equityAccountsWithHoldingsDto.getAccounts(), new ItemAmountComparator());
        ArrayList accountItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedAccounts, 10));
        for (EquityAccountWithHoldingsDto equityAccountWithHoldingsDto : sortedAccounts) {
            // Mask 4 makes the wrapper pass a null header click listener, so every account header
            // built here gets no listener.
            accountItems.add(buildEquityGroupWithDefaults(this, equityAccountWithHoldingsDto, this.service, clickListener, null, 4, null));
        }
        items.addAll(accountItems);
        items.add(createPromoItem(promoClickListener));
        return items;
    }

    /**
     * Unlike buildEquityListItems, all holdings go into one CardList with no account header,
     * followed by the promo card; empty holdings still give an empty CardList plus the promo.
     */
    public final List buildHoldingsItems(EquityHoldingsDto equityHoldingsDto, kotlin.jvm.functions.Function1 clickListener, kotlin.jvm.functions.Function0 promoClickListener) {
        Intrinsics.checkNotNullParameter(equityHoldingsDto, "equityDto");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(promoClickListener, "promoClickListener");
        List items = new ArrayList();
        Iterable<EquityHoldingDto> sortedHoldings = kotlin.collections.CollectionsKt.sortedWith(equityHoldingsDto.getHoldings(), new PositionComparator());
        ArrayList holdingItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedHoldings, 10));
        int index = 0;
        for (EquityHoldingDto equityHoldingDto : sortedHoldings) {
            int nextIndex = index + 1;
            // index turns negative only if the count passes Integer.MAX_VALUE, and at that point
            // Kotlin's throwIndexOverflow throws instead of letting the index wrap.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            // getLastIndex is read from the unsorted list, but sorting keeps the size: with three
            // holdings it is 2, so only the third row in sorted order gets false.
            holdingItems.add(createEquityItem(equityHoldingDto, this.service, clickListener, kotlin.collections.CollectionsKt.getLastIndex(equityHoldingsDto.getHoldings()) != index));
            index = nextIndex;
        }
        items.add(new CardList(holdingItems));
        items.add(createPromoItem(promoClickListener));
        return items;
    }

    /**
     * Fixed list that needs no data: a title text model with empty top and bottom texts, then
     * three DefaultInstanceModel entries, four items in all.
     */
    public final List buildPlaceholder() {
        List items = new ArrayList();
        EufemiaTextView.EufemiaTextStyle eufemiaTextStyle = EufemiaTextView.EufemiaTextStyle.TITLE_LARGE;
        items.add(new TextStackModel(app.constants.IntConstants.defaultBackground, "", this.service.getString2(SlotConstants.placeholderTitle), "", eufemiaTextStyle, EufemiaTextView.EufemiaTextStyle.FOOTNOTE, EufemiaTextView.EufemiaTextStyle.FOOTNOTE, app.constants.IntConstants.defaultPadding));
        for (int i = 0; i < 3; i++) {
            items.add(DefaultInstanceModel.INSTANCE);
        }
        return items;
    }

    /**
     * headerClickListener is the only argument not passed to Intrinsics.checkNotNullParameter, and it may be null. The header
     * with the account name and total comes before the holdings.
     */
    public final CarouselDefaults buildEquityGroup(EquityAccountWithHoldingsDto equityAccountWithHoldingsDto, ResourceProvider resourceProvider, kotlin.jvm.functions.Function1 onEquityClickListener, kotlin.jvm.functions.Function0 headerClickListener) {
        Intrinsics.checkNotNullParameter(equityAccountWithHoldingsDto, "<this>");
        Intrinsics.checkNotNullParameter(resourceProvider, "applicationContextService");
        Intrinsics.checkNotNullParameter(onEquityClickListener, "onEquityClickListener");
        List items = new ArrayList();
        // The header is added first, so it is always the card's first child, even for an account
        // with no holdings.
        items.add(createHeader(equityAccountWithHoldingsDto.getName(), MoneyFormatting.formatWithDefaults(equityAccountWithHoldingsDto.getTotalAmount(), null, false, 6, null), headerClickListener));
        // sortedWith returns a new sorted list and leaves the DTO's own holdings list untouched.
        Iterable<EquityHoldingDto> sortedHoldings = kotlin.collections.CollectionsKt.sortedWith(equityAccountWithHoldingsDto.getHoldings(), new HoldingComparator());
        ArrayList holdingItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedHoldings, 10));
        int index = 0;
        for (EquityHoldingDto equityHoldingDto : sortedHoldings) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            holdingItems.add(createEquityItem(equityHoldingDto, resourceProvider, onEquityClickListener, kotlin.collections.CollectionsKt.getLastIndex(equityAccountWithHoldingsDto.getHoldings()) != index));
            index = nextIndex;
        }
        items.addAll(holdingItems);
        // The header and the rows share one flat list inside the CardList, while
        // buildHoldingsItems nests only rows.
        return new CardList(items);
    }
}
