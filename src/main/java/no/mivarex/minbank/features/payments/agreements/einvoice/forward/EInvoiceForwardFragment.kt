/*
 * Shows a list of e-invoice forwards using a view model scoped to the back stack entry of the
 * forward navigation graph, so other screens in that graph share its state. When the view is
 * created, it sets up the toolbar and seeds the requested forward from the navigation arguments.
 * It then wires the list controller and pull-to-refresh, starts collecting effects and list state,
 * and calls refreshForwards with false. Pull-to-refresh calls refreshForwards with true instead.
 * Effects from the view model become back navigation, dialogs, snackbars, or a fragment result
 * telling the parent fragment manager that the data changed.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.flow.screens.setupToolbar
import ui.binding.CoordinatorAppBarInflatingBinding
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import javax.inject.Inject
import app.invoice.RequestedInvoiceForwardArgs
import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import strings.StringLookup

class EInvoiceForwardFragment :
    EInvoiceForwardBaseFragment(LayoutIds.einvoiceForward) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime,
     * and every use goes through safe calls.
     */
    private var binding: CoordinatorAppBarInflatingBinding? = null

    companion object

    private val args: RequestedInvoiceForwardArgs by navArgs()

    @Inject
    lateinit var listController: InvoiceOverviewListController

    /**
     * Lazy, so the graph entry is looked up only when the view model is first needed.
     * getBackStackEntry throws if the graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(ResourceIds.einvoiceForwardGraph)
    }

    /**
     * The graph entry is the owner, so the view model outlives this fragment and keeps its state
     * while the graph stays on the back stack.
     */
    private val viewModel: EInvoiceForwardViewModel by viewModels(
        ownerProducer = { backStackEntry },
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private fun notifyDataChanged() {
        // A listener registered on this request key in the parent fragment manager receives a
        // bundle holding a single true flag.
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_INVOICE_FORWARD_DATA_CHANGE",
            bundleOf(StringLookup.get(3992) to true)
        )
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effectFlow.collect {
                when (it) {
                    EInvoiceForwardViewModel.Effect.NavigateBack -> findNavController().navigate(
                        ResourceIds.actionNavigateBack
                    )
                    EInvoiceForwardViewModel.Effect.ClearDialog -> {
                        // This branch does nothing except post the data-changed result.
                        notifyDataChanged()
                    }
                    is EInvoiceForwardViewModel.Effect.ShowDialog -> {
                        PopUpPresenter.showInFragment(this@EInvoiceForwardFragment, it.dialogData, it.positiveCallBack)
                    }
                    is EInvoiceForwardViewModel.Effect.ShowSnackBar -> {
                        // The snackbar can only be dismissed freely when it has no positive
                        // button, and the button text is wrapped only when present.
                        PopUpPresenter.showInFragment(
                            this@EInvoiceForwardFragment,
                            SnackBarData(
                                message = it.message,
                                viewId = ResourceIds.snackbarAnchor,
                                positiveButton = it.positiveButton?.let { text -> TextParcel(text) },
                                cancellable = it.positiveButton == null
                            ),
                            DialogConfig()
                        )
                    }
                }
            }
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.listState.collect {
                listController.setData(it)
            }
        }
    }

    private fun onRefresh() {
        viewModel.refreshForwards(true)
        // The spinner is hidden straight away rather than when the refresh completes.
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds to the root view that the base class inflates from the layout passed to its
        // constructor.
        return super.onCreateView(inflater, container, savedInstanceState).also { root ->
            binding = CoordinatorAppBarInflatingBinding.bind(root)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            getString(SlotConstants.einvoiceForwardTitle),
            AttributeIdsF.toolbarMode
        )

        // The arguments only seed the shared view model when it has no forward yet
        if (viewModel.requestedForward == null) {
            viewModel.requestedForward = args.requestedInvoiceForward
        }

        binding?.run {
            recyclerView?.setController(listController)
            refreshLayout?.setOnRefreshListener { onRefresh() }
        }

        observeEvents()
        observeData()
        // Both collectors are launched before this first refresh request.
        viewModel.refreshForwards(false)
    }
}
