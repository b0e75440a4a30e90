/*
 * Shows a full-height bottom sheet that lists the user's accounts with checkboxes, lets them
 * choose which accounts count toward spending, and saves that choice. onViewCreated binds the
 * layout, wires the action button and starts loading accounts; account-list states then switch the
 * epoxy controller between a shimmer, the account items and an error message. Ticking or unticking
 * a box updates the selection in SpendingAccountsViewModel and redraws the list. The action button
 * either saves the config or, when nothing is selected, observes the account stream. Both outcomes
 * end by collapsing the sheet, which the state callback turns into a dismiss, and by showing a
 * snackbar.
 */
package no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import app.constants2.SlotConstants
import app.spending.filter.SpendingAccountsFilterBottomSheetArgs
import app.util.formatErrorFromModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.core.epoxy.controller.AccountSelectListController
import no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewFragmentDirections
import no.mivarex.minbank.models.aws.SpendingConfigAccount
import no.mivarex.minbank.models.aws.SpendingConfigRequest
import no.mivarex.minbank.util.popup.DialogData
import no.mivarex.minbank.util.popup.SnackBarData
import status.Resource
import ui.binding.DetailPageBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.constants2.ViewIds
class SpendingAccountsFilterBottomSheet :
    SpendingAccountsHiltBase(LayoutIds.spendingAccountsFilterBottomSheet, Flow.STANDARD) {

    companion object {}

    /**
     * Must be set before onViewCreated, which hands it to the recycler view; loadAccounts,
     * updateItems and the toggle listener all push their lists into it.
     */
    lateinit var controller: AccountSelectListController
    /**
     * Non-null only between onViewCreated and onDestroyView, so the fragment keeps no reference to
     * a destroyed view.
     */
    private var binding: DetailPageBinding? = null
    /**
     * Assigned only in the dialog's show listener, so it stays null until the sheet is shown;
     * every use goes through a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private val viewModel: SpendingAccountsViewModel by viewModels()
    /**
     * Supplies the selected time frame that is sent with the save, and the flag that opens
     * onboarding.
     */
    private val sharedViewModel by navArgs<SpendingAccountsFilterBottomSheetArgs>()

    /**
     * Throws if called before onViewCreated or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Restores the button, refreshes the account data and sets the refresh flag for the previous
     * screen. It then collapses the sheet, which the bottom sheet callback turns into a dismiss,
     * and shows an indefinite success snackbar.
     */
    private fun handleSaveSuccess() {
        requireBinding().apply {
            actionButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE

            viewModel.refreshAccounts()
            viewModel.observeAccountsUpdate(false)
            setRefreshFlag(true)

            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

            PopUpPresenter.showInFragment(
                this@SpendingAccountsFilterBottomSheet,
                SnackBarData(
                    message = getString(SlotConstants.saveAccountsSuccess),
                    iconRes = ResourceIds.successIcon,
                    length = Snackbar.LENGTH_INDEFINITE,
                    positiveButton = TextParcel(getString(SlotConstants.snackbarDismiss))
                ),
                DialogConfig()
            )
        }
    }

    private fun showLoadError(resource: Resource<*>) {
        requireBinding().apply {
            actionButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE

            // The message is the localized prefix followed by the error text built from the failed
            // resource.
            val text = getString(SlotConstants.saveAccountsErrorPrefix) + resource.formatErrorFromModel(
                requireContext()
            )
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            PopUpPresenter.showInFragment(
                this@SpendingAccountsFilterBottomSheet,
                SnackBarData(
                    message = text,
                    length = Snackbar.LENGTH_INDEFINITE,
                    positiveButton = TextParcel(getString(SlotConstants.snackbarDismiss))
                ),
                DialogConfig()
            )
        }
    }

    /**
     * Writes to the previous back stack entry's saved state so the screen underneath can read it.
     * Nothing happens when there is no previous entry.
     */
    private fun setRefreshFlag(refresh: Boolean) {
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set("key_spending_overview_refresh", refresh)
    }

    private fun loadAccounts(forceRefresh: Boolean) {
        // LOADING shows four shimmer rows, SUCCESS and PARTIAL_SUCCESS render the real items, and
        // ERROR shows a titled error message. Any other status leaves the list as it is.
        viewModel.observeAccountsUpdate(forceRefresh).observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Status.LOADING -> controller.setData(
                    listOf(
                        ShimmerPlaceholder(
                            4,
                            accessibilityContentDescription = getString(SlotConstants.loadingAccounts)
                        )
                    )
                )

                Status.SUCCESS, Status.PARTIAL_SUCCESS -> updateItems()

                Status.ERROR -> controller.setData(
                    listOf(
                        MessageWithIcon(
                            getString(SlotConstants.accountsErrorTitle),
                            getString(SlotConstants.accountsErrorPrefix) +
                                data.formatErrorFromModel(
                                    requireContext(),
                                    true
                                ),
                            null,
                            null
                        )
                    )
                )

                else -> Unit
            }
        }
    }

    /**
     * Mirrors saveSpendingConfig's state handling but observes the account stream instead of a
     * save request. applySelected uses it when the changed selection is empty.
     */
    private fun observeStatus() {
        viewModel.observeAccounts().observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Status.LOADING -> {
                    requireBinding().apply {
                        actionButton.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }
                }

                Status.SUCCESS -> handleSaveSuccess()
                Status.ERROR -> showLoadError(data)
                else -> Unit
            }
        }
    }

    private fun saveSpendingConfig(selectedAccounts: List<SpendingConfigAccount>) {
        // defaultTimeFrame carries the enum constant's name, not a localized label.
        val config = SpendingConfigRequest(
            accounts = selectedAccounts,
            defaultTimeFrame = sharedViewModel.selectedTimeFrame.name
        )
        // Each call registers a new observer on the LiveData that the view model returns, tied to
        // the view lifecycle.
        viewModel.saveSpendingConfig(config).observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Status.LOADING -> {
                    requireBinding().apply {
                        actionButton.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }
                }

                Status.SUCCESS -> handleSaveSuccess()
                Status.ERROR -> showLoadError(data)
                else -> Unit
            }
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // peekHeight is 0, so a collapsed sheet is effectively out of sight; both states
                // close the dialog.
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                else -> Unit
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    private fun updateItems() {
        controller.setData(viewModel.buildAccountItems(accountToggleListener))
    }

    /** Handling of account checkbox toggle actions **/

    private val accountToggleListener = { accountNumber: String, selected: Boolean ->
        viewModel.setAccountSelected(accountNumber, selected)
        updateItems()

        val selectedAccounts = viewModel.getAccounts()
            .filter { it.includedInSpending }
            .mapIndexed { index, accountDto ->
                SpendingConfigAccount(
                    accountNumber = accountDto.accountNumber,
                    sortingOrder = index
                )
            }

        // Edge case where user unchecks all accounts
        if (selectedAccounts.isEmpty()) {
            // Only warns the user; the empty selection stays in the view model, and applySelected
            // still acts on it later.
            PopUpPresenter.showInFragment(
                this,
                DialogData(
                    title = getString(SlotConstants.noAccountsSelectedTitle),
                    message = getString(SlotConstants.noAccountsSelectedMessage),
                    cancellable = false,
                    positiveButton = TextParcel(getString(SlotConstants.noAccountsSelectedButton))
                ),
                DialogConfig()
            )
        }
    }

    /** Handling of onButtonClicked **/

    private fun applySelected() {
        // Derived the same way as in the toggle listener, so the order sent follows the view
        // model's account order.
        val selectedAccounts = viewModel.getAccounts()
            .filter { it.includedInSpending }
            .mapIndexed { index, accountDto ->
                SpendingConfigAccount(
                    accountNumber = accountDto.accountNumber,
                    sortingOrder = index
                )
            }

        // An unchanged selection sends nothing and just collapses the sheet, which dismisses it.
        if (viewModel.hasAccountSelectionChanged()) {
            if (selectedAccounts.isEmpty()) observeStatus()
            else saveSpendingConfig(selectedAccounts)
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /** Creation of dialog and lifecycle methods **/

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Runs once the dialog is shown, when the internal bottom sheet container can be found
            // by id.
            setOnShowListener { di ->
                val d = di as BottomSheetDialog
                val bottomSheetInternal: FrameLayout? =
                    d.findViewById(ViewIds.bottomSheet)

                val params = bottomSheetInternal?.layoutParams
                val displayMetrics = DisplayMetrics()
                // Removes the background dim behind the sheet.
                d.window?.setDimAmount(0.0f)
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Stretches the container to the full display height, taken from the activity's
                // default display.
                params?.height = displayMetrics.heightPixels
                bottomSheetInternal?.layoutParams = params
                bottomSheetInternal?.setBackgroundColor(Color.TRANSPARENT)

                // If the container is missing, the behavior stays null and every later call on it
                // is skipped.
                bottomSheetBehavior = bottomSheetInternal?.let { BottomSheetBehavior.from(it) }

                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Expanded with peekHeight 0, so any drag down ends collapsed or hidden, and the
                // callback then dismisses.
                bottomSheetBehavior?.peekHeight = 0

                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback so the behavior no longer refers to this fragment.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DetailPageBinding.bind(view).also { binding ->
            binding.recyclerView.setController(controller)

            binding.actionButton.setOnClickListener {
                applySelected()
            }

            // The onboarding navigation is started from within this sheet whenever the argument is
            // set.
            if (sharedViewModel.showOnboarding) {
                findNavController()
                    .navigate(SpendingOverviewFragmentDirections.onboarding())
            }

            // Clears the flag on every view creation, so the previous screen sees true only after
            // a successful save in this session.
            setRefreshFlag(false)
            // Passes false to observeAccountsUpdate as its forceRefresh argument.
            loadAccounts(false)
        }
    }
}
