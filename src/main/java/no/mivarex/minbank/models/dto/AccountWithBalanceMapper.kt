/*
 * Maps account categories onto the app's account kinds and turns an AccountWithBalance into list
 * models. The two category mappings differ: CHARGECARD and OTHER become
 * AccountWithBalanceType.OTHER but BalanceType.DEBIT. toAccountModel builds a SelectableAccount
 * row, and toSausageBarModel builds a TextWithProgress bar from its arguments alone.
 */
package no.mivarex.minbank.models.dto

import android.view.View
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.entity.type.account.AccountCategory.*
import no.mivarex.eufemia.library.widget.EufemiaSausageBar
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.core.epoxy.models.TextWithProgressModel
import no.mivarex.minbank.models.aws.BalanceType
import app.card.epoxy.SelectableAccount
import app.card.epoxy.TextWithProgress

/**
 * The else branch catches CHARGECARD and OTHER, the only categories not listed.
 */
fun AccountCategory.toAccountWithBalanceType() = when (this) {
    DEPOSIT, PREPAIDCARD -> AccountWithBalanceType.DEBIT
    LOAN, UNSECUREDLOAN -> AccountWithBalanceType.LOAN
    CREDITCARD -> AccountWithBalanceType.CREDIT
    EXTERNAL_UNKNOWN, EXTERNAL_LOAN, EXTERNAL_CONSUMPTION, EXTERNAL_CARD, EXTERNAL_LOCKED_SAVINGS, EXTERNAL_OPEN_SAVINGS -> AccountWithBalanceType.EXTERNAL
    else -> AccountWithBalanceType.OTHER
}

/**
 * Covers all four BalanceType values, so this path never yields OTHER.
 */
fun BalanceType.balanceTypeToAccountWithBalanceType() = when (this) {
    BalanceType.DEBIT -> AccountWithBalanceType.DEBIT
    BalanceType.CREDIT -> AccountWithBalanceType.CREDIT
    BalanceType.LOAN -> AccountWithBalanceType.LOAN
    BalanceType.EXTERNAL -> AccountWithBalanceType.EXTERNAL
}

/**
 * Has no else branch, so a new AccountCategory constant fails to compile here until it is mapped.
 */
fun AccountCategory.toBalanceType() = when (this) {
    DEPOSIT -> BalanceType.DEBIT
    PREPAIDCARD -> BalanceType.DEBIT
    LOAN -> BalanceType.LOAN
    UNSECUREDLOAN -> BalanceType.LOAN
    CREDITCARD -> BalanceType.CREDIT
    EXTERNAL_UNKNOWN, EXTERNAL_LOAN, EXTERNAL_CONSUMPTION, EXTERNAL_CARD, EXTERNAL_LOCKED_SAVINGS, EXTERNAL_OPEN_SAVINGS -> BalanceType.EXTERNAL
    CHARGECARD -> BalanceType.DEBIT
    OTHER -> BalanceType.DEBIT
}

fun AccountWithBalance.toAccountModel(
    accountName: String,
    selectable: Boolean,
    clickListener: ((AccountWithBalance, Boolean) -> Unit)?,
): SelectableAccount {
    // Null when either balance or displayBalance is missing, so the row shows no amount.
    val balanceText =
        this.balance?.displayBalance?.let { formatMoney(it) }
    // Loading wins over failure: with balanceIsLoading and balanceHasFailed both true, the state
    // is LOADING.
    val loadingState = when {
        balanceIsLoading -> LoadingState.LOADING
        balanceHasFailed -> LoadingState.FAILED
        else -> LoadingState.IDLE
    }

    // Uses the selectable argument, not this.selectable. The click adapter drops the view and int,
    // then calls the listener with this object and the selectable value given here.
    return SelectableAccount(
        title = accountName,
        balance = balanceText,
        accountNumber = account.accountNumber,
        accountIdentifier = account.accountIdentifier,
        selectable = selectable,
        iconRes = this.iconRes,
        loadingState = loadingState,
        clickListener = clickListener?.let { listener -> { _: View?, _: Int -> listener(this, selectable) } }
    )
}

/**
 * Reads nothing from the receiver. It passes each argument through, and accessibilityActionHit
 * becomes accessibilityActionHint.
 */
fun AccountWithBalance.toSausageBarModel(
    id: String,
    title: String,
    description: String?,
    status: String?,
    progressTextLeft: String?,
    progressTextRight: String?,
    progress: Int?,
    sausageBarType: EufemiaSausageBar.EufemiaSausageBarType,
    accessibilityText: String? = null,
    accessibilityActionHit: String? = null,
    loadingState: LoadingState,
    clickListener: View.OnClickListener?,
    animationDirection: TextWithProgressModel.TextWithProgressAnimationDirection?,
    animationListener: ((String) -> Unit)?,
): TextWithProgress {
    return TextWithProgress(
        id = id,
        title = title,
        rightSideDescription = description,
        rightSideStatus = status,
        progressTextLeft = progressTextLeft,
        progressTextRight = progressTextRight,
        accessibilityText = accessibilityText,
        accessibilityActionHint = accessibilityActionHit,
        progress = progress,
        sausageBarType = sausageBarType,
        loadingState = loadingState,
        onClickListener = clickListener,
        animationDirection = animationDirection,
        animationListener = animationListener,
    )
}

/** The balance type of this category, under the name the account details use. */
fun AccountCategory.toBalanceCategory() = toBalanceType()
