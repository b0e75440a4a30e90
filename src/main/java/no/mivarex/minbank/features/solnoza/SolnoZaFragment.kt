/*
 * Shows an ongoing due-diligence prompt whose texts and links come from the details held in
 * SolnoZaViewModel, with a primary button that opens an SSO page in a custom tab and a secondary
 * button that skips ahead. Tapping the primary button sets the reauthRequired flag before leaving
 * the app, and onResume uses that flag to reload customer details once. A reload either shows the
 * prompt again, when due diligence is still required, or restarts the screen. Load errors raise a
 * retry popup whose counter lives in the activity-scoped MainViewModel.
 */
package no.mivarex.minbank.features.solnoza

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import ciam.login.SamlWebLauncher
import ui.binding.ProgressScrollBinding
import app.util.ErrorMessages
import javax.inject.Inject
import log.Logger
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.MainViewModel
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import status.Resource
import status.SsoResult
import app.constants2.SlotConstants
import app.constants2.ViewIds

class SolnoZaFragment : BaseSolnoZaFragment(LayoutIds.fragmentSolnoZa) {

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    private lateinit var binding: ProgressScrollBinding

    private val solnoZaViewModel: SolnoZaViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private fun showErrorPopup(resource: Resource<*>) = with(mainViewModel) {
        // The counter sits in the activity-scoped view model and is raised before the popup is
        // shown, so the first error leaves it at 1.
        retryCount += 1
        binding.progressBar.isVisible = false
        binding.icon.isVisible = true
        val message = ErrorMessages.formatErrorFromModel(resource, context, false)
        val error = getString(SlotConstants.errorMessageFormat, message)
        val buttonText = getString(SlotConstants.retryButtonText)
        val mainActivity = activity as MainActivity
        PopUpPresenter.showInActivity(
            mainActivity,
            SnackBarData(
                message = error,
                iconRes = ResourceIds.errorPopup,
                length = Snackbar.LENGTH_INDEFINITE,
                positiveButton = TextParcel(buttonText),
                cancellable = false
            ),
            DialogConfig({ _ ->
                // Retry loading a couple of times before restarting the screen
                if (retryCount <= 2) {
                    // With retryCount at 1 or 2 the tap reloads. The third error counted in this
                    // shared view model restarts the screen instead, because nothing shown here
                    // resets the counter.
                    loadCustomerDetails()
                } else {
                    (activity as MainActivity).restartScreen()
                }
                binding.icon.isVisible = false
            })
        )
        // Logging happens after the popup is built, and the throwable may be null when the
        // resource carries no error.
        Logger.e(resource.error?.throwable)
    }

    private fun bindSsoButton(ssoUrl: String) =
        with(binding.primaryButton) {
            setOnClickListener {
                onSsoClick(ssoUrl)
            }
        }

    private fun onSsoClick(ssoUrl: String) {
        // Each tap starts a new request and a new observation tied to the view lifecycle, so
        // updates stop once the view is destroyed.
        val result = solnoZaViewModel.loadSecureUrl(ssoUrl)
        with(viewLifecycleOwner) {
            result.observe(this) {
                when (it) {
                    is SsoResult.Loading -> {
                        binding.scrollView.isVisible = false
                        binding.container.isVisible = false
                        binding.progressBar.isVisible = true
                    }

                    is SsoResult.Success -> {
                        // The flag is set before the custom tab opens, so onResume reloads
                        // customer details when the user comes back.
                        solnoZaViewModel.reauthRequired = true
                        // The URL to open is the second value of the success data pair.
                        val url = it.data?.second
                        val uri: Uri = Uri.parse(url)
                        customTabActivityHelper.launchCustomTab(uri)
                    }

                    is SsoResult.Error -> {
                        Toast.makeText(
                            context,
                            context?.getString(SlotConstants.ssoErrorMessage),
                            Toast.LENGTH_LONG
                        ).show()
                        // After an error the prompt content is restored and the spinner hidden, so
                        // the user can tap again.
                        binding.apply {
                            scrollView.isVisible = true
                            container.isVisible = true
                            progressBar.isVisible = false
                        }
                    }
                }
            }
        }
    }

    private fun bindNextButton() =
        with(binding.secondaryButton) {
            setOnClickListener {
                openNextScreen()
            }
        }

    private fun openNextScreen() {
        // The pop-up is inclusive of this destination, so going back from the next screen does not
        // return here.
        val navOptions = NavOptions.Builder().setPopUpTo(ResourceIds.solnoZa, true).build()
        // The shared view model records that the prompt was shown before navigation leaves this
        // screen.
        mainViewModel.promptShown = true
        findNavController().navigate(ViewIds.nextDestination, null, navOptions)
    }

    private fun loadCustomerDetails() {
        // This is observed with the fragment as owner, not viewLifecycleOwner.
        mainViewModel.loadCustomerDetailsLive(true).observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.scrollView.isVisible = false
                    binding.container.isVisible = false
                    binding.progressBar.isVisible = true
                    binding.icon.isVisible = false
                }

                // A partial success is handled like a full one. Null data leaves the views as they
                // are.
                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    val customerDetails = it.data
                    if (customerDetails != null) {
                        // The prompt is shown again only while due diligence is still required.
                        // Otherwise the screen restarts.
                        if (customerDetails.ongoingDueDiligenceDetails.required) {
                            binding.progressBar.isVisible = false
                            binding.icon.isVisible = false
                            binding.scrollView.isVisible = true
                            binding.container.isVisible = true
                        } else {
                            (activity as MainActivity).restartScreen()
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorPopup(it)
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (solnoZaViewModel.reauthRequired) {
            // The flag is cleared before reloading, so later resumes without a new SSO tap do not
            // reload again.
            solnoZaViewModel.reauthRequired = false
            loadCustomerDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideBottomNavigation()
        // Binding is assigned here, so every method that touches binding relies on the view having
        // been created first.
        binding = ProgressScrollBinding.bind(view)
        val ongoingDueDiligenceDetails =
            solnoZaViewModel.ongoingDueDiligenceDetails
        val ssoUrl = "https://m.bank.example" + ongoingDueDiligenceDetails?.ssoPath
        binding.subtitle.text = ongoingDueDiligenceDetails?.title
        binding.title.text = ongoingDueDiligenceDetails?.description
        // If the details or limits are missing, attemptsLeft becomes 0 and the skip button is
        // hidden. For example, a value of 1 shows it.
        val attemptsLeft = ongoingDueDiligenceDetails?.postponeLimits?.attemptsLeft ?: 0
        binding.secondaryButton.isVisible = attemptsLeft > 0
        bindSsoButton(ssoUrl)
        bindNextButton()
    }

}
