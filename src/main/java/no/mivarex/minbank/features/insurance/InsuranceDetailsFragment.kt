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
import app.bravarex.BravaRexHider
import views.disableAnimatorsIfAccessible

class InsuranceDetailsFragment : InsuranceDetailsFragmentBase(LayoutIds.insuranceDetails) {

    lateinit var navigator: Navigator

    lateinit var deeplinkProtocol: DetailsNavigator

    lateinit var customTabActivityHelper: SamlWebLauncher

    lateinit var insuranceListController: InsuranceListController

    private val args: InsuranceRenewalDetailsArgs by navArgs()

    private val viewModel: InsuranceDetailsViewModel by viewModels()

    private lateinit var binding: FramedPageBinding

    private fun setupViews() {
        val itemsList = binding.headerBinding.ervItemsList
        // Blank title until messages() emits the real one.
        setToolbarTitle("", AttributeIdsF.toolbarDefault)
        // The adapter is attached before the observers below can push items.
        itemsList.adapter = insuranceListController.adapter
        itemsList.disableAnimatorsIfAccessible()

        // The first load passes false; only EmptyEvent asks for a refresh.
        refreshAgreement(false)
        collectState()
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupViews, which reads binding to reach the list and footer.
        binding = FramedPageBinding.bind(view)
        setupViews()
    }

    private fun collectState() {
        // Tied to the view lifecycle, so collection pauses below STARTED and ends when the view is
        // destroyed; a new view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events().collect { handleEvent(it) }
        }
    }

    private fun refreshAgreement(shouldRefresh: Boolean) {
        viewModel.loadAgreement(args.agreementId, shouldRefresh)
    }

    private fun observeLiveData() {
        // Observers use viewLifecycleOwner so that a view recreated from the back stack does not
        // add a second copy of each observer.
        viewModel.messages().observe(viewLifecycleOwner) {
            setToolbarTitle(it, AttributeIdsF.toolbarDefault)
        }

        viewModel.fabAction().observe(viewLifecycleOwner) { showMessage(it) }

        viewModel.insuranceItems().observe(viewLifecycleOwner) {
            insuranceListController.setData(it)
        }
    }

    private fun showMessage(fabMenuHelper: FabAction) {
        FabMenuHelper.show(this, fabMenuHelper)
        binding.footerBinding.fab.show()
        binding.headerBinding.ervItemsList.addOnScrollListener(
            BravaRexHider(binding.footerBinding.fab.id)
        )
    }

    private fun handleEvent(event: InsuranceDetailsViewModel.ViewEvent) {
        when (event) {
            is InsuranceDetailsViewModel.ViewEvent.ShowSnackBarEvent -> {
                showPopup(event.snackBarData)
            }
            is InsuranceDetailsViewModel.ViewEvent.OpenInsuranceDocumentEvent -> {
                handleLink(event.url)
            }
            is InsuranceDetailsViewModel.ViewEvent.OpenCustomTabEvent -> {
                openCustomTab(event.url)
            }
            // An empty event forces a reload that bypasses any cached agreement, unlike the
            // initial load.
            InsuranceDetailsViewModel.ViewEvent.EmptyEvent -> {
                refreshAgreement(true)
            }
            is InsuranceDetailsViewModel.ViewEvent.MakeClaimViaPhoneEvent -> {
                openExternalIntent(event.phoneNumber)
            }
            is InsuranceDetailsViewModel.ViewEvent.ShowRenewedInsuranceEvent -> {
                openComparison(event.oldAgreement, event.newAgreement)
            }
            is InsuranceDetailsViewModel.ViewEvent.OpenVehicleDetailsEvent -> {
                openDeeplink(event.deeplink)
            }
        }
    }

    private fun openCustomTab(url: String) {
        customTabActivityHelper.launchCustomTab(url.toUri())
    }

    // PDF links open in the in-app viewer, anything else in a custom tab.
    private fun handleLink(url: String?) {
        // A null url is ignored, so no viewer or tab opens.
        url?.let {
            val link = it.toUri()
            val adjustedSpocLinkService = TelUriBuilder()
            if (adjustedSpocLinkService.isPdf(link)) {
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
        val callIntent = IntentFactory.createDialIntent(requireActivity(), phoneNumber)

        // If no dial intent can be built, the claim call is silently skipped.
        callIntent?.let {
            startActivity(it)
        }
    }

    private fun openComparison(
        oldAgreement: AgreementDetailsDto,
        newAgreement: AgreementDetailsDto
    ) {
        with(InsuranceRenewalDetailsDirections.actionToComparison(oldAgreement, newAgreement)) {
            // Inside with, this is the directions object, so the fragment must be named explicitly
            // to reach its NavController.
            this@InsuranceDetailsFragment.findNavController()
                .navigate(this)
        }
    }

    private fun openDeeplink(deeplink: String) {
        deeplinkProtocol.navigateToVehicleDetails(findNavController(), deeplink)
    }
}
