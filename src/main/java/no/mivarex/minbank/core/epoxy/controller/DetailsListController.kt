/*
 * Turns the list given to the controller into Epoxy models. Each time the data is set, buildModels
 * walks the list. A single when picks a model class from each item's runtime type, copies the
 * item's fields into the model through its setters and adds the model to this controller. Kotlin's
 * when takes the first matching branch, so an item whose class fits more than one listed type is
 * built by the earlier branch. EpoxyCompose items go to EpoxyComposeBinder together with this
 * controller. Nothing is kept between builds, and every model is created anew each time.
 */
package no.mivarex.minbank.core.epoxy.controller

import app.card.epoxy.BalanceSummary
import app.card.epoxy.Description
import app.card.epoxy.InfoCard
import app.card.epoxy.Link
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithButton
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PromoCard
import app.card.epoxy.SelectableListItem
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithSwitch
import app.epoxy.HeaderModel
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.ui.EpoxyComposeBinder
import app.ui.models.AccountDetailsModel_
import app.ui.models.DescriptionTextModel
import app.ui.models.ErrorLargeTextModel
import app.ui.models.ErrorPosterModel
import app.ui.models.InfoCardModel_
import app.ui.models.LinkModel
import app.ui.models.LoaderModel
import app.ui.models.PromoCardModel2
import app.ui.models.SelectableItemModel
import app.ui.models.SeparatorCustomModel
import app.ui.models.SeparatorModel2
import app.ui.models.ShimmerModel3
import app.ui.models.TextModel as TextRowModel
import app.ui.models.TextWithSwitchModel
import app.card.epoxy.AlertWithButton
import app.card.epoxy.CardBig
import app.card.epoxy.CardTop
import app.card.epoxy.SingleButtonPrimary
import app.card.epoxy.TextWithEditableText
import app.card.epoxy.Timeline
import app.ui.models.AlertWithButtonModel
import app.ui.models.CardBigModel_
import app.ui.models.CardTopModel_
import app.ui.models.SingleButtonPrimaryModel
import app.ui.models.TextWithEditableTextModel
import app.ui.models.TimelineModel
import com.airbnb.epoxy.TypedEpoxyController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import android.view.View
import app.card.epoxy.HeaderWithDescription
import app.card.epoxy.LoaderSimpleViewModel
import app.card.epoxy.SelectableAccount
import app.card.epoxy.TextWithSubtitle
import app.ui.models.LoaderSimpleModel
import app.ui.models.SelectableAccountModel
import app.ui.models.TextHeaderRightSideModel
import app.ui.models.TitleSubtitleModel_
import app.card.epoxy.ExpandableInfoText
import app.card.epoxy.FooterTextItem
import app.card.epoxy.LinkCard
import app.card.epoxy.LogoIcon
import app.card.epoxy.MarketingTextModel
import app.card.epoxy.TableModel
import app.card.epoxy.TextWithAvatar
import app.ui.models.CardGroupModel
import app.ui.models.ExpandableTextModel_
import app.ui.models.IconWithBackgroundModel
import app.ui.models.LinkCardModel
import app.ui.models.MessageBoxModel
import app.ui.models.SummaryTextModel
import app.ui.models.TextWithAvatarModel

/**
 * The list controller of the detail screens: one model per item, in list order, chosen by the item's type.
 * Subclasses build their own types and hand the rest to this class; an item of a type not listed here adds
 * nothing.
 */
open class DetailsListController : TypedEpoxyController<List<CarouselDefaults>>() {
    /**
     * Models are added in the order of the list, so the on-screen order is the data order. Epoxy
     * matches each new model against the previous build by its id to decide which rows changed.
     */
    override fun buildModels(data: List<CarouselDefaults>?) {
        // A null list returns before anything is added, so the build ends with no models and the
        // list shows nothing. An empty list reaches the same result through the loop.
        data ?: return
        // The index supplies fallback ids, such as "SECTION_HEADER_3" for a header at position 3
        // with a null id, or "LOADER_SIMPLE_2" for a loader at position 2. An id built this way
        // changes when the item moves in the list. The index is also passed to the
        // SelectableAccount click and to the Spacer's setAmounts. Branches whose id comes from
        // item text (LinkCard, Link, PromoCard, TextWithAvatar, SingleButtonPrimary, InfoCard)
        // need that text to differ between items of one list, because Epoxy expects ids to be
        // unique within a build.
        data.forEachIndexed { index, item ->
            when (item) {
                is SectionHeader -> HeaderModel()
                    .id(item.id ?: "SECTION_HEADER_$index")
                    .setHeaderText(item.id)
                    .setShowTopSeparator(item.showTopSeparator)
                    .setShowBottomSeparator(item.showBottomSeparator)
                    .setShowBackground(item.showBackground)
                    .setShowSpinner(item.showLoader)
                    .setInfoText(item.subHeaderText)
                    .setHeaderContentDescription(item.headerAccessibilityText)
                    .setUseMarginsFromLayout(item.symmetricalVerticalMargins)
                    .setButtonText(item.textButtonText)
                    .setButtonListener(item.textButtonClickListener)
                    .setButtonContentDescription(item.textButtonAccessibilityText)
                    .setButtonTooltip(item.textButtonAccessibilityActionHint)
                    .also { add(it) }
                is SelectableAccount -> SelectableAccountModel()
                    .title(item.accountIdentifier)
                    .buttonText(item.title)
                    .description(item.accountNumber)
                    .subtitle(item.balance)
                    .iconResId(item.iconRes)
                    .visible(item.selectable)
                    .enabled(item.externalAccount)
                    .contentDescription(item.accessibilityContentDescription)
                    .label(item.accessibilityActionHint)
                    .loadingState(item.loadingState)
                    // The model hands its click on with its texts, not the row's view: the item's listeners take the view as optional and read neither.
                    .textStyle(item.clickListener?.let { { _: Any?, _: Any? -> (it as (View?, Int) -> Unit)(null, index) } })
                    .also { add(it) }
                is LoaderSimpleViewModel -> LoaderSimpleModel()
                    .id("LOADER_SIMPLE_$index")
                    .accessibilityContentDescription(item.contentDescription)
                    .also { add(it) }
                is TextWithSubtitle -> TitleSubtitleModel_()
                    .setKeys(item.title)
                    .titleText(item.title)
                    .subTitleText(item.subTitle)
                    .accessibilityContentDescription(item.accessibilityContentDescription)
                    .also { add(it) }
                is HeaderWithDescription -> TextHeaderRightSideModel()
                    .also { it.id(item.title ?: "HEADER_WITH_DESCRIPTION_$index") }
                    .setLabel(item.title)
                    .setButtonText(item.rightSideHeader)
                    .setTitle(item.rightSideDescription)
                    .setOnClickListener2(item.onClickListener)
                    .also { add(it) }
                is LinkCard -> LinkCardModel()
                    .also { it.id(item.text) }
                    .imageRes(item.imageRes)
                    .bottomLinkText(item.text)
                    .linkIconRes(item.icon)
                    .backgroundColor(item.backgroundColor)
                    .clickListener(item.onClickListener)
                    .also { add(it) }
                is LogoIcon -> IconWithBackgroundModel()
                    .also { it.id("LOGO_ICON_$index") }
                    .setMarginTop(item.logo)
                    .setWidth(item.logoPadding)
                    .setSymbol(item.contentDescription)
                    .setEnabled(item.contentDescription != null)
                    .also { add(it) }
                is MarketingTextModel -> MessageBoxModel()
                    .also { it.id("MARKETING_TEXT_$index") }
                    .setHint(item.primaryText)
                    .setWarning(item.warningText)
                    .setTitle(item.marketingText)
                    .also { add(it) }
                is ExpandableInfoText -> ExpandableTextModel_()
                    .setTexts(item.title ?: "EXPANDABLE_INFO_$index")
                    .setIconName(item.title)
                    .setOnClick(item.infoMessage)
                    .setIconRes(item.trimLength)
                    .setTitle(item.buttonCollapseText)
                    .setSubtitle(item.buttonExpandText)
                    .also { add(it) }
                is TableModel -> CardGroupModel.CardGroupBuilder(item.tableItems)
                    .apply { item.borderInset?.let { setInset(it) } }
                    .build()
                    .also { it.id("TABLE_$index") }
                    .also { add(it) }
                is TextWithAvatar -> TextWithAvatarModel()
                    .id(item.title)
                    .title(item.title)
                    .avatar(item.avatarModel)
                    .description(item.description)
                    .onClickListener(item.onClickListener)
                    .also { add(it) }
                is FooterTextItem -> SummaryTextModel()
                    .text(item.title ?: "FOOTER_TEXT_$index")
                    .label(item.title)
                    .value(item.description)
                    .subtitle(item.contentDescription)
                    .caption(item.footerTopText)
                    .iconDescription(item.footerBottomText)
                    .also { add(it) }
                is Separator -> SeparatorModel2().setIds(item.hashCode()).also { add(it) }
                is Spacer -> SeparatorCustomModel()
                    .setAmounts(item.sizeRes, item.colorRes, index)
                    .setAmountRes(item.sizeRes)
                    .setResId(item.colorRes)
                    .also { add(it) }
                is ShimmerPlaceholder -> ShimmerModel3()
                    .setLabel("SHIMMER_$index")
                    .setItemCount(item.itemCount)
                    .setShimmerLayout(item.shimmerLayout)
                    .setAccessibilityContentDescription(item.accessibilityContentDescription)
                    .also { add(it) }
                is LoaderViewModel -> LoaderModel()
                    .setText("LOADER_$index")
                    .setCaption(item.getContentDescription())
                    .also { add(it) }
                is TextModel -> TextRowModel()
                    .setTitleWithSpans(item.title ?: "TEXT_$index", item.topText, item.rightSideDescription, item.bottomDescription)
                    .setIconBackgroundColorResource(item.title)
                    .setWarningText2(item.badgeText)
                    .setInfoText2(item.rightTextEmphasised)
                    .setInfoTextSpansText(item.bottomDescription)
                    .setTopText2(item.rightSideDescription)
                    .setTopTextColor(item.rightSideDescriptionColor)
                    .setTitleTextColor(item.rightSideDescriptionColorAttr)
                    .setRightSideTextContentDescription(item.rightSideTextContentDescription)
                    .setTitle7(item.infoText)
                    .setRightSideDescription(item.warningText)
                    .topText(item.topText)
                    .setPaddingTop(item.icon)
                    .iconTint(item.iconTint)
                    .iconChevron(item.iconChevron)
                    .setShowDiagonalLineOverlay(item.showDiagonalLineOverlay)
                    .setAccessibilityContentDescription(item.accessibilityContentDescription)
                    .setAccessibilityActionHint(item.accessibilityActionHint)
                    .setShowIconCircularBackground(item.showIconCircularBackground)
                    .setClearTint(item.clearTint)
                    .setIconCentered(item.isIconCentered)
                    .setExpandableItem(item.isExpandableItem)
                    .setTitleEufStyle(item.eufTitleStyle)
                    .setOnClickListener6(item.onClickListener)
                    .setOnLongClickListener2(item.onLongClickListener)
                    .setPadding4(item.padding)
                    .also { add(it) }
                is MessageWithIcon -> ErrorPosterModel()
                    .id(item.title ?: "MESSAGE_$index")
                    .title(item.title)
                    .message(item.message)
                    .buttonText(item.buttonText)
                    .icon(item.iconRes)
                    .marginTop(item.marginTop)
                    .onClickListener(item.onClickListener)
                    .also { add(it) }
                is MessageWithButton -> ErrorLargeTextModel()
                    .text("MESSAGE_WITH_BUTTON_$index")
                    .title(item.title)
                    .message(item.message)
                    .buttonText(item.buttonText)
                    .clickListener(item.onClickListener)
                    .also { add(it) }
                is Description -> DescriptionTextModel()
                    .setTitle(item.descriptionText)
                    .description(item.descriptionText)
                    .also { add(it) }
                is Link -> LinkModel()
                    .also { it.id(item.text) }
                    .setStatusIconRes(item.linkIcon)
                    .setStatusTextColor(item.navIcon)
                    .setVendorIconRes(item.linkIconTintAttrRes)
                    .setCardHolderName(item.text)
                    .setStatusText(item.infoMessage)
                    .setCardNumberContentDescription(item.warningMessage)
                    .setShowBackground(item.showSpinner)
                    .setCardClickListener(item.onClickListener)
                    .setMaskedCardNumber(item.accessibilityActionHint)
                    .also { add(it) }
                is TextWithSwitch -> TextWithSwitchModel()
                    .id(item.title, item.description)
                    .title(item.title)
                    .description(item.description)
                    .switchState(item.switchState)
                    .switchEnabled(item.switchEnabled)
                    .checkedChangeListener(item.checkChangeListener)
                    .actionProgressState(item.loadingState)
                    .also { add(it) }
                is SelectableListItem -> SelectableItemModel()
                    .key(item.itemId)
                    .title(item.title)
                    .bottomDescription(item.subtitle)
                    .checked(item.selected)
                    .contentDescription(item.contentDescription)
                    .checkedChangedListener(item.clickAction)
                    .also { add(it) }
                is InfoCard -> InfoCardModel_()
                    .also { it.id(item.title + item.description) }
                    .setIconRes(item.icon)
                    .setTitle(item.title)
                    .setDescription(item.description)
                    .setLinks(item.spanList)
                    .setActionHint(item.buttonText)
                    .setAction(item.buttonClickListener)
                    .setEnabled(item.isExternalLinkButton)
                    .also { add(it) }
                is PromoCard -> PromoCardModel2()
                    .also { it.id(item.title) }
                    .title(item.title)
                    .description(item.description)
                    .promoImage(item.promoImage)
                    .buttonText(item.buttonText)
                    .buttonActionIsExternal(item.buttonActionIsExternal)
                    .footerLinkText(item.footerLinkText)
                    .actionProgressState(item.loadingState)
                    .actionListener(item.buttonClickListener)
                    .footerListener(item.footerLinkClickListener)
                    .closeListener(item.closeButtonClickListener)
                    .also { add(it) }
                is BalanceSummary -> AccountDetailsModel_()
                    .id("BALANCE_SUMMARY_$index")
                    .setSelected(item.loading)
                    .setHint(item.balance)
                    .setHeading(item.title)
                    .setAction(item.balanceFooter)
                    .setIcon(item.progress)
                    .setCaption(item.footerDescription1)
                    .setBody(item.footerAmount1)
                    .setLabel(item.footerDescription2)
                    .setTitle(item.footerAmount2)
                    .also { add(it) }
                is CardTop -> CardTopModel_()
                    .accessibilityText(item.cardId)
                    .cardHolderName(item.cardHolderName)
                    .onClickListener(item.onClickListener)
                    .cardStatus(item.cardStatus)
                    .expired(item.expired)
                    .cardTopColorPalette(item.colorPalette)
                    .maskedCardNumber(item.maskedCardNumber)
                    .cardName(item.cardName)
                    .accessibilityContentDescription(item.accessibilityContentDescription)
                    .accessibilityActionHint(item.accessibilityActionHint)
                    .badgeText(item.badgeText)
                    .also { add(it) }
                is CardBig -> CardBigModel_()
                    .also { it.id(item.cardId) }
                    .setLabel(item.formattedMaskedCardNumber)
                    .setBigStatus(item.status)
                    .setHidden(item.isChangingBlockStatus)
                    .setTitle(item.cardStatusText)
                    .setStatusStyle(item.colorPalette)
                    .setDescription(item.messageText)
                    .messageType(item.messageType)
                    .setHeading(item.accessibilityContentDescription)
                    .also { add(it) }
                is Timeline -> TimelineModel()
                    .id("TIMELINE_$index")
                    .title(item.title)
                    .iconRes(item.icon)
                    .description(item.description)
                    .message(item.message)
                    .contentDescription(item.accessibilityContentDescription)
                    .hideVerticalLine(item.lastStep)
                    .status(item.status)
                    .also { add(it) }
                is SingleButtonPrimary -> SingleButtonPrimaryModel()
                    .id(item.buttonText)
                    .setTitle(item.buttonText)
                    .loadingState(item.loadingState)
                    .setLoading(item.enabled)
                    .also { it.callback = item.buttonClickListener }
                    .also { add(it) }
                is AlertWithButton -> AlertWithButtonModel()
                    .setTitle(item.alertText)
                    .setRightText(item.alertText)
                    .setSubtitle(item.buttonText)
                    .setButtonCallback(item.buttonClickListener)
                    .also { add(it) }
                is TextWithEditableText -> TextWithEditableTextModel()
                    .setText9(item.title)
                    .setLabel(item.title)
                    .setHint(item.editableText)
                    .setEnabled3(item.isEnabled)
                    .addTextWatcher(item.textChangeListener)
                    .setOnClickListener5(item.onClickListener)
                    .also { add(it) }
                is EpoxyCompose -> EpoxyComposeBinder.bindEpoxyCompose(this, item)
            }
        }
    }
}
