/*
 * Shows one e-invoice issuer's traffic items in a list and lets the user act on that issuer from a
 * floating action button. The issuer and customer ids come from the navigation arguments and go to
 * the view model. The view model's LiveData fills the Epoxy controller, the toolbar title and the
 * FAB. Its one-off effects become custom tabs, snackbars, visibility changes and a fragment result
 * for the parent. The view binding lives from onCreateView to onDestroyView, and the custom-tab
 * launcher is bound only between onStart and onStop.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.issuer

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.constants2.AttributeIdsF
import app.constants2.StringIds
import app.fabmenu.FabAction
import fabmenu.FabMenuHelper
import resourceids.DrawableIds
import app.flow.screens.ResourceIds
import app.bravarex.BravaRexHider
import ciam.login.SamlWebLauncher
import einvoice.EInvoiceIssuerTrafficListFragmentArgs
import javax.inject.Inject
import no.mivarex.minbank.core.epoxy.controller.InvoiceIssuerTrafficListController
import no.mivarex.minbank.features.payments.agreements.einvoice.issuer.EInvoiceIssuerTrafficListViewModel.ViewEffect
import no.mivarex.minbank.util.popup.SnackBarData
import ui.binding.FramedPageBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import strings.StringLookup

class EInvoiceIssuerTrafficListFragment : EInvoiceIssuerTrafficBaseFragment(app.flow.screens.LayoutIds.eInvoiceIssuerTrafficList) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed. Later callbacks reach it through safe calls and do nothing while it is null.
     */
    private var binding: FramedPageBinding? = null

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var controller: InvoiceIssuerTrafficListController

    private val viewModel: EInvoiceIssuerTrafficListViewModel by viewModels()

    private val navArgs: EInvoiceIssuerTrafficListFragmentArgs by navArgs()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout passed to its constructor, and the binding wraps that
        // root view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = FramedPageBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unbindActivity in onStop, so each start binds once and each stop releases
        // it.
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setIssuerId(navArgs.issuerId)

        bindController()
        observeIssuer()
        observeInvoices()
        collectMessages()

        viewModel.invoiceUrl = navArgs.customerId
        viewModel.loadIssuerInvoices(navArgs.customerId.orEmpty())
        viewModel.cancelAgreement(navArgs.customerId.orEmpty())
    }

    private fun collectMessages() {
        // Collection is suspended while the fragment is below STARTED. It is tied to the
        // fragment's lifecycle, not the view's, so effects may arrive with no view, which is why
        // binding is read with safe calls.
        lifecycleScope.launchWhenStarted {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is ViewEffect.OpenInvoice -> {
                        customTabActivityHelper.launchCustomTab(Uri.parse(effect.invoiceUrl))
                    }

                    is ViewEffect.ShowSnackbar -> {
                        // Every snackbar uses the same icon and a default DialogConfig; only the
                        // message comes from the effect.
                        PopUpPresenter.showInFragment(
                            this@EInvoiceIssuerTrafficListFragment,
                            SnackBarData(message = effect.message, iconRes = DrawableIds.d4),
                            DialogConfig()
                        )
                    }

                    ViewEffect.HideProgress -> binding?.contentFrame?.isVisible = false
                    ViewEffect.ShowProgress -> binding?.contentFrame?.isVisible = true
                    ViewEffect.RefreshList -> {
                        // The list is not reloaded here; the change is only reported to the parent
                        // through a fragment result.
                        sendStatusChangeResult()
                    }
                }
            }
        }
    }

    private fun observeInvoices() {
        // Observed with viewLifecycleOwner, so the observer is removed with the view. Each
        // emission hands the whole item list to the controller.
        viewModel.getTrafficItems().observe(viewLifecycleOwner) { items ->
            controller.setData(items)
        }
    }

    private fun sendStatusChangeResult() {
        // Set on parentFragmentManager, so a listener registered there under this key gets a
        // bundle holding a single true value.
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_ISSUER_STATUS_CHANGE",
            bundleOf(StringLookup.a(12669) to true)
        )
    }

    private fun bindController() {
        binding?.headerBinding?.recyclerView?.setController(controller)
    }

    private fun observeIssuer() {
        // Clears the title until the first issuer emission arrives.
        setToolbarTitle(title = null, navigationIcon = AttributeIdsF.j)
        viewModel.getSelectedIssuer().observe(viewLifecycleOwner) { issuer ->
            if (issuer == null) {
                // With no issuer, a fallback title is shown and no FAB action is set.
                setToolbarTitle(title = getString(StringIds.b9), navigationIcon = AttributeIdsF.j)
                return@observe
            }

            // This local copy shadows the field, so the code below uses a non-null binding, or
            // stops if the view is already gone.
            val binding = this@EInvoiceIssuerTrafficListFragment.binding ?: return@observe

            // Update toolbar title
            setToolbarTitle(
                title = issuer.issuerName,
                navigationIcon = AttributeIdsF.j
            )

            // Update FAB action based on issuer's blocked state
            val action = if (issuer.blockedByReceiver) createEnableAction() else createDisableAction()
            // A blocked issuer gets the enable action and any other issuer gets the disable
            // action. Each emission shows the FAB again with the chosen action.
            FabMenuHelper.show(this@EInvoiceIssuerTrafficListFragment, action)
            // Extends the FAB to show its label; the two actions shrink it after use.
            binding.footerBinding.extendedFab.extend()

            // Attach the FAB's scroll listener to the list
            binding.headerBinding.recyclerView.addOnScrollListener(
                BravaRexHider(binding.footerBinding.extendedFab.id)
            )
        }
    }

    private fun createDisableAction(): FabAction {
        val title = getString(StringIds.A0)
        val icon = ContextCompat.getDrawable(requireContext(), AttributeIdsF.v0)
        // The lambda ignores its FabAction argument and asks for confirmation first. The negative
        // button only dismisses the dialog.
        val onClick: (FabAction) -> Unit = {
            AlertDialog.Builder(activity)
                .setTitle(getString(StringIds.Um))
                .setMessage(getString(StringIds.Xm))
                .setNegativeButton(getString(StringIds.Wm)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(StringIds.Vm)) { _, _ ->
                    viewModel.resendInvoice(navArgs.customerId.orEmpty())
                    binding?.footerBinding?.extendedFab?.shrink()
                }
                .show()
        }

        // Bundles the label, the drawable (which may be null) and the click handler for
        // FabMenuHelper.
        return FabAction(title, icon, onClick)
    }

    private fun createEnableAction(): FabAction {
        val title = getString(StringIds.B0)
        val icon = ContextCompat.getDrawable(requireContext(), AttributeIdsF.t0)
        // Unlike the disable action, this runs at once with no confirmation dialog, shrinking the
        // FAB before calling the view model.
        val onClick: (FabAction) -> Unit = {
            binding?.footerBinding?.extendedFab?.shrink()
            viewModel.approveInvoice(navArgs.customerId.orEmpty())
        }

        return FabAction(title, icon, onClick)
    }
}
