package app.accounts.epoxy

import app.ui.CustomAction
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Model representing a account with all the necessary info.
 */
internal data class AccountEpoxyModel(
    val accountId: String? = null,
    val accountName: String? = null,
    val accountDescription: String? = null,
    val accountProductType: String? = null,
    val balanceText: String? = null,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
    val transitionName: String? = null,
    val accountNameTextColor: Int? = null,
    val balanceTextColor: Int? = null,
    val iconResource: Int? = null,
    val iconBackgroundColorResource: Int? = null,
    val iconTintResource: Int? = null,
    val auxiliaryIcon: Int? = null,
    val isExternalAccount: Boolean = false,
    val isAccountExpired: Boolean = false,
    val isBalanceFailed: Boolean = false,
    val isBalanceLoading: Boolean = false,
    val accountClickListener: ((AccountEpoxyModel) -> Unit)? = null,
    val actionProviders: Set<@JvmSuppressWildcards CustomAction> = emptySet(),
    var messageBoxMarketing: String? = null,
) : CarouselDefaults()
