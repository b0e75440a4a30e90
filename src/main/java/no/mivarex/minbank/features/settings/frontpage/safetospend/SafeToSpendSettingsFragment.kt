/*
 * Shows the safe-to-spend settings screen in a dialog fragment drawn with Compose. The view
 * model's UI state is collected and passed to the screen along with its handlers as callbacks. A
 * collector reacts to view-model events by dismissing the dialog or showing a snackbar. Each
 * dismissal posts an empty fragment result so a listener can react.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import payday.schedule.SafeToSpendEvent
import no.mivarex.minbank.features.settings.frontpage.safetospend.compose.SafeToSpendSettingsScreen

class SafeToSpendSettingsFragment : SafeToSpendSettingsFragmentBase() {

    private val viewModel by viewModels<SafeToSpendSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                val snackbarHostState = rememberScaffoldState()
                // Keyed on Unit, so the collector starts once when the content enters composition
                // and is not restarted on recomposition.
                LaunchedEffect(key1 = Unit) {
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            SafeToSpendEvent.Dismiss -> dismiss()
                            is SafeToSpendEvent.ShowMessage -> {
                                // Each message runs in its own child coroutine because
                                // showSnackbar suspends until the snackbar goes away; running it
                                // inline would stall collection of later events, including
                                // Dismiss.
                                launch {
                                    // Dismissing the visible snackbar first makes a new message
                                    // replace it instead of queueing behind it.
                                    snackbarHostState.snackbarHostState.currentSnackbarData?.dismiss()
                                    snackbarHostState.snackbarHostState.showSnackbar(
                                        event.message,
                                        duration = SnackbarDuration.Short
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
                }
                // Recomposes the screen whenever uiState emits a new value.
                val state = viewModel.uiState.collectAsState()
                EufemiaTheme(OverlayType.FORMS) {
                    SafeToSpendSettingsScreen(
                        state.value,
                        snackbarHostState,
                        viewModel::onCancelClicked,
                        viewModel::updateSettings,
                        viewModel::onAccountClicked,
                        viewModel::showBottomSheet,
                        viewModel::hideBottomSheet,
                        viewModel::onDaySelected,
                        viewModel::onMonthlySelected,
                        viewModel::onSafeToSpendEnableToggled
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            // Opens the sheet fully instead of at its peek height; skipped if the dialog is not a
            // BottomSheetDialog.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal, whether from the Dismiss event or the user; the empty bundle
        // only signals that the dialog closed.
        setFragmentResult(
            "FRAGMENT_REQUEST_KEY",
            Bundle()
        )
    }

    override val logTag: String get() = "Safe To Spend Settings"

}
