/*
 * Shows a consent request and runs its approve and reject steps. The view model emits ViewState
 * values, which are collected while the view is resumed and drawn into a view binding. Button taps
 * call back into the view model. A ConsentApproving state launches an external approval activity,
 * and its result is passed back to the view model. Approved states either open a redirect URL,
 * navigate to an approved screen or leave the flow, and the binding exists only between
 * onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.consent.generic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import identity.contract.ApprovalContract
import ui.binding.AvatarCardBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.flow.screens.LayoutIds
import app.consent.args.ConsentGenericFragmentArgs
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.AuthenticationBaseActivity
import no.mivarex.minbank.core.customviews.AvatarView
import no.mivarex.minbank.features.consent.generic.ConsentGenericViewModel.ViewState
import no.mivarex.minbank.util.popup.DialogData
import no.mivarex.minbank.util.popup.SnackBarData
import app.notification.receiver.NotificationHelper
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.constants2.StringIds
class ConsentGenericFragment : ConsentGenericHiltFragment(LayoutIds.fragmentConsentGeneric, Flow.FORMS) {
    /**
     * Holds the navigation arguments; only consentWithDetails is read, and it is handed to the
     * view model at the end of onViewCreated.
     */
    private val sharedViewModelLazy by navArgs<ConsentGenericFragmentArgs>()
    private val viewModel: ConsentGenericViewModel by viewModels()

    /**
     * Registered as a field initializer so registration happens before the fragment is created. An
     * ApprovalMessage result moves straight to the approved state, while both failure and success
     * results only ask the view model to refresh.
     */
    private val approvalLauncher: ActivityResultLauncher<LaunchMode> =
        registerForActivityResult(ApprovalContract()) { result ->
        when (val status = result.status) {
            is ApprovalContract.ApprovalStatus.ApprovalMessage -> viewModel.showApprovedState()
            is ApprovalContract.ApprovalStatus.ApprovalFailed,
            is ApprovalContract.ApprovalStatus.ApprovalSuccess -> viewModel.refresh()
        }
    }

    /**
     * Nullable because it is set in onViewCreated and cleared in onDestroyView; every UI write
     * uses safe calls so renders without a view do nothing.
     */
    private var binding: AvatarCardBinding? = null

    /**
     * Asks before rejecting: the dialog message is the view model's title, and only the positive
     * button calls rejectConsent.
     */
    private fun showConfirmationDialog() {
        PopUpPresenter.showInFragment(
            this,
            DialogData(
                title = getString(StringIds.consentDialogTitle),
                message = viewModel.getTitle(),
                positiveButton = TextParcel(getString(StringIds.consentDialogConfirm))
            ),
            DialogConfig(
                positiveCallback = {
                    viewModel.rejectConsent()
                }
            )
        )
    }

    // Pops back inside the main activity, otherwise closes the whole task.
    private fun leaveFlow() {
        if (requireActivity() is AuthenticationBaseActivity) {
            findNavController().popBackStack()
        } else {
            requireActivity().finishAffinity()
        }
    }

    private fun renderState(state: ViewState) {
        when (state) {
            is ViewState.ContentState -> {
                state.icon?.let { binding?.avatarView?.setAvatar(AvatarView.Avatar(it, null)) }
                binding?.detailText?.text = state.introductionText
                binding?.nameText?.text = state.descriptionText
                // also sets visibility and then returns the button, so the trailing text
                // assignment hits the same view; null or blank text, for example "", hides it with
                // GONE.
                binding?.primaryButton?.also {
                    it.visibility =
                        if (state.primaryButtonText.isNullOrBlank()) View.GONE else View.VISIBLE
                }?.text = state.primaryButtonText

                binding?.secondaryButton?.also {
                    it.visibility =
                        if (state.secondaryButtonText.isNullOrBlank()) View.GONE else View.VISIBLE
                }?.text = state.secondaryButtonText

                // Listeners are reassigned on every ContentState render, replacing the previous
                // ones rather than stacking.
                binding?.primaryButton?.setOnClickListener {
                    viewModel.approveConsent()
                }

                binding?.secondaryButton?.setOnClickListener {
                    showConfirmationDialog()
                }
            }
            is ViewState.ConsentApproving -> {
                // The outcome arrives in the approvalLauncher callback, which feeds the view model
                // again.
                approvalLauncher.launch(
                    LaunchMode.ConsentApproval(
                        state.consentId,
                        state.deliveryMethod,
                        null,
                        state.allowBiometricAuthentication,
                        false
                    )
                )
            }
            is ViewState.ShowApprovedState -> {
                val redirectUrl = state.consentWithDetailDto.consentDto.redirectUrlCompleted
                // The notification id is the hashCode of the consent id string, so the same id
                // always maps to the same int.
                val consentIdInt = state.consentWithDetailDto.consentDto.id.hashCode()
                NotificationHelper.cancelNotification(consentIdInt, requireContext())
                if (redirectUrl != null) {
                    val intent =
                        Intent(android.content.Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                    // The flow is left first and the redirect opened afterward, so going back does
                    // not return to this consent screen.
                    leaveFlow()
                    startActivity(intent)
                } else {
                    findNavController().navigate(
                        ConsentGenericDirections.toConsentApprovedAction(state.consentWithDetailDto)
                    )
                }
            }
            is ViewState.ApprovedState -> {
                if (state.approvalId != null) {
                    // A non-null approvalId is parsed as a URI and opened with ACTION_VIEW;
                    // otherwise the flow is simply left.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.approvalId))
                    leaveFlow()
                    startActivity(intent)
                } else {
                    leaveFlow()
                }
            }
            is ViewState.ErrorState -> {
                // Errors appear as a snackbar, and no other view is changed.
                PopUpPresenter.showInFragment(
                    this,
                    SnackBarData(message = state.message),
                    DialogConfig()
                )
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that no binding outlives the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AvatarCardBinding.bind(view)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection suspends until RESUMED, is cancelled when the view drops below that
            // state, and restarts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getUiState()
                    .collect {
                        renderState(it)
                    }
            }
        }
        // Seeds the view model with the consent from the navigation arguments; rendering begins
        // only once collection above reaches RESUMED.
        viewModel.setConsentWithDetailDto(sharedViewModelLazy.consentWithDetails)
    }
}
