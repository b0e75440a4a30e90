package no.mivarex.minbank.features.accounts.torriTro

import androidx.lifecycle.LiveData
import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.features.overview.OverviewAccountsViewModel
import no.mivarex.minbank.models.dto.AccountDto
import status.Resource
import ui.binding.CoordinatorRecyclerBinding
import ui.binding.ToolbarFormBinding

/*
 * The names TorriTroFragment reads on its layout's bindings, on the accounts and on the overview's accounts view
 * model, each the value that the class holds under its own name (written from that caller).
 */

/** The screen's collapsing header (torri_tro: CoordinatorRecyclerBinding's toolbar form). */
internal val CoordinatorRecyclerBinding.inclAppCollapsingToolbar: ToolbarFormBinding get() = toolbarForm

/** The header's app bar, and the title shown in the collapsed toolbar (the form's one other text view). */
internal val ToolbarFormBinding.appbar: EufemiaAppBarLayout get() = appBar
internal val ToolbarFormBinding.tvToolBar: EufemiaTextView get() = labelText

/** The customer's own position of the account in the lists. */
internal val AccountDto.sortOrder: Int? get() = userSortingOrder

/**
 * A copy with the customer's position, visibility and front-page (prioritised) flag set: the account row's
 * show/hide switch. The account's other fields stay.
 */
internal fun AccountDto.copy(sortOrder: Int?, visible: Boolean, visibleOnDashboard: Boolean): AccountDto =
    copy(userSortingOrder = sortOrder, isVisible = visible, isPrioritized = visibleOnDashboard)

/** The external providers' accounts (all providers, from the cache when it holds them). */
@Suppress("UNCHECKED_CAST")
internal fun OverviewAccountsViewModel.fetchAccounts(): LiveData<Resource<List<AccountDto>>> =
    getAccountsLiveDataForProvider() as LiveData<Resource<List<AccountDto>>>

/** The bank's own accounts, of which the screen lists the credit cards and deposit accounts. */
@Suppress("UNCHECKED_CAST")
internal fun OverviewAccountsViewModel.fetchCreditAndDepositAccounts(): LiveData<Resource<List<AccountDto>>> =
    getAccountsLiveData() as LiveData<Resource<List<AccountDto>>>
