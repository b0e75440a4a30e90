/*
 * Turns a list of profile screen items into Epoxy models, one branch per item type, and adds each
 * model in the same order as the input list, so the list order is the on-screen order. Each branch
 * creates a fresh model, copies the item's fields onto it through the model's setters and adds it.
 * Several item types fix their span size at 2. Compose items are passed to a shared binder
 * together with this controller instead of getting a model here. Nothing is kept between builds:
 * every call rebuilds the whole model list from the data it receives.
 */
package no.mivarex.minbank.core.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import app.epoxy.HeaderModel as HeaderModel_
import app.epoxy.LottieAnimationModel as LottieAnimationModel_
import app.ui.EpoxyComposeBinder
import app.card.epoxy.Description
import app.card.epoxy.Link
import app.card.epoxy.MarketingStandaloneContextualModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PlaceholderModel
import app.card.epoxy.Separator
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.card.epoxy.TextModel
import app.items.BorderedSpacing
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.ui.models.DescriptionTextModel as DescriptionTextModel_
import app.ui.models.ErrorPosterModel as ErrorPosterModel_
import app.ui.models.LinkModel as LinkModel_
import app.ui.models.LoaderAgreementsDetailsModel as LoaderAgreementsDetailsModel_
import app.ui.models.MarketingStandaloneContextualModel as MarketingStandaloneContextualModel_
import app.ui.models.SeparatorCustomModel as SeparatorCustomModel_
import app.ui.models.SeparatorModel2 as SeparatorModel_
import app.ui.models.ShimmerModel3 as ShimmerModel_
import app.ui.models.TextModel as TextModel_
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.accounts.view.CenteredTextWithImage
import app.accounts.view.ProfileAccounts
import app.accounts.view.ProfileHeader
import app.accounts.view.TextWithTextButtonRight
import ui.models.CenteredTextWithImageModel as CenteredTextWithImageModel_
import ui.models.ProfileAccountsModel as ProfileAccountsModel_
import ui.models.ProfileHeaderModel as ProfileHeaderModel_
import ui.models.TextWithTextButtonRightModel as TextWithTextButtonRightModel_
import strings.StringLookup

/**
 * Typed on the whole item list: callers hand a new list to the controller, and Epoxy runs
 * buildModels with it and diffs the result against the previous build.
 */
class ProfileListController : TypedEpoxyController<List<CarouselDefaults>>() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        // Null data adds no models, so the rendered list becomes empty. An empty list ends the
        // same way, because the loop below runs zero times.
        data ?: return
        for (item in data) {
            // An item whose runtime type matches none of these branches adds nothing. The first
            // matching type check wins.
            when (item) {
                is CenteredTextWithImage -> CenteredTextWithImageModel_()
                    .apply {
                        id(item.id)
                        setText(item.text)
                        setDrawableRes(item.imageRes)
                        setContentDescription(item.contentDescription)
                        // The callback ignores the total span count, the position and the item
                        // count, so this model always takes 2 spans. In a 2-span grid that is a
                        // full row; in a 4-span grid it is half a row.
                        spanSizeOverride { _, _, _ -> 2 }
                        setOnClickAction(item.clickListener)
                    }.also { add(it) }
                is ProfileHeader -> ProfileHeaderModel_()
                    .apply {
                        // The id combines title and subtitle, so two headers with the same pair
                        // share an id, and a change in either value gives a new id.
                        id(item.title, item.subTitle)
                        title(item.title)
                        subTitle(item.subTitle)
                        initials(item.initials)
                        accessibilityText(item.accessibilityText)
                        accessibilityTitleActionText(item.accessibilityActionHint)
                        imageUrl(item.imageUrl)
                        backgroundRes(item.backgroundRes)
                        backgroundColor(item.backgroundColor)
                        showBottomSeparator(item.showBottomSeparator)
                        onClick(item.clickListener)
                        onSecondaryClick(item.imageClickListener)
                        onDeleteClick(item.uploadImageListener)
                        spanSizeOverride { _, _, _ -> 2 }
                    }.also { add(it) }
                is TextWithTextButtonRight -> TextWithTextButtonRightModel_()
                    .apply {
                        // The title serves both as id and as displayed title, so two rows with the
                        // same title share an id.
                        withId(item.title)
                        withTitle(item.title)
                        withTextButtonText(item.textButtonText)
                        withTextButtonAccessibilityText(item.textButtonAccessibilityText)
                        withTextButtonActionAccessibilityText(item.textButtonAccessibilityActionHint)
                        withIcon(item.icon)
                        withTextButtonInactiveColor(item.textButtonInactiveColor)
                        withTextButtonActiveColor(item.textButtonActiveColor)
                        withTextButtonListener(item.textButtonClickListener)
                    }.also { add(it) }
                is Separator -> SeparatorModel_().id(item.hashCode()).apply { spanSizeOverride { _, _, _ -> 2 } }.also { add(it) }
                is Spacer -> SeparatorCustomModel_()
                    .apply {
                        // Size and color resources together form the id, so spacers that differ in
                        // either value get different ids.
                        id(item.sizeRes, item.colorRes)
                        setAmountRes(item.sizeRes)
                        setResId(item.colorRes)
                        spanSizeOverride { _, _, _ -> 2 }
                    }.also { add(it) }
                is SectionHeader -> HeaderModel_()
                    .apply {
                        // Only the section header's id field is read here, and it is used as the
                        // displayed header text. No model id is set in this branch.
                        setHeaderText(item.id)
                        setShowTopSeparator(item.showTopSeparator)
                        setShowBottomSeparator(item.showBottomSeparator)
                    }.also { add(it) }
                is PlaceholderModel -> LoaderAgreementsDetailsModel_()
                    .apply {
                        // Nothing is read from the item, so every placeholder shows the same
                        // looked-up string.
                        text(StringLookup.get(12068))
                    }.also { add(it) }
                is ShimmerPlaceholder -> ShimmerModel_()
                    .apply {
                        // The item count feeds both the dimensions and the number of shimmer rows.
                        setDimensions(item.itemCount)
                        setItemCount(item.itemCount)
                        setShimmerLayout(item.shimmerLayout)
                        setAccessibilityContentDescription(item.accessibilityContentDescription)
                    }.also { add(it) }
                is MessageWithIcon -> ErrorPosterModel_()
                    .apply {
                        title(item.title)
                        message(item.message)
                        buttonText(item.buttonText)
                        marginTop(item.marginTop)
                        icon(item.iconRes)
                        onClickListener(item.onClickListener)
                    }.also { add(it) }
                is Description -> DescriptionTextModel_()
                    .apply {
                        description(item.descriptionText)
                        titleText(item.descriptionText)
                    }.also { add(it) }
                is ProfileAccounts -> ProfileAccountsModel_()
                    .apply {
                        // The account number is both the id and the displayed number, so two
                        // entries with one account number share an id.
                        id(item.accountNumber)
                        accountName(item.accountName)
                        accountNumber(item.accountNumber)
                        accessibilityContentDescription(item.accessibilityContentDescription)
                        accessibilityActionHint(item.accessibilityActionHint)
                        icon(item.icon)
                        checked(item.isChecked)
                        // At runtime the cast only checks that the listener is a two-argument
                        // function; the Boolean and String argument types are erased and not
                        // checked here. Because the target type is nullable, a null listener
                        // passes through as null.
                        @Suppress("UNCHECKED_CAST")
                        onSelectionChanged(item.selectionListener as Function2<Boolean, String, Unit>?)
                    }.also { add(it) }
                is BorderedSpacing -> LottieAnimationModel_()
                    .apply {
                        // The size resource is both the id and the vertical margin, so two
                        // spacings of the same size share an id.
                        id(item.size)
                        verticalMarginRes(item.size)
                        borderInset(item.borderInset)
                        spanSizeOverride { _, _, _ -> 2 }
                    }.also { add(it) }
                is MarketingStandaloneContextualModel -> MarketingStandaloneContextualModel_()
                    .apply {
                        setTitle(item.title)
                        setButtonText(item.title)
                        setDescription(item.description)
                        setIconRes(item.icon)
                        setTitleText(item.secondaryButtonText)
                        setLinkText(item.secondaryButtonActionHint)
                        // The close and secondary listeners are passed straight through from the
                        // item, which owns what they do.
                        setCloseAction(item.closeButtonListener)
                        setSecondaryAction(item.secondaryButtonListener)
                        spanSizeOverride { _, _, _ -> 2 }
                    }.also { add(it) }
                is Link -> LinkModel_()
                    .apply {
                        setCardHolderName(item.text)
                        setStatusIconRes(item.linkIcon)
                        setStatusTextColor(item.navIcon)
                        setVendorIconRes(item.linkIconTintAttrRes)
                        // The link text doubles as the model id.
                        id(item.text)
                        setStatusText(item.infoMessage)
                        setShowBackground(item.showSpinner)
                        setCardClickListener(item.onClickListener)
                        setMaskedCardNumber(item.accessibilityActionHint)
                    }.also { add(it) }
                is TextModel -> TextModel_()
                    .apply {
                        setTitleWithSpans(item.title, item.topText)
                        setIconBackgroundColorResource(item.title)
                        setWarningText2(item.topText)
                        setRightSideDescriptionColor(item.topTextColor)
                        setOnClickListener6(item.onClickListener)
                    }.also { add(it) }
                is EpoxyCompose -> EpoxyComposeBinder.bindEpoxyCompose(this, item)
            }
        }
    }
}
