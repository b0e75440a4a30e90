/*
 * Shows a loading overlay while a consent is fetched, then opens the screen that fits the consent,
 * or shows an error and closes the app's task. onViewCreated first starts collecting the view
 * model's UI state and then reads the deep link held in intentFilterDataHolder. The link starts a
 * fetch by consent id and type, or a fetch from a blob with a redirect URL. If neither is present,
 * the fragment asks the view model for a generic error. The result comes back through the
 * collected state, so collection starts before the fetch is requested.
 */
package no.mivarex.minbank.features.consent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.LoadingOverlayBinding
import app.liveevent.IntentFilterDataHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.flow.screens.LayoutIds
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.models.dto.ExternalAccountConsentDetailsDto
import no.mivarex.minbank.models.dto.LoginConsentDetailsDto
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.SinglePaymentConsentDetailsDto
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import strings.StringLookup

@AndroidEntryPoint
class ConsentFetchFragment : ConsentFetchHiltFragment(LayoutIds.consentFetch, Flow.STANDARD) {
    private var binding: LoadingOverlayBinding? = null
    private val viewModel: ConsentFetchViewModel by viewModels()

    /**
     * Must be set before onViewCreated calls handleIntentData; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intentFilterDataHolder: IntentFilterDataHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoadingOverlayBinding.bind(view)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED. It is cancelled when the view drops
            // below that state and starts again when the view resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getUiState().collect { state ->
                    when (state) {
                        is ConsentFetchViewModel.ViewState.Success -> {
                            binding?.progressBar?.hide()
                            // Single payment details open the payment flow with
                            // PaymentType.CONSENT, and login or external account details open the
                            // generic flow. Any other details type hides the spinner and stays on
                            // this screen.
                            when(state.consentWithDetailDto.consentDetailsDto) {
                                is SinglePaymentConsentDetailsDto-> {
                                    findNavController().navigate(
                                        ConsentNavActions.actionToConsentPaymentFlow(
                                            paymentType = PaymentType.CONSENT,
                                            consentWithDetails = state.consentWithDetailDto
                                        )
                                    )
                                }
                                is LoginConsentDetailsDto,
                                is ExternalAccountConsentDetailsDto -> {
                                    findNavController().navigate(
                                        ConsentNavActions.actionToConsentGenericFlow(
                                            dto = state.consentWithDetailDto
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                        is ConsentFetchViewModel.ViewState.Error -> {
                            binding?.progressBar?.hide()
                            PopUpPresenter.showInFragment(this@ConsentFetchFragment, SnackBarData(message = state.errorMessage), DialogConfig())
                            // The delay keeps the snackbar visible for about two seconds before
                            // finishAffinity closes this activity and those below it in the task.
                            // If the view leaves RESUMED during the wait, the coroutine is
                            // cancelled and the activity is not finished.
                            delay(2000)
                            activity?.finishAffinity()
                        }
                        is ConsentFetchViewModel.ViewState.Idle -> {
                            binding?.progressBar?.show()
                        }
                    }
                }
            }
        }
        handleIntentData()
    }

    // The deep link carries either a consent id with its type, or a blob with a redirect URL.
    private fun handleIntentData() {
        // Without an intent, control skips straight to the generic error below.
        intentFilterDataHolder.intent?.let { intent ->
            val data = intent.data
            val id = data?.getQueryParameter(StringLookup.a(2318))
            val consentType =
                data?.getQueryParameter("consentType")?.let { ConsentType.fromAction(it) }
            val blob = data?.getQueryParameter("blob")
            val redirectUrl = data?.getQueryParameter("redirectUrl")

            // The id and type pair is checked first, so a link that has both pairs fetches by id
            // and ignores the blob. The id is read from a parameter whose name comes from
            // StringLookup.
            if (id != null && consentType != null) {
                viewModel.fetchConsentById(id, consentType)
                return
            }

            if (blob != null && redirectUrl != null) {
                viewModel.fetchConsentFromBlob(blob, redirectUrl)
                return
            }
        }
        // Reached when there is no intent or neither pair is complete, for example a blob without
        // a redirectUrl.
        viewModel.showGenericError()
    }
}
