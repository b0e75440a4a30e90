/*
 * Builds a scrolling list from carousel items. An invisible sticky marker comes first, then one
 * row per item chosen by runtime type: headers, text rows, info and promo cards, shimmer, loading
 * and error states, links, descriptions and Compose items. As a TypedEpoxyController, it rebuilds
 * whenever setData is called. Items of any type not matched produce no row, since there is no
 * fallback branch and no parent controller to defer to.
 */
package no.mivarex.minbank.core.epoxy.controller

import app.accounts.view.TextWithTextButtonRight
import com.airbnb.epoxy.TypedEpoxyController
import app.ui.EpoxyComposeBinder
import epoxymodels.descriptionTextModel
import epoxymodels.errorLargeTextModel
import epoxymodels.headerWithTextAndIconModel
import epoxymodels.infoCardModel2
import epoxymodels.invisibleStickyViewModel
import epoxymodels.linkModel
import epoxymodels.loaderModel
import epoxymodels.promoCardModel2
import epoxymodels.shimmerModel
import epoxymodels.textModelModel
import headermodels.headerModel
import ui.models.textWithTextButtonRightModel
import app.card.epoxy.Description
import app.card.epoxy.HeaderWithIconAndText
import app.card.epoxy.InfoCard
import app.card.epoxy.Link
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithButton
import app.card.epoxy.PromoCard
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.TextModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.items.EpoxyCompose
import app.items.SectionHeader
import strings.StringLookup

class InsuranceListController : TypedEpoxyController<List<CarouselDefaults>?>() {

    override fun buildModels(data: List<CarouselDefaults>?) {
        // The marker is added before the loop, so it is the first model on every build, even when
        // data is null or empty.
        invisibleStickyViewModel { setKey(StringLookup.a(7306)) }
        // Rows follow list order, and a null list leaves only the marker.
        data?.forEach { item ->
            when (item) {
                is SectionHeader -> {
                    // The header text doubles as the id, so headers in one list need distinct
                    // text.
                    headerModel {
                        id(item.id)
                        setHeaderText(item.id)
                        setShowTopSeparator(item.showTopSeparator)
                        setShowBottomSeparator(item.showBottomSeparator)
                    }
                }
                is TextModel -> {
                    textModelModel {
                        // All four text fields form the id, so an edit to any of them gives the
                        // row a new identity.
                        id(item.title, item.rightSideDescription, item.bottomDescription, item.topText)
                        setIconBackgroundColorResource(item.title)
                        setWarningText2(item.topText)
                        setInfoText2(item.rightTextEmphasised)
                        setInfoTextSpansText(item.bottomDescription)
                        setTopText2(item.rightSideDescription)
                        setTopTextColor(item.rightSideDescriptionColor)
                        setTitleTextColor(item.rightSideDescriptionColorAttr)
                        setRightSideTextContentDescription(item.rightSideTextContentDescription)
                        setTitle7(item.infoText)
                        setPaddingTop(item.icon)
                        setIconCentered(item.showDiagonalLineOverlay)
                        setAccessibilityContentDescription(item.accessibilityContentDescription)
                        setAccessibilityActionHint(item.accessibilityActionHint)
                        setShowIconCircularBackground(item.clearTint)
                        setExpandableItem(item.isIconCentered)
                        iconChevron(item.iconChevron)
                        setOnClickListener6(item.onClickListener)
                        setTitleEufStyle(item.eufTitleStyle)
                        setOnLongClickListener2(item.onLongClickListener)
                        setPadding4(item.padding)
                    }
                }
                is InfoCard -> {
                    infoCardModel2 {
                        // The id is the two values joined. When both are strings, different pairs
                        // can meet: title "ab" with description "c" and title "a" with "bc" both
                        // give "abc".
                        id(item.title + item.description)
                        setIconRes(item.icon)
                        setTitle(item.title)
                        setDescription(item.description)
                        setLinks(item.spanList)
                        setActionHint(item.buttonText)
                        setAction(item.buttonClickListener)
                        setEnabled(item.isExternalLinkButton)
                    }
                }
                is PromoCard -> {
                    promoCardModel2 {
                        // The title is the id, so two promo cards with one title would share an
                        // id.
                        id(item.title)
                        title(item.title)
                        description(item.description)
                        promoImage(item.promoImage)
                        buttonText(item.buttonText)
                        buttonActionIsExternal(item.buttonActionIsExternal)
                        actionProgressState(item.loadingState)
                        footerLinkText(item.footerLinkText)
                        actionListener(item.buttonClickListener)
                        footerListener(item.footerLinkClickListener)
                        closeListener(item.closeButtonClickListener)
                    }
                }
                is ShimmerPlaceholder -> {
                    shimmerModel {
                        // A constant id allows one shimmer row per build. The error, icon header
                        // and loader rows below follow the same rule with their own constant ids.
                        id("SHIMMER_VIEW")
                        setShimmerLayout(item.shimmerLayout)
                        setItemCount(item.itemCount)
                        setAccessibilityContentDescription(item.accessibilityContentDescription)
                    }
                }
                is MessageWithButton -> {
                    errorLargeTextModel {
                        // Fixed id, so at most one error row can appear in a list.
                        id("TYPE_ERROR_LARGE_TEXT")
                        title(item.title)
                        message(item.message)
                        buttonText(item.buttonText)
                        clickListener(item.onClickListener)
                    }
                }
                is HeaderWithIconAndText -> {
                    headerWithTextAndIconModel {
                        // Fixed id, so at most one icon header can appear per build.
                        id("HEADER_WITH_TEXT_AND_ICON")
                        infoText(item.text)
                        show(item.description)
                        description(item.infoText)
                        icon(item.icon)
                        showDiagonalLineOverlay(item.showDiagonalLineOverlay)
                    }
                }
                is TextWithTextButtonRight -> {
                    textWithTextButtonRightModel {
                        // withId takes the title, so each such row needs a distinct title.
                        withId(item.title)
                        withTitle(item.title)
                        withTextButtonText(item.textButtonText)
                        withTextButtonAccessibilityText(item.textButtonAccessibilityText)
                        withTextButtonActionAccessibilityText(item.textButtonAccessibilityActionHint)
                        withIcon(item.icon)
                        withTextButtonInactiveColor(item.textButtonInactiveColor)
                        withTextButtonActiveColor(item.textButtonActiveColor)
                        withTextButtonListener(item.textButtonClickListener)
                    }
                }
                is LoaderViewModel -> {
                    loaderModel {
                        // Fixed id, so at most one loader row per build.
                        id("LOADING_VIEW_TYPE")
                        setCaption(item.contentDescription)
                    }
                }
                is Description -> {
                    descriptionTextModel {
                        // The item's hash code is the id, so descriptions with equal hash codes
                        // would share an id.
                        id(item.hashCode().toLong())
                        description(item.descriptionText)
                    }
                }
                is Link -> {
                    linkModel {
                        // The link text is the id, so two links with the same text would share an
                        // id.
                        id(item.text)
                        setStatusIconRes(item.linkIcon)
                        setStatusTextColor(item.navIcon)
                        setVendorIconRes(item.linkIconTintAttrRes)
                        setCardHolderName(item.text)
                        setStatusText(item.infoMessage)
                        setCardNumberContentDescription(item.warningMessage)
                        setShowBackground(item.showSpinner)
                        setCardClickListener(item.onClickListener)
                        setMaskedCardNumber(item.accessibilityActionHint)
                    }
                }
                is EpoxyCompose -> EpoxyComposeBinder.bindEpoxyCompose(this, item)
            }
        }
    }
}
