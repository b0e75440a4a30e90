/*
 * Shows the approved-consent card. It passes the navigation-argument consent to
 * ConsentApprovedViewModel, along with whether the screen runs outside AuthenticationBaseActivity,
 * and reacts to the view model's events. A cancel event pops the back stack, and a next event
 * closes the whole task.
 */
package no.mivarex.minbank.features.consent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ConstraintCardBinding
import kotlinx.coroutines.launch
import app.consent4.ConsentApprovedFragmentArgs
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.AuthenticationBaseActivity
import app.flow.screens.LayoutIds

@AndroidEntryPoint
class ConsentApprovedFragment : ConsentApprovedHiltFragment(LayoutIds.consent_approved, Flow.STANDARD) {

    private val args: ConsentApprovedFragmentArgs by navArgs()
    private val viewModel: ConsentApprovedViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Events are collected only while the view is resumed, and collection restarts each time
        // it resumes again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.observeEvents()
                    .collect { action ->
                        dispatchState(action)
                    }
            }
        }

        // The screen is treated as headless when its activity is not an
        // AuthenticationBaseActivity.
        val isHeadless =
            (requireActivity() !is AuthenticationBaseActivity)
        // This must run before getConsentMessage, which builds the title below.
        viewModel.setConsent(args.consentWithDetails, isHeadless)

        with(ConstraintCardBinding.bind(view)) {
            cardTitle.text = viewModel.getConsentMessage()
            confirmButton.setOnClickListener { viewModel.confirmConsent() }
        }
    }

    private fun dispatchState(state: ConsentApprovedViewModel.ConfirmAction) {
        when (state) {
            is ConsentApprovedViewModel.ConfirmAction.CancelStep -> {
                findNavController().popBackStack()
            }

            is ConsentApprovedViewModel.ConfirmAction.NextStep -> {
                // This finishes the activity and removes its task from recents rather than
                // navigating within the graph.
                requireActivity().finishAndRemoveTask()
            }

            else -> {
                // Nothing
            }
        }
    }
}
