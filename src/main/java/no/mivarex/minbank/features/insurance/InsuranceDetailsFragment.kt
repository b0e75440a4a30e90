/*
 * Shows the details of one insurance agreement whose id comes from the navigation arguments. When
 * the view is created, the fragment binds the framed page, attaches the list controller's adapter
 * and asks the view model to load the agreement. It then listens to two kinds of output. The
 * title, the FAB action and the list items are LiveData tied to the view lifecycle. One-off events
 * arrive as a flow and handleEvent turns each into navigation, a custom tab, a dial intent, a
 * popup or a forced reload.
 */
package no.mivarex.minbank.features.insurance

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flow.screens.LayoutIds
import ciam.login.SamlWebLauncher
import ui.binding.FramedPageBinding
import app.navigation2.DetailsNavigator
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.navigation.Navigation
import app.fabmenu.FabAction
import fabmenu.FabMenuHelper
import navigation2.Navigator
import no.mivarex.minbank.common.util.IntentFactory
import no.mivarex.minbank.common.util.TelUriBuilder
import no.mivarex.minbank.core.epoxy.controller.InsuranceListController
import no.mivarex.minbank.models.dto.AgreementDetailsDto
import no.mivarex.minbank.util.popup.SnackBarData
import pdf.viewer.PdfViewerArgs
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.bravarex.BravaRexHider
import app.ui.disableAnimatorsIfAccessible

class InsuranceDetailsFragment : InsuranceDetailsFragmentBase(LayoutIds.insuranceDetails) {

    /**
     * The lateinit collaborators are never assigned in this class, so they must be set before
     * onViewCreated runs; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    lateinit var deeplinkProtocol: DetailsNavigator

    lateinit var customTabActivityHelper: SamlWebLauncher

    lateinit var insuranceListController: InsuranceListController

    private val args: InsuranceRenewalDetailsArgs by navArgs()

    private val viewModel: InsuranceDetailsViewModel by viewModels()

    /**
     * Assigned in onViewCreated; every later helper that touches views relies on it, so none may
     * run before the view exists.
     */
    private lateinit var binding: FramedPageBinding

    private fun setupViews() {
        val itemsList = binding.headerBinding.recyclerView
        setToolbarTitle("", AttributeIdsF.toolbarDefault)
        itemsList.adapter = insuranceListController.adapter
        // The adapter is attached before loading starts, so items delivered by the observers below
        // have a list to land in.
        itemsList.disableAnimatorsIfAccessible()

        // This is the initial load without forcing a refresh; the RightSlot event later calls the
        // same path with true.
        refreshAgreement(false)
        collectState()
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FramedPageBinding.bind(view)
        setupViews()
    }

    private fun collectState() {
        // Collection pauses while the view is below STARTED and is cancelled with the view
        // lifecycle, so events are never handled against a stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getEvents().collect { handleEvent(it) }
        }
    }

    private fun refreshAgreement(shouldRefresh: Boolean) {
        // If the argument carries no agreement id, nothing is loaded and the page stays empty.
        viewModel.loadDetails(args.agreementId ?: return, shouldRefresh)
    }

    private fun observeLiveData() {
        viewModel.getTitle().observe(viewLifecycleOwner) {
            setToolbarTitle(it, AttributeIdsF.toolbarDefault)
        }

        // A null FAB action is ignored, so the FAB is only shown once a real action arrives.
        viewModel.getFabAction().observe(viewLifecycleOwner) { showMessage(it ?: return@observe) }

        viewModel.getItems().observe(viewLifecycleOwner) {
            insuranceListController.setData(it as List<CarouselDefaults>)
        }
    }

    private fun showMessage(fabMenuHelper: FabAction) {
        FabMenuHelper.show(this, fabMenuHelper)
        binding.footerBinding.extendedFab.show()
        // Each call adds a further scroll listener that uses the FAB's view id.
        binding.headerBinding.recyclerView.addOnScrollListener(
            BravaRexHider(binding.footerBinding.extendedFab.id)
        )
    }

    private fun handleEvent(event: InsuranceDetailsViewModel.ViewEvent) {
        when (event) {
            is InsuranceDetailsViewModel.ViewEvent.ShowSnackBar -> {
                showPopup(event.snackBarData)
            }
            is InsuranceDetailsViewModel.ViewEvent.OpenInsuranceDocument -> {
                handleLink(event.url)
            }
            is InsuranceDetailsViewModel.ViewEvent.OpenCustomTabEvent -> {
                openCustomTab(event.url)
            }
            // Reloads the same agreement with refresh forced, unlike the initial load.
            InsuranceDetailsViewModel.ViewEvent.RightSlot -> {
                refreshAgreement(true)
            }
            is InsuranceDetailsViewModel.ViewEvent.MakeClaimViaPhone -> {
                openExternalIntent(event.uri)
            }
            is InsuranceDetailsViewModel.ViewEvent.OpenRenewalComparison -> {
                openComparison(event.agreement, event.renewedInsurance)
            }
            is InsuranceDetailsViewModel.ViewEvent.OpenVehicleDetails -> {
                openDeeplink(event.registrationNumber)
            }
        }
    }

    private fun openCustomTab(url: String) {
        customTabActivityHelper.launchCustomTab(url.toUri())
    }

    // PDF links open in the in-app viewer, anything else in a custom tab.
    private fun handleLink(url: String?) {
        // A null URL does nothing.
        url?.let {
            val link = it.toUri()
            val adjustedSpocLinkService = TelUriBuilder()
            if (adjustedSpocLinkService.isPdfUri(link)) {
                // PDF links go to the in-app viewer, titled from a string resource.
                navigator.navigate(
                    Navigation.FragmentNavigation(
                        PdfViewerArgs(link.toString(), getString(SlotConstants.pdfViewerTitle), true, null, null),
                        null
                    )
                )
            } else {
                customTabActivityHelper.launchCustomTab(link)
            }
        }
    }

    private fun showPopup(snackBarData: SnackBarData) {
        PopUpPresenter.showInFragment(this, snackBarData, DialogConfig())
    }

    private fun openExternalIntent(phoneNumber: String) {
        // The factory may return null, in which case no activity is started.
        val callIntent = IntentFactory.createDialIntentDefaults(requireActivity(), phoneNumber, null, 4, null)

        callIntent?.let {
            startActivity(it)
        }
    }

    private fun openComparison(
        oldAgreement: AgreementDetailsDto?,
        newAgreement: AgreementDetailsDto?
    ) {
        // Both agreements are passed as they are, null included, to the renewal comparison screen.
        with(InsuranceRenewalDetailsDirections.actionToRenewalDetails(oldAgreement, newAgreement)) {
            this@InsuranceDetailsFragment.findNavController()
                .navigate(this)
        }
    }

    private fun openDeeplink(deeplink: String) {
        // The registration number is handed to the navigator, which resolves the vehicle details
        // destination with this fragment's NavController.
        deeplinkProtocol.navigateToVehicleDetails(findNavController(), deeplink)
    }
}
