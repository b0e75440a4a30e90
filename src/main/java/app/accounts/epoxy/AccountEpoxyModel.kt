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
) : CarouselDefaults() {
    /**
     * The shape the enable-external-account list builds an external account's row in: its title
     * (alias or default title) and subtitle, the swiped account's id, the balance and its line
     * (read as the row's description), the provider's logo on its background and the country's
     * flag. The list's other settings (key, style, portfolio, selection, bubble, swipe) have no
     * field here.
     */
    constructor(
        title: String?,
        subtitle: String?,
        swipeId: String?,
        key: String?,
        iconBackground: Int?,
        style: Int?,
        accountName: String?,
        logoRes: Int?,
        countryFlagRes: Int?,
        mainPortfolio: Boolean,
        paymentModel: Boolean,
        isSelected: Boolean,
        expanded: Boolean,
        supportSwipe: ((String) -> Unit)?,
        bubbleText: String?,
        bubbleStyle: Int?,
        balance: String?,
        availableBalance: String?,
        clipped: String?,
    ) : this(
        accountId = swipeId,
        accountName = title,
        accountDescription = subtitle,
        balanceText = balance,
        accessibilityContentDescription = clipped,
        iconResource = logoRes,
        iconBackgroundColorResource = iconBackground,
        auxiliaryIcon = countryFlagRes,
        isExternalAccount = true,
    )
}
