package no.mivarex.minbank.features.fenvirix

import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.flow.screens.ExternalProviderDirections
import app.navigation2.DetailsNavigator
import no.mivarex.minbank.R
import no.mivarex.minbank.features.overview.BalanceViewModel
import no.mivarex.minbank.models.aws.BalanceType
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.AccountWithBalanceType
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.util.CustomSnackbar
import status.Resource
import ui.binding.CoordinatorAppBarInflatingBinding

// Written from their caller, the loans overview (FenviRixFragment): the members it calls under
// names that its classes lack, each over the member that does that work.

/** The default balances (credit, debit, loan): each emission is one type's list, paired with its type. */
@Suppress("UNCHECKED_CAST")
fun BalanceViewModel.getBalances(forceUpdate: Boolean): LiveData<Resource<Pair<List<BalanceDto>, BalanceType>>> =
    loadDefaultBalances(forceUpdate) as LiveData<Resource<Pair<List<BalanceDto>, BalanceType>>>

/** Where the account's balance comes from. */
val AccountWithBalance.balanceOrigin: AccountWithBalanceType
    get() = accountWithBalanceType

var AccountWithBalance.isLoading: Boolean
    get() = balanceIsLoading
    set(value) { balanceIsLoading = value }

var AccountWithBalance.hasBalanceError: Boolean
    get() = balanceHasFailed
    set(value) { balanceHasFailed = value }

val CoordinatorAppBarInflatingBinding.swipeRefreshLayout
    get() = refreshLayout

fun CustomSnackbar.Companion.make(parent: android.view.View, @StringRes resId: Int, duration: Int): CustomSnackbar =
    createWithTitle(parent, resId, duration)

/** A consumer-finance (unsecured loan) link, opened as a deep link. */
fun DetailsNavigator.openTalteZoLink(navController: NavController, link: String) =
    navController.navigate(Uri.parse(link))

fun DetailsNavigator.openLegacyTalteZoLink(navController: NavController, link: String) =
    navController.navigate(Uri.parse(link))

fun DetailsNavigator.openFenviRixLink(navController: NavController, link: String) =
    navController.navigate(Uri.parse(link))

/** Opens the link in the custom-tab launcher. */
fun ExternalProviderDirections.Companion.openLink(link: String): NavDirections = object : NavDirections {
    override val actionId: Int = R.id.action_global_open_link
    override val arguments: Bundle = Bundle().apply { putString("url", link) }
}
