/*
 * Shows the subscription overview screen. An injected Epoxy controller fills the recycler view
 * from the view model's view state, and a swipe-to-refresh gesture reloads the data. Navigation
 * events from the view model are turned into nav controller moves. onViewCreated binds the view
 * before starting any observer, since every observer writes through binding. A Boolean returned
 * through saved state triggers a reload and a snackbar.
 */
package no.mivarex.minbank.features.payments.agreements.subscription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.CoordinatorAppBarInflatingBinding
import extensions.getSavedStateLiveData
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.minbank.core.epoxy.controller.PendingPaymentListController
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.BaseToolbarFragment
import app.flow.screens.ExternalProviderDirections
import app.flow.screens.LayoutIds
import strings.StringLookup

@AndroidEntryPoint
class SubscriptionOverviewFragment :
    SubscriptionOverviewFragmentBase(LayoutIds.subscriptionOverview) {
    private val viewModel: SubscriptionOverviewViewModel by viewModels()

    @Inject
    lateinit var controller: PendingPaymentListController

    /**
     * Assigned in onViewCreated; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: CoordinatorAppBarInflatingBinding

    private fun observeErrorPopup() {
        // Any value posted under this key reloads the data and shows a snackbar, because the
        // Boolean itself is never read. If the saved-state LiveData is null, nothing is observed.
        getSavedStateLiveData<Boolean>(StringLookup.a(13860))?.observe(viewLifecycleOwner, {
            viewModel.loadData()
            PopUpPresenter.showInFragment(
                this,
                SnackBarData(message = getString(SlotConstants.subscriptionOverviewMessage)),
                DialogConfig()
            )
        })
    }

    private fun collectNavigationEvents() {
        // Collection pauses while the view is below STARTED and is cancelled when the view
        // lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { navEvent ->
                if (navEvent == SubscriptionOverviewViewModel.NavigationEvent.Idle) {
                    NavigationHelper.navController(this@SubscriptionOverviewFragment)
                        .navigate(ExternalProviderDirections.actionBack())
                } else if (navEvent is SubscriptionOverviewViewModel.NavigationEvent.NavigateToSubscriptionDetails) {
                    val directions = SubscriptionOverviewDirections
                        .actionSubscriptionDetails(
                            navEvent.subscriptionId,
                            navEvent.accountIdentifier
                        )
                    NavigationHelper.navController(this@SubscriptionOverviewFragment)
                        .navigate(directions)
                }
            }
        }
    }

    private fun observeState() {
        // Each emission sets the spinner from isRefreshing and replaces the controller's data with
        // the whole views list.
        viewModel.viewState.observe(viewLifecycleOwner, { viewResult ->
            binding.refreshLayout.isRefreshing = viewResult.isRefreshing
            controller.setData(viewResult.views as List<CarouselDefaults>)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CoordinatorAppBarInflatingBinding.bind(view)

        binding.recyclerView.adapter = controller.adapter
        // With no item animator, data replacements appear without change animations.
        binding.recyclerView.itemAnimator = null

        setupToolbar(
            getString(SlotConstants.subscriptionOverviewTitle),
            AttributeIdsF.toolbarIcon
        )

        observeState()
        collectNavigationEvents()
        observeErrorPopup()

        binding.refreshLayout.setOnRefreshListener { refreshData() }
        // The first load uses the default argument, while refreshData passes true.
        viewModel.loadData()
    }

    private fun refreshData() {
        // The spinner is set at once, before any new view state arrives; the next emission then
        // sets it from isRefreshing.
        binding.refreshLayout.isRefreshing = true
        viewModel.loadData(true)
    }

    companion object
}
