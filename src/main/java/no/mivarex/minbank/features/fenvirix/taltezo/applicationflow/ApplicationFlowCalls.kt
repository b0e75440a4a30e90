package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import android.app.Activity
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import no.mivarex.eufemia.library.widget.EufemiaProgressBar
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.features.overview.BalanceViewModel
import no.mivarex.minbank.models.aws.BalanceType
import status.Resource
import ui.binding.AppBarHeaderBinding
import ui.binding.AppBarTitleBinding
import ui.binding.LoadingStateBinding
import ui.binding.MainPageBinding
import ui.binding.ToolbarBinding
import ui.popup.PopUpCallback
import no.mivarex.minbank.util.popup.PopUpData
import ui.popup.PopUpPresenter

// Written from their callers, the unsecured-loan application's steps: the members they call under
// names that their classes lack.

/** The status screen's app bar header (its one AppBarHeaderBinding), as the signing-done step names it. */
val LoadingStateBinding.appBarTalteZoApplicationFlow: AppBarHeaderBinding
    get() = statusInclude

/** The page's list, as the additional-fields step names it. */
val MainPageBinding.rvItemsList: RecyclerView
    get() = recyclerView

/** The header's title text (the account step). */
val AppBarHeaderBinding.title: EufemiaTextView
    get() = titleText

/** The title section's title and subtitle texts (the summary step). */
val AppBarTitleBinding.title: EufemiaTextView
    get() = titleText

val AppBarTitleBinding.subtitle: EufemiaTextView
    get() = subtitleText

/** The toolbar's secondary action, which the credit-check result screens hide. */
val ToolbarBinding.secondaryView: View
    get() = secondaryButton

/** The credit check's loading bar: shown while the check runs, hidden when it ends. */
fun ContentLoadingProgressBar.startAnimation() = show()

fun ContentLoadingProgressBar.stopAnimation() = hide()

/** The summary's progress bar while the confirmation runs. */
fun EufemiaProgressBar.start() = show()

fun EufemiaProgressBar.stop() = hide()

/** The balances of the given types (the account step asks for the debit ones): each emission is one type's list, paired with its type. */
fun BalanceViewModel.getBalances(balanceTypes: List<BalanceType>): LiveData<Resource<*>> = loadBalances(balanceTypes)

/** The presenter's activity snackbar, called through its shared instance (the summary step). */
fun PopUpPresenter.showInActivity(activity: Activity, popUpData: PopUpData, popUpCallback: PopUpCallback) =
    PopUpPresenter.showInActivity(activity, popUpData, popUpCallback)
