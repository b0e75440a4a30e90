/*
 * Builds one Epoxy group from a carousel cell's items. The constructor keeps only the
 * CarouselDefaults items and passes them to the companion's buildModel. buildModel maps each
 * supported item type to its own Epoxy model and drops unsupported items. It can also put
 * separators between rows, then wraps everything in one vertical card layout. The group inflates
 * epoxy_carousel_item_list and holds only that card model, so every row is a child of the card
 * rather than of the group.
 */
package no.mivarex.minbank.core.epoxy.models

import app.accounts.epoxy.AccountEpoxyModel
import app.accounts.epoxy.AddMoreAccountsEpoxyModel
import app.accounts.epoxy.EmptyView
import account.AccountModel_
import account.AccountShimmerModel
import account.AddMoreAccountModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import no.mivarex.minbank.R
import no.mivarex.minbank.R as DesignR
import itemmodels.DetailedListItemModel
import app.ui.models.LinkModel
import app.ui.models.SeparatorModel2 as SeparatorModel2_
import app.ui.models.TextWithLinkModel
import app.ui.models.TextWithSwitchModel
import items.DetailedListItem
import app.card.epoxy.TextWithLinkModel as TextWithLinkItem
import app.card.epoxy.Link
import app.card.epoxy.CellContainer
import app.card.epoxy.TextWithProgress
import app.card.epoxy.TextWithSwitch
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.views.CardVerticalLayoutModel
import no.mivarex.minbank.core.epoxy.models.TextWithProgressModelGenerated as TextWithProgressModel_

/**
 * The models are built in the super constructor arguments, before the instance exists, so only
 * companion functions can be called there.
 */
class ItemListModelGroup(carousel: CellContainer) : EpoxyModelGroup(
    R.layout.epoxy_carousel_item_list,
    buildModel(carousel.items.filterIsInstance<CarouselDefaults>(), carousel.hasSeparators)
) {

    init {
        // Asks Epoxy to save this model's view state when its view is recycled and to restore it
        // when the same id is bound again.
        shouldSaveViewState(true)
    }

    companion object ModelFactory {

        /**
         * Always returns one CardVerticalLayoutModel. An empty or fully unsupported item list
         * still gives a card, just with no children. Example: items Link, an unknown type and
         * DetailedListItem, with separators on, give the children LinkModel, separator,
         * DetailedListItemModel.
         */
        private fun buildModel(
            items: List<CarouselDefaults>,
            addSeparators: Boolean
        ): EpoxyModel<*> {
            // mapNotNull discards items for which createModel returns null, so separators only go
            // between rows that actually render.
            var list: List<EpoxyModel<*>> = items.mapNotNull {
                createModel(it)
            }
            if (addSeparators) {
                list = withSeparators(list)
            }
            // Spacing is zero, so the rows sit flush and the separator models are the only gaps
            // between them.
            return CardVerticalLayoutModel()
                .setSpacingBetweenItems(0)
                .setBackgroundColorRes(DesignR.color.surface_base)
                .setModels(list)
        }

        private fun createModel(carouselDefaults: CarouselDefaults): EpoxyModel<*>? {
            // Kotlin's when takes the first branch whose type check matches, so if an item
            // implements more than one of these types, the earlier branch decides its model.
            return when (carouselDefaults) {
                is Link -> {
                    LinkModel().apply {
                        // The id is the link text alone, so two links with equal text get the same
                        // id.
                        id(carouselDefaults.text)
                        setStatusIconRes(carouselDefaults.linkIcon)
                        setStatusTextColor(carouselDefaults.navIcon)
                        setVendorIconRes(carouselDefaults.linkIconTintAttrRes)
                        setCardHolderName(carouselDefaults.text)
                        setStatusText(carouselDefaults.infoMessage)
                        setShowBackground(carouselDefaults.showSpinner)
                        setCardClickListener(carouselDefaults.onClickListener)
                        setMaskedCardNumber(carouselDefaults.accessibilityActionHint)
                    }
                }
                is AccountEpoxyModel -> {
                    AccountModel_().apply {
                        // Inside apply, the unqualified hashCode() resolves to the new
                        // AccountModel_. An account without an id therefore gets an id based on
                        // the model object rather than on the account.
                        setId(carouselDefaults.accountId ?: hashCode().toString())
                        accountId(carouselDefaults.accountId)
                        accountName(carouselDefaults.accountName)
                        accountDescription(carouselDefaults.accountDescription)
                        balanceText(carouselDefaults.balanceText)
                        accessibilityContentDescription(carouselDefaults.accessibilityContentDescription)
                        accessibilityActionHint(carouselDefaults.accessibilityActionHint)
                        transitionName(carouselDefaults.transitionName)
                        accountNameTextColor(carouselDefaults.accountNameTextColor)
                        balanceTextColor(carouselDefaults.balanceTextColor)
                        iconBackgroundColorResource(carouselDefaults.iconBackgroundColorResource)
                        iconTintResource(carouselDefaults.iconTintResource)
                        externalAccount(carouselDefaults.isExternalAccount)
                        accountExpired(carouselDefaults.isAccountExpired)
                        auxiliaryIcon(carouselDefaults.auxiliaryIcon)
                        balanceFailed(carouselDefaults.isBalanceFailed)
                        balanceLoading(carouselDefaults.isBalanceLoading)
                        accountCallback(carouselDefaults.accountClickListener)
                        messageBoxMarketing(carouselDefaults.messageBoxMarketing)
                    }
                }
                is EmptyView -> {
                    AccountShimmerModel().also {
                        // Because this id is fixed, every EmptyView item in one list gives a
                        // shimmer with the same id. The add-more row below works the same way.
                        it.id("TYPE_ACCOUNT_SHIMMER_VIEW")
                    }
                }
                is AddMoreAccountsEpoxyModel -> {
                    AddMoreAccountModel().apply {
                        setId("TYPE_ADD_MORE_ACCOUNT")
                        iconResource(carouselDefaults.titleResource)
                        clickListener(carouselDefaults.onClickAddMoreAccounts)
                    }
                }
                is TextWithLinkItem -> {
                    TextWithLinkModel().apply {
                        // The id combines the text and the footer text, so changing either one
                        // makes Epoxy treat the row as a different item rather than as an update.
                        setCompositeId(carouselDefaults.text, carouselDefaults.footerText)
                        title(carouselDefaults.text)
                        footerText(carouselDefaults.footerText)
                        iconRes(carouselDefaults.icon)
                        launchIconRes(carouselDefaults.launchIcon)
                        footerIconRes(carouselDefaults.footerLaunchIcon)
                        contentDescription(carouselDefaults.accessibilityActionHint)
                        clickListener(carouselDefaults.onClickListener)
                        launchIconHidden(carouselDefaults.isReserved)
                    }
                }
                is TextWithProgress -> {
                    TextWithProgressModel_().apply {
                        // The id comes from the item's id alone, so two progress rows with the
                        // same id share an id.
                        setIdentifier(carouselDefaults.id)
                        setAccessibilityText(carouselDefaults.title)
                        setButtonText(carouselDefaults.subtitle)
                        setTitle(carouselDefaults.rightSideDescription)
                        setDescriptionText(carouselDefaults.rightSideStatus)
                        setMaxValue(carouselDefaults.icon)
                        setIconResource(carouselDefaults.progress)
                        setProgressText(carouselDefaults.progressTextLeft)
                        setCaptionText(carouselDefaults.progressTextRight)
                        setHintText(carouselDefaults.accessibilityText)
                        setValueText(carouselDefaults.accessibilityActionHint)
                        setBarType(carouselDefaults.sausageBarType)
                        setAnimationDirection(carouselDefaults.animationDirection)
                        setLoadingState(carouselDefaults.loadingState)
                        setLabelText(carouselDefaults.id)
                        setOnClickListener15(carouselDefaults.onClickListener)
                        // The cast to String runs only when a listener exists, because the safe
                        // call skips evaluating its argument when animationListener is null.
                        setTextModel { value: Any? ->
                            carouselDefaults.animationListener?.invoke(value as String)
                        }
                        // The progress only animates when someone listens for it.
                        if (carouselDefaults.animationListener == null) {
                            setProgressVisible(false)
                        } else {
                            setProgressVisible(true)
                        }
                    }
                }
                is TextWithSwitch -> {
                    TextWithSwitchModel().apply {
                        // With the switch state in the id, toggling changes the row's identity.
                        // Title "A", description "B" and state true give the parts A, B, "true".
                        // After the toggle the last part is "false", so Epoxy sees a removal and
                        // an insertion instead of a change.
                        id(carouselDefaults.title, carouselDefaults.description, carouselDefaults.switchState.toString())
                        title(carouselDefaults.title)
                        description(carouselDefaults.description)
                        switchState(carouselDefaults.switchState)
                        switchEnabled(carouselDefaults.switchEnabled)
                        checkedChangeListener(carouselDefaults.checkChangeListener)
                        actionProgressState(carouselDefaults.loadingState)
                    }
                }
                is DetailedListItem -> {
                    DetailedListItemModel().apply {
                        // Only title, description, amount and subtitle form the id. A change to
                        // any other field, such as badgeText or loading, keeps the id, and Epoxy
                        // diffs it as an update of the same row.
                        id(
                            carouselDefaults.title,
                            carouselDefaults.description,
                            carouselDefaults.amountText,
                            carouselDefaults.subtitle
                        )
                        title(carouselDefaults.title)
                        subtitle(carouselDefaults.subtitle)
                        titleColor(carouselDefaults.titleColor)
                        amountText(carouselDefaults.amountText)
                        description(carouselDefaults.description)
                        accessibilityContentDescription(carouselDefaults.accessibilityContentDescription)
                        accessibilityActionHint(carouselDefaults.accessibilityActionHint)
                        iconRes(carouselDefaults.iconRes)
                        iconBackgroundColor(carouselDefaults.iconBackgroundColor)
                        iconTint(carouselDefaults.iconTint)
                        onClickListener(carouselDefaults.onClickListener)
                        badgeText(carouselDefaults.badgeText)
                        showChevron(carouselDefaults.showChevron)
                        secondaryAmountText(carouselDefaults.secondaryAmountText)
                        statusText(carouselDefaults.statusText)
                        statusTextColor(carouselDefaults.statusTextColor)
                        statusIcon(carouselDefaults.statusIcon)
                        amountTextColor(carouselDefaults.amountTextColor)
                        isLoading(carouselDefaults.loading)
                        tagText(carouselDefaults.tagText)
                        dateText(carouselDefaults.dateText)
                        secondaryIcon(carouselDefaults.secondaryIcon)
                        secondaryIconTint(carouselDefaults.secondaryIconTint)
                        showDivider(carouselDefaults.showDivider)
                        isFailed(carouselDefaults.failed)
                        labelText(carouselDefaults.labelText)
                        onLongClickListener(carouselDefaults.onLongClickListener)
                        trailingIcon(carouselDefaults.trailingIcon)
                        transitionName(carouselDefaults.transitionName)
                    }
                }
                else -> null
            }
        }

        // Places a separator between each pair of consecutive models.
        private fun withSeparators(list: List<EpoxyModel<*>>): List<EpoxyModel<*>> {
            // Each model expands to itself plus one separator, unless it is the last model.
            // Example: three models give model0, sep, model1, sep, model2. A single model or an
            // empty list gets no separators.
            return list.flatMapIndexed { index: Int, epoxyModel: EpoxyModel<*> ->
                buildList<EpoxyModel<*>> {
                    add(epoxyModel)
                    if (index != list.lastIndex) {
                        SeparatorModel2_()
                            .apply {
                                // The separator id is the index plus the preceding model's hash
                                // code, added as Int, so a large sum wraps around instead of
                                // failing.
                                id(index + epoxyModel.hashCode())
                                heightRes = R.dimen.separator_height
                            }
                            .run {
                                add(this)
                            }
                    }
                }
            }
        }
    }
}
