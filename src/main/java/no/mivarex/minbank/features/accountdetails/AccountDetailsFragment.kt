/*
 * Shows one account's details screen: a header and detail list driven by the view model's state
 * flow, an optional paged transaction list, and a floating payment menu. onViewCreated binds the
 * layout and starts collecting states and one-off events. When arguments exist, it also wires the
 * transaction list and pull-to-refresh. States update the header text, the header action buttons
 * and the detail list, and can show a snackbar. Events navigate, open the payment menu, or rerun
 * list wiring and result-listener registration. Each menu action opens a payment flow prefilled
 * with two accounts and registers result listeners that refresh the balance or standing orders
 * when that flow reports back.
 */
package no.mivarex.minbank.features.accountdetails

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.RevealAnimations
import app.Ids
import res.Layouts
import appcore.configureToolbar
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListLayoutCollapsingBinding
import featuretoggling.FeatureTogglingService
import filter.TransactionFilter
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.getNavigationResult
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.epoxy.controller.TransactionListController
import no.mivarex.minbank.common.epoxy.controller.setOnClickListener
import no.mivarex.minbank.common.epoxy.controller.submitList
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.core.epoxy.controller.AccountDetailsListController
import no.mivarex.minbank.features.accountdetails.AccountDetailsViewModel.DetailsState
import no.mivarex.minbank.features.accountdetails.AccountDetailsViewModel.ViewAction
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.dto.AccountTransactionDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.util.popup.SnackBarData
import popup.PopUpConfig
import ui.popup.PopUpPresenter
import resources.Drawables
import resources.Strings
import app.bravarex.BravaRexHider
import app.fabmenu.FabAction
import fabmenu.FabMenu
import toggles.MoneyShakeToggle
import toggles.TransferActionsToggle
import strings.StringLookup

@AndroidEntryPoint
class AccountDetailsFragment : AccountDetailsFragmentBase(Layouts.fragment_account_details) {

    /**
     * The viewModels delegate scopes this to the fragment, so it survives view recreation while
     * the binding below does not.
     */
    private val viewModel: AccountDetailsViewModel by viewModels()
    /**
     * Assigned first in onViewCreated, and most view access in this class goes through it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listLayoutCollapsingBinding: ListLayoutCollapsingBinding

	@Inject
	lateinit var accountDetailsListController: AccountDetailsListController

    @Inject
    lateinit var transactionListController: TransactionListController

    @Inject
    lateinit var featureTogglingService: FeatureTogglingService

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Created in onViewCreated only when the money-shake toggle and the preference are both on;
     * otherwise it stays null and the pause and resume calls do nothing through their safe calls.
     */
    private var shakeDetector: ShakeSoundListener? = null

    /**
     * Kept so the same observer can be unregistered before a new one is registered, and again when
     * the view is destroyed.
     */
    private var scrollToTopObserver: ScrollToTopOnInsertObserver? = null

	private fun observeUiState() {
		viewLifecycleOwner.lifecycleScope.launch {
			// Repeats on the fragment's own lifecycle, not the view lifecycle
			repeatOnLifecycle(Lifecycle.State.RESUMED) {
				// Collection stops when the fragment drops below RESUMED and starts again on each
				// resume.
				viewModel.getStateFlow().collect { state ->
					when (state) {
						is DetailsState.ContentState -> {
							// A null lastUpdated leaves the previously shown text in place.
							state.lastUpdated?.let { lastUpdated ->
								listLayoutCollapsingBinding.header.lastUpdatedText.text = lastUpdated
							}
							// The pair's first element is used as the source and its second as the
							// destination when the payment menu is built.
							state.accounts?.let { accounts ->
								showPaymentOptions(accounts.first, accounts.second)
							}
							setSecondFabVisible(state.showSecondAction)
							setFirstFabVisible(state.showFirstAction)
						}

						is DetailsState.PlaceholderState -> {
							// Placeholder and list states are handled the same way: both anchor
							// the snackbar to the coordinator layout's id.
							val anchorId = listLayoutCollapsingBinding.coordinator.id
							PopUpPresenter.showInFragment(
								this@AccountDetailsFragment,
								SnackBarData(message = state.message, viewId = anchorId),
								PopUpConfig()
							)
						}

						is DetailsState.ListState -> {
							val anchorId = listLayoutCollapsingBinding.coordinator.id
							PopUpPresenter.showInFragment(
								this@AccountDetailsFragment,
								SnackBarData(message = state.message, viewId = anchorId),
								PopUpConfig()
							)
						}

						else -> Unit
					}

					// Runs after the when for every state, including the else branch, so the
					// detail list is updated even when no case matches.
					accountDetailsListController.setData(state.listItems)
				}
			}
		}
	}

    /**
     * setFragmentResultListener keeps one listener per key, so calling this again from each menu
     * click replaces the earlier listeners rather than adding more. Both standing-order keys
     * trigger the same refresh.
     */
    private fun registerResultListeners() {
        setFragmentResultListener("BALANCE_UPDATE_KEY") { _, _ ->
            viewModel.refreshBalance()
        }

        setFragmentResultListener("STANDING_ORDER_UPDATE_KEY") { _, _ ->
            viewModel.refreshStandingOrders()
        }

        setFragmentResultListener("STANDING_ORDER_DELETE_KEY") { _, _ ->
            viewModel.refreshStandingOrders()
        }
    }

	private fun observeEvents() {
		// launchWhenStarted suspends collection while the view lifecycle is below STARTED, and the
		// scope is cancelled when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			viewModel.getEventFlow().collect { event ->
				when (event) {
					is ViewAction.NavigateAction -> NavigationUtils.navigateSafe(
						findNavController(),
						event.directions,
						Ids.accountDetailsFragment
					)

					is ViewAction.AccountLoadedAction -> showPaymentOptions(event.from, event.to)
					// These three events rerun setup steps: list wiring, transaction-filter
					// observation and result-listener registration.
					ViewAction.ReceiptSetupAction -> setupListsAndObservers()
					ViewAction.ResetAction -> observeTransactionSelection()
					ViewAction.ClearPaymentAction -> registerResultListeners()
				}
			}
		}
	}

	private fun setupToolbar() {
		configureToolbar("", Drawables.ic_toolbar)
	}

	private fun observeTransactionSelection() {
		// Nothing is observed when getNavigationResult returns null; each TransactionFilter it
		// delivers is passed on to the view model.
		getNavigationResult<TransactionFilter>(StringLookup.a(11349))?.observe(viewLifecycleOwner) { transaction ->
			viewModel.applyTransactionFilter(transaction)
		}
	}

	/**
	 * Transfer actions take priority over savings actions, and when the view model reports
	 * neither, no menu is shown. In the savings branch, listOfNotNull drops every action whose
	 * builder returned null, so that menu can hold zero to three entries.
	 */
	private fun showPaymentOptions(from: AccountWithBalance, to: AccountWithBalance) {
		if (viewModel.hasTransferActions()) {
			showSpeedDialMenu(
				listOf(
					buildNewTransferAction(from, to),
					buildTransferAction(to, from)
				)
			)
		} else if (viewModel.hasSavingsActions()) {
			showSpeedDialMenu(
				listOfNotNull(
					buildStandingOrderAction(to, from),
					buildFixedSavingAction(to, from),
					buildQuickTransferAction(from, to),
				)
			)
		}
	}

	private fun showSpeedDialMenu(actions: List<FabAction>) {
		FabMenu.show(
			this,
			FabAction(
				title = getString(Strings.payment_options),
				icon = ContextCompat.getDrawable(requireContext(), Drawables.ic_payment_options),
			),
			actions
		)
		// The main button is shown explicitly, and the scroll listener is bound to its id.
		listLayoutCollapsingBinding.fabLayout.fab.show()
		listLayoutCollapsingBinding.transactionList.addOnScrollListener(
			BravaRexHider(listLayoutCollapsingBinding.fabLayout.fab.id)
		)
	}

	/**
	 * Called with the accounts in reverse order, so here from is the caller's destination and to
	 * is the caller's source. The action exists only when to.account.allowsFixedSaving is true,
	 * and it opens the fixed-saving flow as a monthly agreement with a default recurring date.
	 */
	private fun buildFixedSavingAction(from: AccountWithBalance, to: AccountWithBalance): FabAction? {
		return if (to.account.allowsFixedSaving) {
			FabAction(
				title = getString(Strings.fixed_saving),
				icon = ContextCompat.getDrawable(requireContext(), Drawables.ic_fixed_saving),
				clickListener = { _ ->
					registerResultListeners()
					findNavController().navigate(
						MinbankNavDirections.toFixedSavingFlow(
							type = PaymentType.FIXED_SAVING,
							transitionSceneName = "circularReveal",
							position = RevealAnimations.revealPosition(
								listLayoutCollapsingBinding.fabLayout.subFab1,
								requireView()
							),
							initialState = PaymentFlowUIState(
								paymentType = PaymentType.FIXED_SAVING,
								dataState = PaymentFlowUIState.DataState.create(
									fromAccount = { of(from) },
									toAccount = { of(to) },
									agreementFrequency = AgreementFrequency.MONTHLY,
									hasDefaultRecurringDate = true
								),
							)
						)
					)
				},
				isEnabled = { viewModel.hasSavingsActions() }
			)
		} else null
	}

	/**
	 * Also receives its arguments as (to, from), and it prefills the flow from the to parameter
	 * into the from parameter. This is the opposite direction of the new-transfer action, and its
	 * reveal starts from subFab2 while every other action starts from subFab1.
	 */
	private fun buildTransferAction(to: AccountWithBalance, from: AccountWithBalance): FabAction =
		FabAction(
			title = getString(Strings.transfer),
			icon = ContextCompat.getDrawable(requireContext(), Drawables.ic_transfer),
			clickListener = { _ ->
				registerResultListeners()
				findNavController().navigate(
					MinbankNavDirections.toPaymentFlow(
						type = PaymentType.TRANSFER,
						transitionSceneName = "circularReveal",
						position = RevealAnimations.revealPosition(
							listLayoutCollapsingBinding.fabLayout.subFab2,
							requireView()
						),
						initialState = PaymentFlowUIState(
							paymentType = PaymentType.TRANSFER,
							dataState = PaymentFlowUIState.DataState.create(
								fromAccount = { of(to) },
								toAccount = { of(from) },
							)
						)
					)
				)
			},
			isEnabled = { featureTogglingService.getValue(TransferActionsToggle) as Boolean }
		)

	/**
	 * The check uses != false, so a null allowsStandingOrder still yields the action and only an
	 * explicit false omits it. The flow is a plain TRANSFER prefilled from the to parameter into
	 * the from parameter.
	 */
	private fun buildStandingOrderAction(to: AccountWithBalance, from: AccountWithBalance): FabAction? =
		if (from.account.allowsStandingOrder != false) {
			FabAction(
				title = getString(Strings.standing_order),
				icon = ContextCompat.getDrawable(requireContext(), Drawables.ic_standing_order),
				clickListener = { _ ->
					registerResultListeners()
					findNavController().navigate(
						MinbankNavDirections.toPaymentFlow(
							type = PaymentType.TRANSFER,
							transitionSceneName = "circularReveal",
							position = RevealAnimations.revealPosition(
								listLayoutCollapsingBinding.fabLayout.subFab1,
								requireView()
							),
							initialState = PaymentFlowUIState(
								paymentType = PaymentType.TRANSFER,
								dataState = PaymentFlowUIState.DataState.create(
									fromAccount = { of(to) },
									toAccount = { of(from) },
								)
							)
						)
					)
				},
				isEnabled = { viewModel.hasSavingsActions() }
			)
		} else null

	/**
	 * isEnabled is a lambda, so the toggle is read each time it is invoked rather than once here.
	 * The as Boolean cast throws if the service returns anything other than a Boolean.
	 */
	private fun buildNewTransferAction(from: AccountWithBalance, to: AccountWithBalance): FabAction =
		FabAction(
			title = getString(Strings.new_transfer),
			icon = ContextCompat.getDrawable(requireContext(), Drawables.ic_new_transfer),
			clickListener = { _ ->
				registerResultListeners()
				findNavController().navigate(
					MinbankNavDirections.toPaymentFlow(
						type = PaymentType.TRANSFER,
						transitionSceneName = "circularReveal",
						position = RevealAnimations.revealPosition(
							listLayoutCollapsingBinding.fabLayout.subFab1,
							requireView(),
						),
						initialState = PaymentFlowUIState(
							paymentType = PaymentType.TRANSFER,
							dataState = PaymentFlowUIState.DataState.create(
								fromAccount = { of(from) },
								toAccount = { of(to) },
							)
						),
					)
				)
			},
			isEnabled = { featureTogglingService.getValue(TransferActionsToggle) as Boolean }
		)

	/**
	 * Follows the same null-as-allowed rule as the standing-order action, keyed on
	 * allowsQuickTransfer; the flow is prefilled in the given order, from into to.
	 */
	private fun buildQuickTransferAction(from: AccountWithBalance, to: AccountWithBalance): FabAction? =
		if (from.account.allowsQuickTransfer != false) {
			FabAction(
				title = getString(Strings.quick_transfer),
				icon = ContextCompat.getDrawable(requireContext(), Drawables.ic_quick_transfer),
				clickListener = { _ ->
					registerResultListeners()
					findNavController().navigate(
						MinbankNavDirections.toPaymentFlow(
							type = PaymentType.TRANSFER,
							transitionSceneName = "circularReveal",
							position = RevealAnimations.revealPosition(
								listLayoutCollapsingBinding.fabLayout.subFab1,
								requireView()
							),
							initialState = PaymentFlowUIState(
								paymentType = PaymentType.TRANSFER,
								dataState = PaymentFlowUIState.DataState.create(
									fromAccount = { of(from) },
									toAccount = { of(to) },
								)
							)
						)
					)
				},
				isEnabled = { viewModel.hasSavingsActions() }
			)
		} else null

	/**
	 * Reached both from onViewCreated and from the receipt-setup event, so it can run more than
	 * once for the same view.
	 */
	private fun setupListsAndObservers() {
		listLayoutCollapsingBinding.transactionList.apply {
			adapter = transactionListController.adapter
			layoutManager = LinearLayoutManager(this.context)
			// Unregistering any earlier observer first means repeated calls leave a single
			// scroll-to-top observer on the shared adapter.
			scrollToTopObserver?.let { transactionListController.adapter.unregisterAdapterDataObserver(it) }
			scrollToTopObserver = ScrollToTopOnInsertObserver(this).also {
				transactionListController.adapter.registerAdapterDataObserver(it)
			}
		}

        viewModel.getPagedList()?.observe(viewLifecycleOwner, Observer {
            // The click handler is rebuilt on each new page list, so a change in
            // canOpenTransactions takes effect on the next emission.
            transactionListController.setOnClickListener(createTransactionClickHandler())
            transactionListController.submitList(it)
        })

        viewModel.getNetworkState().observe(viewLifecycleOwner, Observer {
            // A loading state is replaced with a fresh Resource.loading(). Any other value,
            // including null, stops the refresh spinner and is passed on unchanged.
            if (it?.status == Status.LOADING) {
                transactionListController.setTopNetworkState(Resource.loading())
            } else {
                listLayoutCollapsingBinding.swipeRefresh.isRefreshing = false
				transactionListController.setTopNetworkState(it)
			}
		})

		// The footer state follows the same rule as the header state above.
		viewModel.bottomNetworkState.observe(viewLifecycleOwner, Observer {
			if (it?.status == Status.LOADING) {
				transactionListController.setBottomNetworkState(Resource.loading())
			} else {
				listLayoutCollapsingBinding.swipeRefresh.isRefreshing = false
				transactionListController.setBottomNetworkState(it)
			}
		})
	}

	private fun setupAppBarAndRefresh() {
		// Swipe refresh is enabled only while verticalOffset is 0, that is, while the app bar is
		// fully expanded; any collapse, such as an offset of -40, disables it.
		listLayoutCollapsingBinding.appBar.addOnOffsetChangedListener(
			AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
				listLayoutCollapsingBinding.swipeRefresh.isEnabled = verticalOffset == 0
			}
		)
		listLayoutCollapsingBinding.swipeRefresh.setOnRefreshListener {
			if (arguments != null) {
				// Transactions are reset and refreshed only when they are shown and a paged list
				// exists, but the balance is refreshed whenever arguments are present.
				if (viewModel.showsTransactions() && viewModel.getPagedList() != null) {
					transactionListController.resetLoadingState()
					viewModel.refreshTransactions()
				}
				viewModel.refreshBalance()
			}
		}
    }

    /**
     * GONE also removes the button's space from the header; the click listener is set again each
     * time the button becomes visible.
     */
    private fun setFirstFabVisible(isVisible: Boolean) {
		if (isVisible) {
			listLayoutCollapsingBinding.header.firstAction.apply {
				visibility = View.VISIBLE
				setOnClickListener(::onFirstFabClicked)
			}
		} else {
			listLayoutCollapsingBinding.header.firstAction.visibility = View.GONE
		}
	}

    private fun setSecondFabVisible(isVisible: Boolean) {
        if (isVisible) {
            listLayoutCollapsingBinding.header.secondAction.apply {
                visibility = View.VISIBLE
                contentDescription = getString(Strings.header_second_action_description)
                setOnClickListener(::onSecondFabClicked)
            }
        } else {
            listLayoutCollapsingBinding.header.secondAction.visibility = View.GONE
        }
    }

	private fun onFirstFabClicked(view: View) {
        viewModel.onFirstActionClicked()
    }

    private fun onSecondFabClicked(view: View) {
        viewModel.onSecondActionClicked()
    }

    /**
     * Returns null when there are no arguments or when the view model refuses the accountId read
     * from them; otherwise returns a reference to the view model's click method.
     */
    private fun createTransactionClickHandler(): ((AccountTransactionDto) -> Unit)? {
        return arguments?.let {
            if (viewModel.canOpenTransactions(AccountDetailsFragmentArgs.fromBundle(it).accountId)) {
                viewModel::onTransactionClicked
            } else {
                null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the shake listener only runs while the fragment is resumed.
        shakeDetector?.stop()
    }

    override fun onResume() {
        super.onResume()
        shakeDetector?.start()
    }

    override fun onDestroyView() {
        // The observer holds this view's RecyclerView while the injected controller's adapter can
        // outlive the view, so the observer is detached before the view goes away.
        scrollToTopObserver?.let { transactionListController.adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding comes first because every following step reads it.
        listLayoutCollapsingBinding = ListLayoutCollapsingBinding.bind(view)
        observeUiState()
        observeEvents()
        setupToolbar()
        listLayoutCollapsingBinding.accountDetailsList.adapter = accountDetailsListController.adapter
        // The preference defaults to true when it is unset, so only the toggle or an explicit
        // false keeps the listener off. The listener is created here, before onResume starts it.
        if (featureTogglingService.getValue(MoneyShakeToggle) as Boolean && sharedPreferences.getBoolean("preference_key_money_shake", true)) {
            shakeDetector = ShakeSoundListener(context)
        }
        // Without arguments, neither the transaction list nor pull-to-refresh is wired.
        if (arguments != null) {
            if (viewModel.showsTransactions() && viewModel.getPagedList() != null) {
                setupListsAndObservers()
            }

            setupAppBarAndRefresh()
        }
    }

	/**
	 * Scrolls back to the top when items are inserted at position 0, for example three
	 * transactions prepended after a refresh. Inserts further down, such as a page appended at
	 * position 20, leave the scroll position alone.
	 */
	private class ScrollToTopOnInsertObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                recyclerView.layoutManager?.scrollToPosition(0)
            }
        }
    }
}
