/*
 * Shows a bottom sheet dialog that hosts a Compose navigation graph for picking, selecting and
 * confirming transaction categories, all driven by ReCategorisationViewModel. The sheet collects
 * three state flows from the view model and pairs each with view model callbacks in an attribute
 * object for ReCategorisationNavGraph. A separate collector turns one-shot view model events into
 * navigation, popups or dismissal. The previous back stack entry gets false under
 * "key_update_transaction_category" when the view is created, and true only on a successful
 * recategorisation. Once the dialog shows, the sheet is forced fully expanded with no peek height,
 * and collapsing or hiding it dismisses the dialog.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import attributes.ConfirmAttributes
import attributes.SelectCategoryAttributes
import attributes.SuggestedCategoriesAttributes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.constants2.ViewIds
import kotlinx.coroutines.Dispatchers
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.features.spending.transfersuncategorized.ReCategorisationViewModel.ReCategoriseEvent
import no.mivarex.minbank.features.spending.transfersuncategorized.compose.ReCategorisationNavGraph
import no.mivarex.minbank.features.spending.transfersuncategorized.compose.SuggestionKind
import no.mivarex.minbank.util.popup.PopUpData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import no.mivarex.minbank.R

class SuggestedCategoriesBottomSheet :
    Hilt_SuggestedCategoriesHiltBottomSheet(R.layout.bottom_sheet_categories, Flow.STANDARD) {

    /**
     * Set in onDialogShow, so it is null until the dialog is shown, and it stays null if the sheet
     * view is not found.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * The viewModels() delegate scopes the view model to this fragment, so the sheet's composables
     * and event collector share one instance.
     */
    private val reCategorisationViewModel: ReCategorisationViewModel by viewModels()

    @Composable
    private fun BottomSheet(navController: NavHostController) {
        EufemiaTheme(OverlayType.STANDARD) {
            // collectAsState recomposes this content whenever the flow emits, so each screen's
            // attributes are rebuilt from the latest state.
            val suggestedCategoriesState = reCategorisationViewModel.suggestionsStateFlow.collectAsState().value

            val suggestedCategoriesAttributes = SuggestedCategoriesAttributes(
                suggestedCategoriesState,
                reCategorisationViewModel::selectCategory,
                reCategorisationViewModel::reload
            )

            val selectCategoryState = reCategorisationViewModel.selectCategoryStateFlow.collectAsState().value

            val selectCategoryAttributes = SelectCategoryAttributes(
                selectCategoryState,
                reCategorisationViewModel::toggleSelectedCode,
                reCategorisationViewModel::selectCategory,
                reCategorisationViewModel::onChipSelected
            )

            val confirmCategoriesState = reCategorisationViewModel.confirmStateFlow.collectAsState().value

            val confirmCategoriesAttributes = ConfirmAttributes(
                confirmCategoriesState,
                reCategorisationViewModel::setSecondFlag,
                reCategorisationViewModel::setFirstFlag,
                reCategorisationViewModel::submit
            )

            // Close requests go through the view model, which answers with an event, while the
            // plain lambda dismisses the dialog directly.
            ReCategorisationNavGraph(
                navController,
                suggestedCategoriesAttributes,
                selectCategoryAttributes,
                confirmCategoriesAttributes,
                reCategorisationViewModel::requestClose,
                { dismiss() },
                Modifier.background(
                    EufemiaTheme.colors.background,
                    EufemiaTheme.shape.large
                )
            )
        }
    }

    @Composable
    private fun ListenToEvents(navController: NavHostController) {
        // Both keys are constants, so the collector is launched once for the composition and is
        // not restarted on recomposition.
        LaunchedEffect("init", Dispatchers.Main.immediate) {
            reCategorisationViewModel.eventFlow.collect {
                when (it) {
                    is ReCategoriseEvent.ReCategoriseSuccess -> {
                        // Writing true before dismissing lets the previous screen see that a
                        // category was changed.
                        saveUpdateTransactionCategory(true)
                        showPopup(it.snackBarData)
                        dismiss()
                    }
                    is ReCategoriseEvent.ReCategoriseError -> {
                        showPopup(it.snackBarData)
                        dismiss()
                    }
                    // Navigates by route label, so the label must match a destination in
                    // ReCategorisationNavGraph.
                    ReCategoriseEvent.Reload -> navController.navigate(SuggestionKind.SuggestionKindTwo.label)
                    ReCategoriseEvent.Dismiss -> navController.navigate(SuggestionKind.SuggestionKindThree.label)
                    // Pops only the Compose graph's back stack, not the fragment's.
                    ReCategoriseEvent.Close -> navController.popBackStack()
                }
            }
        }
    }

    private fun createBottomSheetCallback() = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
            // A collapsed sheet has no peek height left, so it is closed like a hidden one
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            }
        }

        override fun onSlide(view: View, slideOffset: Float) {
        }
    }

    private fun saveUpdateTransactionCategory(value: Boolean = false) {
        // If there is no previous back stack entry, the safe calls skip the write.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("key_update_transaction_category", value)
    }

    private fun showPopup(snackBarData: PopUpData) {
        PopUpPresenter.showInActivity(
            requireActivity(),
            snackBarData,
            DialogConfig()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resets the flag to false on every view creation, so a true left from an earlier run is
        // not read as a new update.
        saveUpdateTransactionCategory()

        return ComposeView(requireContext()).apply {
            setContent {
                // Both composables get the same controller, so events drive the same graph the
                // sheet renders.
                val navController = rememberNavController()
                BottomSheet(navController)
                ListenToEvents(navController)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is looked up on show, because the sheet view is only reachable once the
        // dialog is showing.
        dialog.setOnShowListener(::onDialogShow)
        return dialog
    }

    private fun onDialogShow(di: DialogInterface) {
        // Assumes super.onCreateDialog returns a BottomSheetDialog, and the cast throws
        // ClassCastException otherwise.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(ViewIds.bottomSheet)
        bottomSheetBehavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior?.let {
            // Starting expanded with zero peek height means a drag down goes straight to collapsed
            // or hidden, which the callback turns into a dismiss.
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.peekHeight = 0
            it.addBottomSheetCallback(createBottomSheetCallback())
        }
    }
}
