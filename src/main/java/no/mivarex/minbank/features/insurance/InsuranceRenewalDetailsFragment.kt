/*
 * Shows an insurance renewal as a list in a recycler, fed by an injected list controller. When the
 * view is created it binds the layout, sets up the toolbar, gives the active and renewed
 * agreements from the navigation arguments to the view model, and starts observing both the event
 * stream and the item list before asking the view model to build items. A document event goes to
 * the PDF viewer screen when its URI is recognised as a PDF, and to a custom tab otherwise. A
 * change event always opens a custom tab, and a snackbar event shows a popup.
 */
package no.mivarex.minbank.features.insurance

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ciam.login.SamlWebLauncher
import ui.binding.AppBarBinding
import app.ui.disableAnimatorsIfAccessible
import javax.inject.Inject
import app.navigation.Navigation
import no.mivarex.minbank.common.util.TelUriBuilder
import no.mivarex.minbank.core.epoxy.controller.InsuranceListController
import no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsViewModel.UiEvent
import no.mivarex.minbank.util.popup.SnackBarData
import pdf.viewer.PdfViewerArgs
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import navigation2.Navigator
import app.flow.screens.LayoutIds

class InsuranceRenewalDetailsFragment :
    InsuranceRenewalDetailsFragmentBase(LayoutIds.insuranceRenewalDetails) {
    private val argsDelegate by navArgs<InsuranceRenewalArgs>()
    private val viewModelDelegate by viewModels<InsuranceRenewalDetailsViewModel>()

    private lateinit var binding: AppBarBinding

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var insuranceListController: InsuranceListController

    private val args
        get() = argsDelegate
    private val viewModel
        get() = viewModelDelegate

    @Inject
    lateinit var navigator: Navigator

    private fun observeViewState() {
        // Collection is tied to the view lifecycle: it is suspended while the view is below
        // STARTED and cancelled when the view is destroyed, so events never reach a dead view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getEventFlow().collect { event ->
                when (event) {
                    is UiEvent.OpenInsuranceDocument -> {
                        handleUrl(event.url)
                    }
                    is UiEvent.ChangeInsurance -> {
                        val uri = Uri.parse(event.url)
                        customTabActivityHelper.launchCustomTab(uri)
                    }
                    is UiEvent.ShowSnackBar -> {
                        showPopup(event.snackBarData)
                    }
                }
            }
        }
    }

    /**
     * The agreements are set and both observers registered before updateItems runs, so the items
     * are built from these agreements and the resulting list reaches the controller.
     */
    private fun setupView() = binding.recycler.run {
        adapter = insuranceListController.adapter

        setupToolbar(
            title = getString(SlotConstants.toolbarTitle),
            icon = AttributeIdsF.navigationIcon
        )

        val activeAgreement = args.activeAgreement
        val renewedAgreement = args.renewedAgreement

        disableAnimatorsIfAccessible()

        viewModel.setActiveAgreement(activeAgreement)
        viewModel.setRenewedAgreement(renewedAgreement)

        observeViewState()
        observeItems()

        viewModel.updateItems()
    }

    private fun showPopup(popUp: SnackBarData) {
        PopUpPresenter.showInFragment(this, popUp, DialogConfig())
    }

    /**
     * A null URL does nothing, so nothing opens.
     */
    private fun handleUrl(url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            val telUriBuilder = TelUriBuilder()

            if (telUriBuilder.isPdfUri(uri)) {
                val args = PdfViewerArgs(
                    uri.toString(),
                    getString(SlotConstants.pdfToolbarTitle),
                    true,
                    null,
                    null
                )
                navigator.navigate(Navigation.FragmentNavigation(args, null))
            } else {
                customTabActivityHelper.launchCustomTab(uri)
            }
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so each new list replaces the controller's data
     * only while the view exists.
     */
    private fun observeItems() = viewModel.getItems().observe(viewLifecycleOwner) { items ->
        insuranceListController.setData(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before setupView, which reads binding.recycler; otherwise
        // the lateinit access would throw.
        binding = AppBarBinding.bind(view)
        setupView()
    }
}
