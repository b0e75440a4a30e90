/*
 * Pairs an account with its balance and the icon, selection, loading and error state a row needs
 * to draw it. Its fields are var, so holders change this state in place, and @Parcelize generates
 * the parceling.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.mivarex.minbank.R

@Parcelize
data class AccountWithBalance(
    val account: AccountDto,
    var balance: BalanceDto? = null,
    var iconRes: Int = R.drawable.symbol_private,
    var iconBackgroundColorRes: Int? = null,
    var iconTintRes: Int? = null,
    var selectable: Boolean = false,
    var balanceIsLoading: Boolean = true,
    var balanceHasFailed: Boolean = false,
    var accountErrorType: ErrorType? = null,
    var balanceErrorType: ErrorType? = null,
    var accountWithBalanceType: AccountWithBalanceType
) : Parcelable
