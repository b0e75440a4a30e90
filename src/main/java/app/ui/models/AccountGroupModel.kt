/*
 * Builds one collapsible account card as an Epoxy model group. The companion turns each
 * CarouselDefaults item into a concrete account model by its runtime type. It wraps those models
 * in a single RecyclerViewModel, with a divider decoration and the given ItemTouchHelper, and that
 * model becomes the group's only child. On bind, the card button flips the instance's expanded
 * flag, reports the new value to the listener, and rotates the arrow and announces the state to
 * accessibility services. The expanded flag changes only through that click, and every bind
 * redraws the arrow from the current flag.
 */
package app.ui.models

import android.animation.ObjectAnimator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import account.AccountModel_
import account.AccountShimmerModel
import account.AddMoreAccountModel
import account.EmptyAccountModel
import account.MarketingAccountPlaceholderModel
import account.PartialAccountModel
import account.ShowHideAccountModel
import app.accounts.epoxy.AccountEpoxyModel
import app.accounts.epoxy.AccountFailureView
import app.accounts.epoxy.AddMoreAccountsEpoxyModel
import app.accounts.epoxy.EmptyView
import app.accounts.epoxy.MarketingAccountPlaceholder
import app.accounts.epoxy.SingleActionView
import app.accounts.epoxy.TitleDescriptionView
import app.card.epoxy.LoaderViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import strings.StringLookup
import no.mivarex.minbank.R
import app.ui.binding.CardButtonBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.views.RecyclerViewModel

/**
 * modelList and itemTouchHelper are used only to build the child model during construction;
 * listener and expanded are kept for later binds and clicks.
 */
internal class AccountGroupModel(
    modelList: List<CarouselDefaults>,
    private var listener: ((expanded: Boolean) -> Unit)?,
    private var expanded: Boolean,
    itemTouchHelper: ItemTouchHelper
) :
    EpoxyModelGroup(
        R.layout.account_group,
        buildCardModel(
            modelList,
            itemTouchHelper
        )
    ) {

    init {
        // Every instance uses the same fixed id, so Epoxy diffing sees a rebuilt group as the same
        // item rather than as a new one.
        id("ACCOUNT_MODEL_GROUP")
    }

    override fun bind(holder: ModelGroupHolder) {
        // The children are bound first; the card button binding is then taken from the same root
        // view.
        super.bind(holder)

        CardButtonBinding.bind(holder.rootView).apply {
            closeButton.setOnClickListener {
                // The flag is flipped before the listener runs, so the listener gets the new
                // state; the arrow is animated after that, so it also reads the new value.
                expanded = !expanded
                listener?.invoke(expanded)
                animateArrow(this)
            }
            ViewCompat.setAccessibilityHeading(text, true)
            closeButton.contentDescription =
                holder.rootView.context.resources.getString(R.string.accessibility_toggle)
            // Running the animation on bind makes the arrow match the stored flag when a view is
            // created or recycled, for example rotated to 180 when expanded is true.
            animateArrow(this)
        }
    }

    private fun animateArrow(binding: CardButtonBinding) {
        binding.closeButton.run {
            // ofFloat with a single value animates from the view's current rotation to the target,
            // so a collapse animates 180 to 0; if the view is already at the target, nothing
            // visibly moves.
            ObjectAnimator.ofFloat(this, "rotation", if (expanded) 180f else 0f).start()

            val contentDescription = if (expanded) {
                context.resources.getString(R.string.accessibility_expanded)
            } else {
                context.resources.getString(R.string.accessibility_collapsed)
            }

            // The announcement is made on every call, which includes each bind as well as each
            // click.
            announceForAccessibility(contentDescription)
        }
    }

    companion object {
        /**
         * Appends one model per supported input to items, keeping input order; any type not
         * matched by the when below adds nothing, so an empty or fully unsupported list leaves
         * items unchanged.
         */
        private fun addModels(modelList: List<CarouselDefaults>, items: MutableList<EpoxyModel<*>>) {

            modelList.forEach {
                when (it) {
                    is AccountEpoxyModel -> {
                        AccountModel_().apply {
                            // The model id comes from accountProductType, while accountId is set
                            // as a separate attribute.
                            setId(it.accountProductType)
                            accountId(it.accountId)
                            accountName(it.accountName)
                            accountDescription(it.accountDescription)
                            balanceText(it.balanceText)
                            accountNameTextColor(it.accountNameTextColor)
                            balanceTextColor(it.balanceTextColor)
                            accessibilityActionHint(it.accessibilityActionHint)
                            accessibilityContentDescription(it.accessibilityContentDescription)
                            transitionName(it.transitionName)
                            iconTintResource(it.iconTintResource)
                            auxiliaryIcon(it.auxiliaryIcon)
                            iconBackgroundColorResource(it.iconBackgroundColorResource)
                            iconResource(it.iconResource)
                            externalAccount(it.isExternalAccount)
                            balanceFailed(it.isBalanceFailed)
                            balanceLoading(it.isBalanceLoading)
                            accountExpired(it.isAccountExpired)
                            accountCallback(it.accountClickListener)
                            accountActionProviders(it.actionProviders)
                            messageBoxMarketing(it.messageBoxMarketing)
                            items.add(this)
                        }
                    }

                    is MarketingAccountPlaceholder -> {
                        MarketingAccountPlaceholderModel().apply {
                            setStringIds(it.title, it.promotionText)
                            title(it.title)
                            description(it.promotionText)
                            iconResource(it.iconResource)
                            // The callbacks are read when a click happens, not when the model is
                            // built; if a callback is null, the click does nothing.
                            secondaryClick { it.closeButton?.invoke() }
                            buttonText(it.genericButtonText)
                            primaryClick { it.genericButton?.invoke() }
                            items.add(this)
                        }
                    }

                    is TitleDescriptionView -> {
                        EmptyAccountModel().apply {
                            setStringId(StringLookup.get(1779))
                            setDescription(it.description)
                            setTitle(it.title)
                            items.add(this)
                        }
                    }

                    is AccountFailureView -> {
                        PartialAccountModel().apply {
                            // Fixed string ids mean that two inputs of the same type in one list
                            // get the same identity.
                            setStringId("TYPE_PARTIAL_ACCOUNT")
                            setErrorMessage(it.errorMessage)
                            setRetryClick(it.onItemClickListener)
                            items.add(this)
                        }
                    }

                    is SingleActionView -> {
                        ShowHideAccountModel().apply {
                            setTitle("TYPE_SHOW_HIDE_ACCOUNT")
                            setOnShowHideListener(it.button)
                            items.add(this)
                        }
                    }

                    is EmptyView -> {
                        AccountShimmerModel().apply {
                            id("TYPE_ACCOUNT_SHIMMER_VIEW")
                            items.add(this)
                        }
                    }

                    is AddMoreAccountsEpoxyModel -> {
                        AddMoreAccountModel().apply {
                            id("TYPE_ADD_MORE_ACCOUNT")
                            setIconResource(it.titleResource)
                            setClickListener(it.onClickAddMoreAccounts)
                            items.add(this)
                        }
                    }

                    is LoaderViewModel -> {
                        // A LoaderViewModel becomes a shimmer model that carries only its
                        // accessibility description.
                        ShimmerModel3().apply {
                            setLabel("TYPE_ACCOUNT_SHIMMER")
                            setAccessibilityContentDescription(it.contentDescription)
                            items.add(this)
                        }
                    }

                    else -> {}
                }
            }
        }

        /**
         * This runs inside the superclass constructor argument, before any instance state exists,
         * which is why it lives in the companion and takes everything as parameters.
         */
        private fun buildCardModel(
            modelList: List<CarouselDefaults>,
            helper: ItemTouchHelper
        ): EpoxyModel<*> {
            val models = mutableListOf<EpoxyModel<*>>()
            addModels(modelList, models)

            // The decoration factory's argument must be a Context, because the cast throws
            // otherwise; the value 1 is DividerItemDecoration.VERTICAL, which draws a divider
            // between stacked rows.
            return RecyclerViewModel()
                .setStringId("ACCOUNT_CARD_MODEL")
                .setDecorationFactory { context: Any? ->
                    DividerItemDecoration(
                        context as android.content.Context,
                        1
                    )
                }
                .setItemTouchHelper(
                    helper
                )
                .setModelList(models)
        }
    }
}
