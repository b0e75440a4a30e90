/*
 * Shows an e-invoice profile screen: the base fragment inflates the layout, this class binds it,
 * attaches the injected list controller to its recycler, and starts two collectors on the view
 * lifecycle. One collector turns view model events into navigation actions, and the other feeds
 * the view model's state, filtered to carousel items, into the controller. Both collect only while
 * the view is resumed, and the binding exists only between view creation and destruction.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import ui.binding.AppBarBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.flow.screens.setupToolbar

class EInvoiceProfileInfoFragment : EInvoiceProfileInfoBaseFragment(LayoutIds.fragment_e_invoice_profile_info) {

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment does not hold a
     * destroyed view.
     */
    private var binding: AppBarBinding? = null

    // Scoped to the e-invoice navigation graph so the view model is shared across its destinations
    private val viewModel: EInvoiceProfileInfoViewModel by navGraphViewModels(ResourceIds.einvoice_navigation) {
        defaultViewModelProviderFactory
    }

    @Inject
    lateinit var listController: InvoiceOverviewListController

    /**
     * Throws NullPointerException if called outside that window, so use it only while the view
     * exists.
     */
    private fun getBinding() = binding!!

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { event ->
                    when (event) {
                        EInvoiceProfileInfoViewModel.ProfileEvent.Refresh -> findNavController()
                            .navigate(ResourceIds.action_refresh)
                        EInvoiceProfileInfoViewModel.ProfileEvent.Load -> findNavController()
                            .navigate(ResourceIds.action_load)
                        else -> Unit
                    }
                }
        }
    }

    private fun observeOverview() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    // Items of any other type are dropped before the controller sees them, and an
                    // empty state gives it an empty list.
                    listController.setData(it.filterIsInstance<CarouselDefaults>())
                }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Binds to the root view that super inflated, so the binding and the fragment share
            // one view.
            binding = AppBarBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            getString(SlotConstants.einvoice_profile_info_title),
            AttributeIdsF.ic_toolbar_navigation
        )

        // The controller is attached before the collectors start, so the first state is rendered
        // through it.
        getBinding().recycler.setController(listController)
        observeEvents()
        observeOverview()
    }
}
