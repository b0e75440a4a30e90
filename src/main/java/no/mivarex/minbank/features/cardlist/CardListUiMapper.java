/*
 * Turns card-list state into ordered lists of UI models for the screen. On the main path,
 * createCardListModels emits an optional chip row. It then emits card sections, built by pairing
 * each card with a click listener, grouping the pairs under a header title and writing a header,
 * card models and separators per group. Link items come last. The error and no-cards screens reuse
 * the same link building after a text or empty model. Click callbacks are wrapped so they reach
 * the caller only under set conditions: cards with status ORDER_IN_PROCESS get no listener, and
 * chips fire only when checked.
 */
package no.mivarex.minbank.features.cardlist;

import kotlin.Unit;
import kotlin.Pair;

import app.ui2.CardFormatter;

import cardlistsupport.CardListLinksState;

import kotlin.collections.CollectionsKt;

import app.card.epoxy.CardTop;
import app.card.epoxy.CardTopBaseColor;
import app.card.epoxy.CardTopColorPalette;
import app.card.epoxy.Chip2;
import app.card.epoxy.EmptyModel;
import app.card.epoxy.HorizontalChipGroup;
import app.card.epoxy.Separator;
import app.card.epoxy.SimpleText;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import linkitems.LinkItemsBuilder;

import app.items.SectionHeader;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.CardTopStatus;
import no.mivarex.minbank.features.links.LinkV2;
import no.mivarex.minbank.models.CardStatus;
import no.mivarex.minbank.models.dto.CardDto;
import no.mivarex.minbank.models.dto.CardSourceProduct;
import no.mivarex.minbank.models.dto.CardSourceProductPaymentBrand;

import app.constants2.AttributeIdsF;
import app.constants2.DimenIds;
import app.constants2.SlotConstants;

import app.resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

import app.util.DpUtils;

public abstract class CardListUiMapper {
	/**
	 * Pairs each card, in input order, with its listener, so the result has the same size and
	 * order as uiState; the second element is null for cards whose status is ORDER_IN_PROCESS, and
	 * empty input gives an empty list.
	 */
	public static final List createCardItems(List uiState, Function1 onClickCard) {
		Intrinsics.checkNotNullParameter(uiState, StringLookup.get(7799));
		Intrinsics.checkNotNullParameter(onClickCard, "onClickCard");
		List cardItems = new ArrayList();
		Iterator cardIterator = uiState.iterator();

		while(cardIterator.hasNext()) {
			CardDto card = (CardDto)cardIterator.next();
			cardItems.add(new Pair(card, cardClickListener(card, onClickCard)));
		}

		return cardItems;
	}

	private static final android.view.View.OnClickListener cardClickListener(final CardDto card, final Function1 onClick) {
		CardStatus cardStatus = card.getCardStatus();
		android.view.View.OnClickListener listener;
		// Only ORDER_IN_PROCESS yields no listener, so tapping such a card does nothing; every
		// other status, BLOCKED and expired cards included, routes the card to onClick.
		switch(cardStatus) {
			case ORDER_IN_PROCESS:
				listener = null;
				break;
			default:
				listener = view -> onCardClicked(onClick, card, view);
				break;
		}

		return listener;
	}

	private static final void onCardClicked(Function1 onClick, CardDto card, android.view.View view) {
		Intrinsics.checkNotNullParameter(onClick, "$onClick");
		Intrinsics.checkNotNullParameter(card, "$card");
		onClick.invoke(card);
	}

	/**
	 * Builds one listener per chip, each bound to its own chip value, so onChipClicked receives
	 * MY_CARDS or OTHERS_CARDS rather than the checked state.
	 */
	public static final CarouselDefaults createChipsCarousel(ResourceProvider applicationContextService, CardListChip cardListChipSelected, Function1 onChipClicked) {
		Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
		Intrinsics.checkNotNullParameter(cardListChipSelected, "cardListChipSelected");
		Intrinsics.checkNotNullParameter(onChipClicked, "onChipClicked");
		return createChipsModel(applicationContextService, cardListChipSelected, chipClickListener(CardListChip.MY_CARDS, onChipClicked), chipClickListener(CardListChip.OTHERS_CARDS, onChipClicked));
	}

	/**
	 * Builds the links in a fixed order: two SSO links, the info link only when showCardList is
	 * true, a third SSO link and a web link, the travel-insurance link only when
	 * showCardTravelInsuranceLink is true, and a final web link. Example: with both flags false
	 * the list has five entries, with both true seven.
	 */
	private static final List createLinkItems(CardListLinksState linksState) {
		List result = new ArrayList();
		result.addAll((Collection)CollectionsKt.listOf(new LinkV2.WebLinkSSO[]{new LinkV2.WebLinkSSO(AttributeIdsF.linkIcon, SlotConstants.ssoLinkTitle, SlotConstants.ssoLinkDescription, null, null, null, null, null, null, 504, null), new LinkV2.WebLinkSSO(AttributeIdsF.secondSsoLinkIcon, SlotConstants.secondSsoLinkTitle, SlotConstants.secondSsoLinkDescription, null, null, null, null, null, null, 504, null)}));
		if (linksState.getShowCardList()) {
			result.add(new LinkV2.ResourceLink(AttributeIdsF.infoLinkIcon, SlotConstants.infoLinkText));
		}

		result.addAll((Collection)CollectionsKt.listOf(new LinkV2[]{new LinkV2.WebLinkSSO(AttributeIdsF.linkIcon, SlotConstants.thirdSsoLinkTitle, SlotConstants.thirdSsoLinkDescription, null, null, null, null, null, null, 504, null), new LinkV2.WebLink(AttributeIdsF.linkIcon, SlotConstants.webLinkTitle, SlotConstants.webLinkDescription, null, null, null, null, 120, null)}));
		if (linksState.getShowCardTravelInsuranceLink()) {
			result.add(new LinkV2.WebLink(AttributeIdsF.travelInsuranceLinkIcon, SlotConstants.travelInsuranceLinkTitle, SlotConstants.travelInsuranceLinkDescription, null, null, null, null, 120, null));
		}

		result.add(new LinkV2.WebLink(AttributeIdsF.linkIcon, SlotConstants.lastWebLinkTitle, SlotConstants.lastWebLinkDescription, null, null, null, null, 120, null));
		return result;
	}

	/**
	 * Walks the groups in the map's insertion order and writes, for each non-empty group, a header
	 * followed by its cards. The header takes index != 0 and index == 0 as flags, so only the
	 * first group's header is set apart from the rest.
	 */
	public static final List createCardSections(ResourceProvider applicationContextService, List cardsWithClickListeners) {
		Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
		Intrinsics.checkNotNullParameter(cardsWithClickListeners, "cardsWithClickListeners");
		Map groups = groupCardsByStatus(applicationContextService, cardsWithClickListeners);
		List groupModels = new ArrayList();
		int index = 0;
		Iterator entryIterator = groups.entrySet().iterator();

		while(entryIterator.hasNext()) {
			Object entryObject = entryIterator.next();
			int nextIndex = index + 1;
			// Guards the counter against int overflow: past Integer.MAX_VALUE groups it throws
			// instead of wrapping to a negative index.
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}

			Map.Entry entry = (Map.Entry)entryObject;
			String title = (String)entry.getKey();
			List sectionCards = (List)entry.getValue();
			// An empty group writes nothing, but index has still advanced, so the next group would
			// be styled as not first.
			if (!((Collection)sectionCards).isEmpty()) {
				SectionHeader header = new SectionHeader(title, index != 0, false, false, false, null, null, index == 0, null, null, null, null, 3964, null);
				groupModels.add(header);

				CardDto card;
				android.view.View.OnClickListener listener;
				// The loop's update step adds a Separator after each card model, so a section with
				// n cards yields 1 + 2n models; two cards give header, card, separator, card,
				// separator.
				for(Iterator cardIterator = sectionCards.iterator(); cardIterator.hasNext(); groupModels.add(new Separator(null, false, 0, 7, null))) {
					Pair cardWithListener = (Pair)cardIterator.next();
					card = (CardDto)cardWithListener.getFirst();
					listener = (android.view.View.OnClickListener)cardWithListener.getSecond();
					groupModels.add(toCardModel(applicationContextService, card, listener));
				}
			}

			index = nextIndex;
		}

		return groupModels;
	}

	/**
	 * Copies the product's logos, logo colours and base colours with their gradient flag into a
	 * palette; the payment-brand logo is null when the product has no payment brand.
	 */
	private static final CardTopColorPalette toSourceProductModel(CardSourceProduct cardSourceProduct) {
		int bankLogo = cardSourceProduct.getBankLogo();
		String bankLogoColor = cardSourceProduct.getBankLogoColor();
		CardTopBaseColor baseColor = new CardTopBaseColor(cardSourceProduct.getBaseColor().getBottom(), cardSourceProduct.getBaseColor().getTop(), cardSourceProduct.getBaseColor().getApplyGradient());
		CardSourceProductPaymentBrand paymentBrand = cardSourceProduct.getPaymentBrand();
		Integer paymentBrandLogo = paymentBrand != null ? Integer.valueOf(paymentBrand.getLogoWithoutText()) : null;
		Integer productLogo = cardSourceProduct.getProductLogo();
		String productLogoColor = cardSourceProduct.getProductLogoColor();
		return new CardTopColorPalette(bankLogo, paymentBrandLogo, bankLogoColor, productLogo, productLogoColor, baseColor);
	}

	/**
	 * The holder name is filled only for cards where isOwner is false, and the order text only
	 * when hasOrderInProgress is true; both are null otherwise. The listener is passed through
	 * unchanged, so it may be null.
	 */
	private static final CardTop toCardModel(final ResourceProvider applicationContextService, final CardDto card, final android.view.View.OnClickListener listener) {
		CardTopStatus cardStatus = toTopStatus(card.getCardStatus());
		String description = CardFormatter.INSTANCE.describeCard(card, applicationContextService);
		String orderInProgressText = card.hasOrderInProgress() ? applicationContextService.getString(SlotConstants.orderInProgressText) : null;
		String accessibilityHint = applicationContextService.getString(SlotConstants.cardAccessibilityHint);
		String cardId = card.getCardId();
		String cardHolderName = !card.isOwner() ? card.getCardHolderName() : null;
		String maskedCardNumber = card.getFormattedMaskedCardNumber();
		boolean expired = card.isExpired();
		String cardName = card.getSourceProduct().getCardName();
		CardTopColorPalette colorPalette = toSourceProductModel(card.getSourceProduct());
		return new CardTop(cardId, cardHolderName, listener, cardStatus, expired, colorPalette, maskedCardNumber, cardName, description, accessibilityHint, orderInProgressText);
	}

	/**
	 * Maps six statuses one-to-one; every other status, ACTIVE included, becomes OTHER.
	 */
	private static final CardTopStatus toTopStatus(CardStatus cardStatus) {
		CardTopStatus topStatus;
		switch(cardStatus) {
			case ORDER_IN_PROCESS:
				topStatus = CardTopStatus.ORDER_IN_PROCESS;
				break;
			case BLOCKED:
				topStatus = CardTopStatus.BLOCKED;
				break;
			case NOT_ACTIVE:
				topStatus = CardTopStatus.NOT_ACTIVE;
				break;
			case RENEWED:
				topStatus = CardTopStatus.RENEWED;
				break;
			case REPLACED:
				topStatus = CardTopStatus.REPLACED;
				break;
			case NEW_CARD_ORDERED:
				topStatus = CardTopStatus.NEW_CARD_ORDERED;
				break;
			default:
				topStatus = CardTopStatus.OTHER;
		}

		return topStatus;
	}

	private static final HorizontalChipGroup createChipsModel(ResourceProvider applicationContextService, CardListChip chip, Function1 onMyCards, Function1 onOthers) {
		List chips = createChipItems(applicationContextService, chip, onMyCards, onOthers);
		// The dimension passes through DpUtils.toDp and the cast truncates the result, so 8.7
		// becomes 8.
		int rowTopPadding = (int)DpUtils.toDp(applicationContextService.getDimension(DimenIds.chipGroupTopPadding));
		return new HorizontalChipGroup(chips, true, true, true, Integer.valueOf(rowTopPadding));
	}

	private static final List createChipItems(ResourceProvider applicationContextService, CardListChip chip, Function1 onMyCards, Function1 onOthers) {
		// Always exactly two chips, my cards first; only the chip equal to the selected one is
		// created checked.
		Chip2[] chipItems = new Chip2[]{new Chip2(applicationContextService.getString(SlotConstants.myCardsChip), chip == CardListChip.MY_CARDS, null, onMyCards, 4, null), new Chip2(applicationContextService.getString(SlotConstants.othersCardsChip), chip == CardListChip.OTHERS_CARDS, null, onOthers, 4, null)};
		return CollectionsKt.listOf(chipItems);
	}

	/**
	 * The callback receives the chip's checked state; only a change to checked forwards the bound
	 * chip to onClick, so unchecking a chip never calls it.
	 */
	private static final Function1 chipClickListener(final CardListChip chip, final Function1 onClick) {
		final class ChipCheckedCallback extends Lambda implements Function1 {
			ChipCheckedCallback() {
				super(1);
			}

			public final void onChecked(boolean isChecked) {
				if (isChecked) {
					onClick.invoke(chip);
				}

			}

			@Override
			public Object invoke(Object o) {
				onChecked((Boolean) o);
				return Unit.INSTANCE;
			}
		}
		return new ChipCheckedCallback();
	}

	/**
	 * Puts the error text first, then the same link models as the other screens;
	 * onLinkClickCallback is passed straight through, whereas createLinkModels wraps it with a
	 * per-link null check.
	 */
	public static final List createErrorModels(LinkItemsBuilder linkEpoxyHelper, String errorMessage, CardListLinksState linksState, Function1 onLinkClickCallback) {
		Intrinsics.checkNotNullParameter(linkEpoxyHelper, "linkEpoxyHelper");
		Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
		Intrinsics.checkNotNullParameter(linksState, "linksState");
		Intrinsics.checkNotNullParameter(onLinkClickCallback, "onLinkClickCallback");
		List modelList = CollectionsKt.mutableListOf(new CarouselDefaults[]{new SimpleText(errorMessage)});
		modelList.addAll((Collection)createLinkEpoxyModels(linksState, linkEpoxyHelper, onLinkClickCallback));
		return modelList;
	}

	/**
	 * An empty-state model followed by the link models, with no card sections.
	 */
	public static final List createNoCardsModels(LinkItemsBuilder linkEpoxyHelper, CardListLinksState linksState, Function1 onLinkClickCallback) {
		Intrinsics.checkNotNullParameter(linkEpoxyHelper, "linkEpoxyHelper");
		Intrinsics.checkNotNullParameter(linksState, "linksState");
		Intrinsics.checkNotNullParameter(onLinkClickCallback, "onLinkClickCallback");
		List modelList = new ArrayList();
		modelList.add(new EmptyModel());
		modelList.addAll((Collection)createLinkModels(linkEpoxyHelper, linksState, onLinkClickCallback));
		return modelList;
	}

	/**
	 * The chip row is added only when Success reports cards under both chips; cards come from
	 * getVisibleCards, which falls back to all cards when the selected chip has none.
	 */
	public static final List createCardListModels(ResourceProvider applicationContextService, LinkItemsBuilder linkEpoxyHelper, CardListLinksState linksState, CardListUiState.Success uiState, Function1 onCardChipClicked, Function1 onClickCard, Function1 onLinkClicked) {
		Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
		Intrinsics.checkNotNullParameter(linkEpoxyHelper, "linkEpoxyHelper");
		Intrinsics.checkNotNullParameter(linksState, "linksState");
		Intrinsics.checkNotNullParameter(uiState, "uiState");
		Intrinsics.checkNotNullParameter(onCardChipClicked, "onCardChipClicked");
		Intrinsics.checkNotNullParameter(onClickCard, "onClickCard");
		Intrinsics.checkNotNullParameter(onLinkClicked, "onLinkClicked");
		List modelList = new ArrayList();
		if (uiState.getMultipleChips()) {
			modelList.add(createChipsCarousel(applicationContextService, uiState.getSelectedChip(), onCardChipClicked));
		}

		// Items are built fresh on each call, so every rebuild creates new listener objects.
		modelList.addAll((Collection)createCardSections(applicationContextService, createCardItems(uiState.getVisibleCards(), onClickCard)));
		modelList.addAll((Collection)createLinkModels(linkEpoxyHelper, linksState, onLinkClicked));
		return modelList;
	}

	/**
	 * Wraps the caller's callback so each clicked link is null-checked and then forwarded
	 * unchanged.
	 */
	public static final List createLinkModels(LinkItemsBuilder linkEpoxyHelper, CardListLinksState linksState, final Function1 onLinkClicked) {
		Intrinsics.checkNotNullParameter(linkEpoxyHelper, "linkEpoxyHelper");
		Intrinsics.checkNotNullParameter(linksState, "linksState");
		Intrinsics.checkNotNullParameter(onLinkClicked, "onLinkClicked");
		final class LinkClickCallback extends Lambda implements Function1 {
			LinkClickCallback() {
				super(1);
			}

			public final void onLinkClick(LinkV2 link) {
				Intrinsics.checkNotNullParameter(link, StringLookup.get(9906));
				onLinkClicked.invoke(link);
			}

			@Override
			public Object invoke(Object o) {
				onLinkClick((LinkV2) o);
				return Unit.INSTANCE;
			}
		}
		return createLinkEpoxyModels(linksState, linkEpoxyHelper, new LinkClickCallback());
	}

	/**
	 * Keys a LinkedHashMap by header text, so sections appear in the order their first card is
	 * met. A group is created only when a card is added, so no group is ever empty. Example: cards
	 * [active, expired, active] yield the active title with two cards, then the expired title with
	 * one.
	 */
	private static final Map groupCardsByStatus(ResourceProvider applicationContextService, List cardsWithClickListeners) {
		String activeTitle = applicationContextService.getString(SlotConstants.activeCardsHeader);
		String otherTitle = applicationContextService.getString(SlotConstants.otherCardsHeader);
		String expiredTitle = applicationContextService.getString(SlotConstants.expiredCardsHeader);
		List activeCardStatuses = CollectionsKt.listOf(new CardStatus[]{CardStatus.ACTIVE, CardStatus.RENEWED, CardStatus.REPLACED, CardStatus.NEW_CARD_ORDERED, CardStatus.ORDER_IN_PROCESS});
		Iterable cardIterable = (Iterable)cardsWithClickListeners;
		Map groups = (Map)(new LinkedHashMap());
		Iterator cardIterator = cardIterable.iterator();

		while(cardIterator.hasNext()) {
			Object element = cardIterator.next();
			Pair cardWithListener = (Pair)element;
			// Expired cards first, then active statuses, everything else under the other title.
			String title = ((CardDto)cardWithListener.getFirst()).isExpired() ? expiredTitle : (activeCardStatuses.contains(((CardDto)cardWithListener.getFirst()).getCardStatus()) ? activeTitle : otherTitle);
			Object group = groups.get(title);
			if (group == null) {
				ArrayList newGroup = new ArrayList();
				groups.put(title, newGroup);
				group = (List)newGroup;
			}

			((List)group).add(element);
		}

		return groups;
	}

	private static final List createLinkEpoxyModels(CardListLinksState linksState, LinkItemsBuilder linkEpoxyHelper, Function1 onLinkClicked) {
		// Hands LinkItemsBuilder the links from createLinkItems, the link currently loading from
		// linksState and the callback; the other arguments are fixed values.
		return LinkItemsBuilder.buildLinkItemsWithDefaults(linkEpoxyHelper, createLinkItems(linksState), linksState.getLoadingLink(), 0, false, onLinkClicked, 12, null);
	}
}
