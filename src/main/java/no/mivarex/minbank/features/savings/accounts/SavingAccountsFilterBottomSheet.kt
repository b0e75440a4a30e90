/*
 * Shows the saving accounts as a full-height bottom sheet where the user picks which accounts are
 * visible, then sends the choice to SavingAccountsViewModel. On view creation it binds the list
 * controller, sets up the header, writes false to the previous screen's refresh flag, starts
 * collecting filterStateFlow and asks the view model to load the accounts. Each emitted state goes
 * through renderState, which either fills the list, shows a placeholder or progress, or shows a
 * popup. Checkbox changes flow through onFilterChange into the view model, and the action button
 * sends the view model's current filter list back. The sheet behavior is captured once the dialog
 * is shown; popups collapse it, and the shared callback then dismisses the dialog.
 */
package no.mivarex.minbank.features.savings.accounts

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.constants.IntConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.binding.DetailPageBinding
import app.constants2.ViewIds
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.card.epoxy.ShimmerPlaceholder
import no.mivarex.eufemia.library.Flow
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.core.epoxy.controller.AccountSelectListController
import no.mivarex.minbank.models.aws.SavingAccountFilterResponse
import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse
import no.mivarex.minbank.models.dto.SavingAccountFilterDto
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.constants2.SlotConstants
import theme2.ThemeUtils

class SavingAccountsFilterBottomSheet : HiltSavingAccountsFilterBottomSheetBase(
    LayoutIds.savingAccountsFilterBottomSheet,
    Flow.STANDARD
) {

    /**
     * Valid only between onViewCreated and onDestroyView; any use outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding: DetailPageBinding
        get() = _binding!!

    private val viewModel: SavingAccountsViewModel by viewModels()

    @Inject
    lateinit var controller: AccountSelectListController

    @Inject
    lateinit var epoxyHelper: SavingAccountsItemMapper

    private var _binding: DetailPageBinding? = null
    /**
     * Stays null until configureBottomSheet runs after the dialog is shown, so the behavior?.state
     * writes in the popup methods do nothing before that point.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * One lambda instance is handed to the mapper for every list item, so each toggle reaches the
     * view model with the account id and new checked value, and the selection is kept there rather
     * than in the list.
     */
    private val onFilterChange: (String, Boolean) -> Unit = { id, checked ->
        viewModel.setAccountFilterSelected(id, checked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = DetailPageBinding.bind(view).also {
            it.recyclerView.setController(controller)
            it.actionButton.setOnClickListener { applyFilters() }
        }

        setupHeader()
        // Uses the default false, so the previous screen sees no refresh request unless
        // showRefreshPopup later writes true.
        setVisibilityUpdate()
        observeState()
        // The result does not come back here directly; it arrives as states on filterStateFlow,
        // which observeState has already begun collecting.
        viewModel.loadAccountList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback that configureBottomSheet added, so the behavior no longer
        // calls dismiss on this fragment.
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    // Closes the dialog as soon as the sheet is collapsed or hidden.
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            // Peek height is 0, so a collapsed sheet shows nothing; treating collapsed the same as
            // hidden lets both a drag down and the popups' collapse close the dialog.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(view: View, slideOffset: Float) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet container can only be found once the dialog is showing; launchWhenStarted
            // holds the setup until the fragment is at least STARTED.
            setOnShowListener { di ->
                lifecycleScope.launchWhenStarted { configureBottomSheet(di) }
            }
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, and
            // renderState then runs again with the flow's latest value.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterStateFlow.collect { renderState(it) }
            }
        }
    }

    private fun renderState(state: SavingAccountsDataState) {
        when (state) {
            is SavingAccountsDataState.AccountsResult -> setAccounts(state.accounts as List<AccountDto>)
            is SavingAccountsDataState.EmptyResult -> showEmptyState()
            is SavingAccountsDataState.ErrorResult -> showErrorPopup(state.errorCode)
            is SavingAccountsDataState.LoadingResult -> showProgress()
            is SavingAccountsDataState.IdleResult -> showRefreshPopup()
        }
    }

    // Stretches the sheet to the full screen height without dimming the background.
    private fun configureBottomSheet(di: DialogInterface) {
        // This cast throws ClassCastException unless the superclass creates a BottomSheetDialog.
        val bottomSheet = di as BottomSheetDialog
        val container =
            bottomSheet.findViewById<FrameLayout>(ViewIds.bottomSheetContainer)
        val params = container?.layoutParams

        val metrics = DisplayMetrics()
        bottomSheet.window?.setDimAmount(0f)
        requireActivity().windowManager
            .defaultDisplay
            .getMetrics(metrics)

        // Sets the container to the full display height, for example 2400 px on a display whose
        // metrics report 2400 px.
        params?.height = metrics.heightPixels
        container?.layoutParams = params
        container?.setBackgroundColor(Color.TRANSPARENT)

        // Stays null if the container view is not found, and then no callback is registered.
        behavior = container?.let { BottomSheetBehavior.from(it) }?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            setPeekHeight(0)
            addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private fun setupHeader() {
        binding.subtitleText.setVisibility(View.GONE)

        binding.titleText.apply {
            eufemiaTextStyle = EufemiaTextView.EufemiaTextStyle.TITLE_MEDIUM_EMPHASIZED
            setText(getString(SlotConstants.filterTitle))
            setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(requireContext(), IntConstants.titleColor))
            setGravity(Gravity.CENTER_HORIZONTAL)
        }

        binding.actionButton.setText(getString(SlotConstants.actionButtonText))
    }

    private fun setAccounts(accounts: List<AccountDto>) {
        controller.setData(
            epoxyHelper.toListItems(
                accounts,
                onFilterChange
            )
        )
    }

    private fun showProgress() {
        binding.apply {
            actionButton.setVisibility(View.GONE)
            progressBar.setVisibility(View.VISIBLE)
        }
    }

    private fun showEmptyState() {
        controller.setData(
            listOf(
                ShimmerPlaceholder(4, accessibilityContentDescription = getString(SlotConstants.placeholderText))
            )
        )
    }

    private fun showErrorPopup(errorCode: String) {
        binding.actionButton.setVisibility(View.VISIBLE)
        binding.progressBar.setVisibility(View.GONE)

        val description =
            getString(SlotConstants.errorCodePrefix) +
                    errorCode

        // Collapsing fires bottomSheetCallback, which dismisses the sheet while the error snackbar
        // is shown.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        PopUpPresenter.showInFragment(
            this,
            SnackBarData(
                message = description,
                positiveButton = TextParcel(
                    getString(SlotConstants.popupButtonText)
                ),
                length = -2
            ),
            DialogConfig()
        )
    }

    private fun showRefreshPopup() {
        // Writes true so the screen below reads a refresh request from its saved state.
        setVisibilityUpdate(true)

        binding.actionButton.setVisibility(View.VISIBLE)
        binding.progressBar.setVisibility(View.GONE)

        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        PopUpPresenter.showInFragment(
            this,
            SnackBarData(
                message = getString(SlotConstants.refreshPopupMessage),
                iconRes = ResourceIds.popupIcon,
                positiveButton = TextParcel(
                    getString(SlotConstants.popupButtonText)
                ),
                length = -2
            ),
            DialogConfig()
        )
    }

    /**
     * The previous screen must read the same key. The call does nothing when there is no previous
     * back stack entry.
     */
    private fun setVisibilityUpdate(value: Boolean = false) {
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("key_refresh_saving_accounts", value)
    }

    private fun applyFilters() {
        // Builds one entry per view-model filter, holding its identifier and visible flag, so the
        // request reflects every toggle made through onFilterChange.
        viewModel.applyAccountFilters(
            SavingAccountsFilterResponse(
                viewModel.savingAccountFilters.map { dto ->
                    SavingAccountFilterResponse(
                        dto.accountIdentifier,
                        dto.visible
                    )
                }
            )
        )
    }

    companion object
}
