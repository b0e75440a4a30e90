/*
 * Shows a full-height bottom sheet that lists internal accounts and lets the user mark one as
 * primary. On view creation it loads accounts through the view model and pushes shimmer, error or
 * account items into the controller. As rows are toggled, it tracks the chosen account in
 * selectedAccount. The select button fetches account settings, passes the chosen account id to
 * setupPrimaryAccount, and reports the outcome to the parent fragment manager as a fragment
 * result. The sheet is closed by collapsing it, and the sheet callback turns a collapsed or hidden
 * state into dismiss().
 */
package no.mivarex.minbank.features.profile.profiledetails.profileaccounts

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import no.mivarex.minbank.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.core.epoxy.controller.ProfileListController
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.util.popup.SnackBarData
import no.mivarex.minbank.R
import app.account.args.PrimaryAccountUpdateArgs
import ui.binding.ListPageBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import status.Resource
import no.mivarex.minbank.R as UiR

class ProfileAccountListBottomSheetFragment : ProfileAccountsBase(
    R.layout.f_bottom_sheet,
    Flow.STANDARD
) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so binding throws if it is read while no
     * view exists.
     */
    private var _binding: ListPageBinding? = null
    private val binding get() = _binding!!

    /**
     * Must be assigned before onViewCreated reads its adapter, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ProfileListController
    private val viewModel by viewModels<ProfileAccountListViewModel>()
    private val args: PrimaryAccountUpdateArgs by navArgs()

    /**
     * Starts as the loaded account whose primary flag is true, then becomes the first isSelected
     * account after each toggle; null makes selectPrimaryAccount do nothing.
     */
    private var selectedAccount: AccountDto? = null
    /**
     * Only assigned once the dialog is shown, so earlier calls through ?. are no-ops.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.removeBottomSheetCallback(createSheetCallback())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ListPageBinding.bind(view)

        binding.recyclerView.adapter = controller.adapter

        // The navigation argument is applied before the first load; the selection callback resets
        // it to false as soon as the user toggles a row.
        viewModel.setSelectionOverride(args.primaryAccountUpdate)
        loadAccounts()

        // Select primary button
        binding.secondButton.setOnClickListener {
            // Fetches account settings first; only a successful, non-null result continues into
            // selectPrimaryAccount.
            observeAccounts()
        }

        // Close button
        binding.firstButton.setOnClickListener {
            // Collapsing fires the sheet callback, which dismisses the dialog.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialogInterface ->
                val dialog = dialogInterface as BottomSheetDialog
                // The sheet container is stretched to the display height in pixels, with no dim
                // and a transparent background.
                val bottomSheet = dialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
                val layoutParams = bottomSheet?.layoutParams
                val displayMetrics = DisplayMetrics()
                dialog.window?.setDimAmount(0f)
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                layoutParams?.height = displayMetrics.heightPixels
                bottomSheet?.layoutParams = layoutParams

                bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                bottomSheetBehavior = bottomSheet?.let {
                    BottomSheetBehavior.from(bottomSheet)
                }
                // peekHeight 0 means collapsing leaves nothing visible, and the added callback
                // then dismisses.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.peekHeight = 0
                bottomSheetBehavior?.addBottomSheetCallback(createSheetCallback())
            }
        }
    }

    private fun createSheetCallback() = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Dragging, settling and expanded states are ignored, so only a full close
                // dismisses.
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                else -> {}
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // No-op
        }
    }

    /**
     * Each rebuild binds a fresh lambda to the current list, so a toggle always updates the list
     * that was last rendered. If no account is selected afterwards, selectedAccount becomes null.
     */
    private fun createSelectionCallback(accounts: List<AccountDto>): (Boolean, String) -> Unit =
        { isChecked: Boolean, accountId: String ->
            viewModel.setSelectionOverride(false)
            val updatedList = viewModel.updateCheckedAccount(
                accountList = accounts,
                accountNumber = accountId,
                isChecked = isChecked
            )
            selectedAccount = updatedList.firstOrNull { it.isSelected }
            submitAccounts(updatedList)
        }

    private fun observeAccounts() {
        // LOADING swaps the select button for the progress bar. SUCCESS with null data changes
        // nothing. ERROR shows a snackbar and collapses the sheet, which dismisses it.
        viewModel.getAccounts().observe(viewLifecycleOwner) { result: Resource<List<NewAccountSetting>?> ->
            when (result.status) {
                Status.LOADING -> {
                    binding.secondButton.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                Status.SUCCESS -> result.data?.let { data ->
                    selectPrimaryAccount(data)
                }

                Status.ERROR -> {
                    showErrorPopup(result)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                else -> {}
            }
        }
    }

    private fun loadAccounts(
        refreshAccounts: Boolean = false
    ) {
        // refreshAccounts defaults to false, and the retry button also calls with the default.
        viewModel.getInternalAccounts(refreshAccounts).observe(viewLifecycleOwner)
        { result: Resource<List<AccountDto>?> ->
            when (result.status) {
                Status.LOADING -> {
                    // Four shimmer rows stand in for the list while loading.
                    controller.setData(
                        listOf(
                            ShimmerPlaceholder(
                                itemCount = 4,
                                accessibilityContentDescription = getString(UiR.string.loading_content_description)
                            )
                        )
                    )
                }

                Status.SUCCESS -> result.data?.let { data ->
                    selectedAccount = data.firstOrNull { it.primary == true }
                    submitAccounts(data)
                }

                Status.ERROR -> {
                    controller.setData(
                        listOf(
                            MessageWithIcon(
                                title = getString(UiR.string.error_title),
                                message = getString(UiR.string.error_message),
                                iconRes = UiR.drawable.notstandard_offline_pc,
                                buttonText = getString(UiR.string.retry),
                                onClickListener = { loadAccounts() }
                            )
                        )
                    )
                }

                else -> {}
            }
        }
    }

    private fun submitAccounts(accounts: List<AccountDto>) {
        val items = viewModel.buildAccountItems(accounts, createSelectionCallback(accounts))
        controller.setData(items)
    }

    /**
     * The Boolean tells the parent whether the update succeeded: true after SUCCESS, false after
     * ERROR.
     */
    private fun sendPrimaryAccountResult(updateUiData: Boolean) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_PRIMARY_ACCOUNT,
            bundleOf(RESULT_KEY_PRIMARY_ACCOUNT to updateUiData)
        )
    }

    private fun selectPrimaryAccount(accounts: List<NewAccountSetting>) {
        // With no selected account, the method returns early. No request is made, and the button
        // stays as it was.
        val accountId = selectedAccount?.accountId ?: return

        viewModel.setupPrimaryAccount(accountId, accounts)
            .observe(viewLifecycleOwner) { result: Resource<*> ->
                when (result.status) {
                    Status.LOADING -> {
                        binding.secondButton.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    // The parent is notified before collapsing, so the result is set before the
                    // dialog dismisses.
                    Status.SUCCESS -> {
                        sendPrimaryAccountResult(true)
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    Status.ERROR -> {
                        sendPrimaryAccountResult(false)
                        showErrorPopup(result)
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    else -> {}
                }
            }
    }

    private fun showErrorPopup(result: Resource<*>) {
        val activity = requireActivity()
        // A missing error code becomes an empty identifier before the view model builds the popup.
        val popUp = viewModel.createErrorPopup(errorIdentifier = result.error?.code.orEmpty())

        // The snackbar is anchored to the view with id coordinator in the activity, not in this
        // sheet.
        PopUpPresenter.showInActivity(
            activity,
            SnackBarData(
                message = popUp.message!!,
                viewId = R.id.coordinator,
                length = 1
            ),
            DialogConfig()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding destroyed
        // views.
        _binding = null
    }

    companion object {
        /**
         * A parent must listen on this same request key and read the Boolean under
         * RESULT_KEY_PRIMARY_ACCOUNT.
         */
        private const val REQUEST_KEY_PRIMARY_ACCOUNT = "primary_account_result_listener_request_key"
        private const val RESULT_KEY_PRIMARY_ACCOUNT = "primary_account_force_update_ui"
    }
}
