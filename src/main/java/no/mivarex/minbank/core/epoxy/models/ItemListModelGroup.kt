package no.mivarex.minbank.core.epoxy.models

import app.accounts.epoxy.AccountEpoxyModel
import app.accounts.epoxy.AddMoreAccountsEpoxyModel
import app.accounts.epoxy.EmptyView
import account.AccountModel2
import account.AccountShimmerModel
import account.AddMoreAccountModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import no.mivarex.minbank.R
import no.mivarex.minbank.R as DesignR
import itemmodels.DetailedListItemModel
import app.ui.models.LinkModel
import itemmodels.SeparatorModel2_
import itemmodels.TextWithLinkModel
import app.ui.models.TextWithSwitchModel
import items.DetailedListItem
import items.Link
import app.card.epoxy.Link2
import items.MessagePaymentFlowBaseModel
import app.card.epoxy.TextWithProgressModel2
import app.card.epoxy.TextWithSwitch
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.views.CardVerticalLayoutModel

/**
 * The group holds a single vertical card layout that contains all item models. The models are
 * built in the super constructor call, before the instance exists, so the builders live in the
 * companion.
 */
class ItemListModelGroup(carousel: MessagePaymentFlowBaseModel) : EpoxyModelGroup(
    R.layout.epoxy_carousel_item_list,
    buildModel(carousel.items, carousel.addSeparators)
) {

    init {
        X5(carousel.saveViewState)
    }

    companion object ModelFactory {

        private fun buildModel(
            items: List<CarouselDefaults>,
            addSeparators: Boolean
        ): EpoxyModel<*> {
            // Items of unknown types become null and are dropped. Separators are added after that,
            // so they only ever sit between models that are shown.
            var list: List<EpoxyModel<*>> = items.mapNotNull {
                createModel(it)
            }
            if (addSeparators) {
                list = withSeparators(list)
            }
            return CardVerticalLayoutModel()
                .setSpacingBetweenItems(0)
                .setBackgroundColorRes(DesignR.color.surface_base)
                .setModels(list)
        }

        /**
         * The first matching `is` branch wins, so if one item type extends another, the subtype
         * must be checked first. Unlisted types return null.
         */
        private fun createModel(carouselDefaults: CarouselDefaults): EpoxyModel<*>? {
            return when (carouselDefaults) {
                is Link2 -> {
                    LinkModel().apply {
                        id(carouselDefaults.text)
                        setStatusIconRes(carouselDefaults.linkIcon)
                        setStatusTextColor(carouselDefaults.navIcon)
                        setVendorIconRes(carouselDefaults.linkIconTintAttrRes)
                        setCardHolderName(carouselDefaults.text)
                        setStatusText(carouselDefaults.infoMessage)
                        setShowBackground(carouselDefaults.showSpinner)
                        setCardClickListener(carouselDefaults.onClickListener)
                        setAccessibilityActionHint(carouselDefaults.accessibilityActionHint)
                    }
                }
                is AccountEpoxyModel -> {
                    AccountModel2().apply {
                        if (id(carouselDefaults.accountId) == null) {
                            id(hashCode())
                        }
                        accountId(carouselDefaults.accountId)
                        accountName(carouselDefaults.accountName)
                        accountDescription(carouselDefaults.accountDescription)
                        balanceText(carouselDefaults.balanceText)
                        accessibilityContentDescription(carouselDefaults.accessibilityContentDescription)
                        accessibilityActionHint(carouselDefaults.accessibilityActionHint)
                        transitionName(carouselDefaults.transitionName)
                        accountNameTextColor(carouselDefaults.accountNameTextColor)
                        // Balance and description colours come from defaults, not from the item.
                        balanceTextColor(defaultBalanceTextColor)
                        accountDescriptionTextColor(defaultAccountDescriptionTextColor)
                        iconBackgroundColorResource(carouselDefaults.iconBackgroundColorResource)
                        iconTintResource(carouselDefaults.iconTintResource)
                        isExternalAccount(carouselDefaults.isExternalAccount)
                        isAccountExpired(carouselDefaults.isAccountExpired)
                        auxiliaryIcon(carouselDefaults.auxiliaryIcon)
                        isBalanceFailed(carouselDefaults.isBalanceFailed)
                        isBalanceLoading(carouselDefaults.isBalanceLoading)
                        accountClickListener(carouselDefaults.accountClickListener)
                        messageBoxMarketing(carouselDefaults.messageBoxMarketing)
                    }
                }
                is EmptyView -> {
                    AccountShimmerModel().also {
                        // Every shimmer placeholder gets this same fixed id, as does every
                        // add-more row below.
                        it.id("TYPE_ACCOUNT_SHIMMER_VIEW")
                    }
                }
                is AddMoreAccountsEpoxyModel -> {
                    AddMoreAccountModel().apply {
                        id("TYPE_ADD_MORE_ACCOUNT")
                        titleResource(carouselDefaults.titleResource)
                        onClickAddMoreAccounts(carouselDefaults.onClickAddMoreAccounts)
                    }
                }
                is Link -> {
                    TextWithLinkModel().apply {
                        // Two links with the same main and link text end up with the same id.
                        id(carouselDefaults.mainText, carouselDefaults.linkText)
                        title(carouselDefaults.mainText)
                        subtitle(carouselDefaults.subtitle)
                        linkText(carouselDefaults.linkText)
                        linkIcon(carouselDefaults.linkIcon)
                        accessibilityActionHint(carouselDefaults.accessibilityActionHint)
                        accessibilityContentDescription(carouselDefaults.accessibilityContentDescription)
                        linkTextClickListener(carouselDefaults.linkTextClickListener)
                        textColor(carouselDefaults.textColor)
                    }
                }
                is TextWithProgressModel2 -> {
                    TextWithProgressModel_().apply {
                        // The id comes from the first text alone, so two progress rows with the
                        // same title share an id.
                        id(carouselDefaults.firstText)
                        title(carouselDefaults.firstText)
                        subtitle(carouselDefaults.secondText)
                        rightDescription(carouselDefaults.rightDescription)
                        rightStatus(carouselDefaults.rightStatus)
                        icon(carouselDefaults.icon)
                        progress(carouselDefaults.progress)
                        progressTextLeft(carouselDefaults.progressTextLeft)
                        progressTextRight(carouselDefaults.progressTextRight)
                        contentDescription(carouselDefaults.contentDescription)
                        accessibilityText(carouselDefaults.accessibilityText)
                        barType(carouselDefaults.barType)
                        animationDirection(carouselDefaults.animationDirection)
                        loadingState(carouselDefaults.loadingState)
                        label(carouselDefaults.label)
                        clickListener(carouselDefaults.onClickListener)
                        // This wrapper is always non-null, so whether the row animates is decided
                        // by the flag below, not by the model's own listener check.
                        listener { value ->
                            carouselDefaults.listener?.invoke(value)
                        }
                        // The progress only animates when someone listens for it.
                        if (carouselDefaults.listener == null) {
                            animated(false)
                        } else {
                            animated(true)
                        }
                    }
                }
                is TextWithSwitch -> {
                    TextWithSwitchModel().apply {
                        // The switch state is part of the id, so toggling it makes Epoxy treat the
                        // row as a different item rather than update it in place.
                        id(carouselDefaults.mainText, carouselDefaults.secondText, carouselDefaults.switchOn.toString())
                        title(carouselDefaults.mainText)
                        subtitle(carouselDefaults.secondText)
                        switchOn(carouselDefaults.switchOn)
                        textWithSwitchListener(carouselDefaults.textWithSwitchListener)
                        accessibilityActionHint(carouselDefaults.accessibilityActionHint)
                        contentDescription(carouselDefaults.contentDescription)
                    }
                }
                is DetailedListItem -> {
                    DetailedListItemModel().apply {
                        // The id is built from these four texts. Items that match on all four
                        // share an id.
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
            // Each model is followed by a separator, except the last one. For example, 3 models
            // give model, sep, model, sep, model (5 entries), and an empty list stays empty.
            return list.flatMapIndexed { index: Int, epoxyModel: EpoxyModel<*> ->
                buildList<EpoxyModel<*>> {
                    add(epoxyModel)
                    if (index != list.lastIndex) {
                        SeparatorModel2_()
                            .apply {
                                // The id is the position plus the hash of the model above. For
                                // example, index 1 and hash 40 give 41. If that model changes, its
                                // separator gets a new id.
                                id(index + epoxyModel.hashCode())
                                heightRes(R.dimen.separator_height)
                            }
                            .run {
                                // Inside run, `this` is the separator, while add is the buildList
                                // receiver's, so the separator goes into the list being built.
                                add(this)
                            }
                    }
                }
            }
        }
    }
}
