/*
 * Shows a loan's conditions as a list through an injected controller and opens the SSO pages the
 * view model requests. onViewCreated binds the view and sets the toolbar and adapter. It then
 * observes uiState, which shows a loader, the built models, or a placeholder row with a toast. It
 * also collects view-model events while the fragment is resumed. The SAML launcher is bound in
 * onResume and unbound in onPause, which matches the window in which LaunchSso events are handled.
 */
package no.mivarex.minbank.features.loansandcredit

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.SimpleText
import no.mivarex.minbank.R
import app.flow.screens.setupToolbar
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import ui.binding.AppBarBinding

class LoanConditionsFragment : LoanConditionsBaseFragment(no.mivarex.minbank.R.layout.fragment_loan_conditions, Flow.STANDARD) {

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    private var viewBinding: AppBarBinding? = null
    /**
     * This throws if it is read before onViewCreated or after onDestroyView, because viewBinding
     * is null outside that span.
     */
    private val binding get() = viewBinding!!
    private val viewModel: LoanConditionsViewModel by viewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so that the fragment holds no views once its view is destroyed.
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = AppBarBinding.bind(view)
        setupToolbar(
            getString(R.string.loan_conditions_title),
            R.drawable.ic_toolbar_navigation
        )

        binding.recycler.adapter = detailsListController.adapter

        // observeData runs only when the fragment is attached to an activity. Inside apply, the
        // calls still go to this fragment's viewModel and viewLifecycleOwner.
        activity?.apply { observeData() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the fragment's RESUMED state, so it stops on pause. A
            // LaunchSso event is therefore only handled while the launcher is bound to the
            // activity.
            this@LoanConditionsFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is LoanConditionsViewModel.SsoEvent.LaunchSso -> {
                            customTabActivityHelper.loadSamlPage(event.ssoPath)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun observeData() = viewModel.uiState.observe(viewLifecycleOwner) { resource ->
        when (resource.status) {
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                with(resource.data) {
                    // A success whose data or loanAccountConditions is null is treated as
                    // unavailable. It shows one empty SimpleText row plus a short toast.
                    if (this?.loanAccountConditions == null) {
                        detailsListController.setData(listOf(SimpleText()))
                        Toast.makeText(context, R.string.loan_conditions_unavailable, Toast.LENGTH_SHORT).show()
                    } else {
                        // Null entries returned by buildModels are dropped before they reach the
                        // controller.
                        detailsListController.setData(viewModel.buildModels(this).filterNotNull())
                    }
                }
            }
            // While loading, the list is replaced by a single loader row labelled with the loading
            // string.
            Status.LOADING -> detailsListController.setData(listOf(LoaderViewModel(getString(R.string.loading))))
            Status.ERROR -> {
                detailsListController.setData(listOf(SimpleText()))
                Toast.makeText(context, R.string.loan_conditions_error, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }
}
