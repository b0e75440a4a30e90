/*
 * Shows a promotion dialog built from navigation arguments and reacts to its buttons and to state
 * from PromotionDialogViewModel. onViewCreated stores the time it was shown in SharedPreferences,
 * binds the views, and then starts two collectors, one for one-off events and one for UI state.
 * The primary button reports the selection to the view model. It then either lets the view model
 * open the link when SSO is required, or dismisses the dialog and opens the link in a custom tab.
 * A Loading state swaps the primary button for a progress bar.
 */
package no.mivarex.minbank.features.promotion

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ciam.login.SamlWebLauncher
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.flow.screens.LayoutIds
import app.promotion.PromotionDialogFragmentArgs
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import res.AnimationStyles
import theme2.ThemeUtils
import ui.binding.ProgressCardBinding

class PromotionDialogFragment : PromotionBase(LayoutIds.promotionDialog, Flow.FORMS) {

    /**
     * Assigned in onViewCreated before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProgressCardBinding

    /**
     * Injected fields must be set before onViewCreated, because saveLastShownTime writes through
     * sharedPreferences there.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    private val promotionArgs: PromotionDialogFragmentArgs by navArgs()

    private val viewModel: PromotionDialogViewModel by viewModels()

    private fun bindViews() {
        binding.apply {
            image.setImageResource(promotionArgs.illustration.res)
            subtitleText.text = promotionArgs.description
            titleText.text = promotionArgs.title
            // The close button tells the view model the promotion was dismissed, while the
            // secondary button only closes the dialog.
            closeButton.setOnClickListener { onLaterClicked() }
            secondaryButton.setOnClickListener { dismiss() }
            primaryButton.apply {
                text = promotionArgs.buttonText
                setOnClickListener { onActionClicked() }
            }
        }
    }

    private fun observeEvents() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed; flowWithLifecycle pauses it below STARTED and resumes it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { handlePromotionDialogEvent(it) }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { handlePromotionDialogUiState(it) }
        }
    }

    private fun onActionClicked() {
        // The selection is reported before either way of opening the link, so it is sent even if
        // opening fails.
        viewModel.selectPromotion(promotionArgs.promotionID)
        if (promotionArgs.requireSSO) viewModel.openLink(promotionArgs.actionLink)
        else openUrl(promotionArgs.actionLink)
    }

    private fun onLaterClicked() {
        viewModel.dismissPromotion(promotionArgs.promotionID)
        dismiss()
    }

    private fun openUrl(url: String) {
        // The dialog is closed before the custom tab is launched.
        dismiss()
        customTabActivityHelper.launchCustomTab(Uri.parse(url))
    }

    private fun showProgress() {
        binding.apply {
            progressBar.show()
            // INVISIBLE keeps the button's layout space, so the card does not change size while
            // the progress bar shows.
            primaryButton.visibility = View.INVISIBLE
        }
    }

    private fun showErrorPopup(popupData: SnackBarData) {
        PopUpPresenter.showInFragment(this, popupData, DialogConfig())
    }

    private fun saveLastShownTime() {
        // The time is stored as an ISO date-time with offset, and apply writes it asynchronously.
        val time = ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        sharedPreferences.edit().putString("no.mivarex.mobilbank.PreferenceModalPromotionLastShownKey", time).apply()
    }

    private fun handlePromotionDialogEvent(event: PromotionDialogEvent) {
        when (event) {
            is PromotionDialogEvent.ErrorMessage -> openUrl(event.url)
            is PromotionDialogEvent.ShowPopup -> showErrorPopup(event.popup)
        }
    }

    private fun handlePromotionDialogUiState(uiState: PromotionDialogUiState) {
        when (uiState) {
            PromotionDialogUiState.Loading -> showProgress()
            // Idle changes nothing on screen.
            PromotionDialogUiState.Idle -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing if the dialog or its window is not available.
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation
        binding = ProgressCardBinding.bind(view)
        // Runs on every view creation, so a recreated view overwrites the stored time.
        saveLastShownTime()
        bindViews()
        observeEvents()
        observeUiState()
    }
}
