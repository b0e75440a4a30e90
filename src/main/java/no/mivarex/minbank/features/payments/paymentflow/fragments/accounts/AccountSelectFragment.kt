/*
 * Lets the user pick the account for one side of a payment or transfer, with each subclass fixing
 * the side through subType. On view creation it records the counterpart already chosen as
 * excluded, then fetches accounts. Each result is filtered, cut to a limit unless the full list is
 * toggled on, marked selectable against the current validation data, and handed to the controller
 * for display. A tap may first pass through a loan-condition fetch, a dialog or a snackbar
 * confirmation, and then posts the account as a fragment result and navigates back. The view model
 * holds the shared state: cached account data, the show-all flag and the read-only validation
 * data.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.accounts

import accounts2.AccountData
import android.app.AlertDialog
import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import ui.binding.ScrollListBinding
import app.constants.FontResources
import navigation.NavigationHelper
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AccountValidation
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.AccountSelectViewModel
import no.mivarex.minbank.models.aws.PaymentRestriction
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.LoanAccountConditionsDto
import no.mivarex.minbank.models.dto.LoanType
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.util.CustomSnackbar
import app.flow.screens.FormsFlowPage
import app.flow.screens.LayoutIds
import strings.StringLookup
import view.styles.ViewStyles
import app.ui.AccessibilityUtils
import app.ui.hideKeyboard

abstract class AccountSelectFragment : FormsFlowPage(LayoutIds.ACCOUNT_SELECT) {
    companion object {
        private const val SUB_TYPE_PAY_FROM = "SUB_TYPE_PAY_FROM"
        private const val SUB_TYPE_TRANSFER_FROM = "SUB_TYPE_TRANSFER_FROM"
        private const val SUB_TYPE_TRANSFER_TO = "SUB_TYPE_TRANSFER_TO"
        private const val SNACKBAR_DURATION = 30000
    }

    /**
     * Decides the title, the filtering, the selectability rules and the result key used for this
     * screen, so it must equal one of the values matched in the when blocks below.
     */
    abstract val subType: String
    /**
     * Scoped to this fragment, so its cached account data and show-all flag live as long as this
     * screen does.
     */
    private val viewModel: AccountSelectViewModel by viewModels()
    private lateinit var binding: ScrollListBinding

    /**
     * Must be assigned by the subclass before onViewCreated runs, since the recycler view reads
     * its adapter there and an unset lateinit throws.
     */
    lateinit var accountsSelectController: DetailsListController

    /**
     * Any subType not matched by these branches throws, so a subclass must use one of them to get
     * a title.
     */
    private fun getTitleRes(): Int =
        when (subType) {
            SUB_TYPE_PAY_FROM, StringLookup.get(4638) -> SlotConstants.TITLE_PAY_FROM
            SUB_TYPE_TRANSFER_TO -> SlotConstants.TITLE_TRANSFER_TO
            else -> throw IllegalStateException("Unknown type was used")
        }

    /**
     * Decides whether a to-account can be chosen. With a from-account already set, the pair must
     * pass the transfer check with NO_ERROR. Otherwise the account alone must be both eligible for
     * the amount and date and allowed.
     */
    private fun isValidTarget(toAccount: PaymentAccountDto): Boolean {
        val readOnlyState = viewModel.readonlyState.value
        val data = readOnlyState.accountValidationData

        // Without a payment date there is nothing to validate against
        return data.date?.let {
            if (data.fromAccount != null) {
                AccountValidation.checkTransfer(
                    fromAccount = data.fromAccount!!,
                    toAccount = toAccount,
                    amount = data.amount?.value,
                    date = it,
                    hasRecurringTransfer = viewModel.isAccountSelected()
                ) == AccountValidation.TransferCheckResult.NO_ERROR
            } else {
                AccountValidation.isAccountEligible(
                    account = toAccount,
                    sum = data.amount?.value,
                    date = it,
                    hasRecurringTransfer = viewModel.isAccountSelected()
                ) && AccountValidation.isAccountAllowed(toAccount)
            }
        } ?: true
    }

    /**
     * The fetch is started before observing, and null emissions are skipped. Each non-null result
     * is cached in the view model so the show/hide button can rebuild the list without fetching
     * again.
     */
    private fun observeAccounts() {
        viewModel.fetchAccounts()
        viewModel.getAccountResults().observe(viewLifecycleOwner) { accountData ->
            if (accountData != null) {
                viewModel.accountData = accountData
                updateAccountList(accountData)
            }
        }
    }

    /**
     * Stores the account already chosen for the opposite side as excluded, before accounts are
     * fetched. Paying from excludes the recipient, transferring from excludes the to-account, and
     * transferring to excludes the from-account. If no counterpart is set, the excluded number
     * keeps its previous value.
     */
    private fun restoreSelection() {
        val data = viewModel.readonlyState.value.accountValidationData
        when (subType) {
            SUB_TYPE_PAY_FROM -> {
                data.recipient?.let {
                    viewModel.excludedAccountNumber = it.accountNumber.toString()
                }
            }

            SUB_TYPE_TRANSFER_FROM -> {
                data.toAccount?.let {
                    viewModel.excludedAccountNumber = it.accountNumber
                }
            }

            SUB_TYPE_TRANSFER_TO -> {
                data.fromAccount?.let {
                    viewModel.excludedAccountNumber = it.accountNumber
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTransitions()
        // Binding is set before every use of it below; the other methods read it too, so none of
        // them may run before this line.
        binding = ScrollListBinding.bind(view)
        binding.toolbarSection.root.setExpanded(true)
        binding.toolbarSection.collapsingToolbar.apply {
            title = getString(getTitleRes())
            setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), FontResources.TITLE))
            setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), FontResources.TITLE))
        }
        binding.toolbarSection.backButton.apply {
            setImageResource(AttributeIdsF.ICON_BACK)
            contentDescription = getString(ViewStyles.primaryTint)
            setOnClickListener { navigateBack() }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = accountsSelectController.adapter
            setHasFixedSize(false)
        }
        val showAccountsA11y = getString(SlotConstants.SHOW_ACCOUNTS_A11Y)

        binding.btnShowHideAccount.apply {
            AccessibilityUtils.setAccessibilityLabel(this, showAccountsA11y)
            setOnClickListener {
                // The flag doubles as the show-all toggle: when true, updateAccountList shows the
                // full filtered list instead of the first visibleAccountLimit entries.
                viewModel.isFetching = !viewModel.isFetching
                viewModel.accountData?.let { updateAccountList(it) }
                updateShowHideButton()
            }
        }
        // The exclusion is recorded before observeAccounts starts the fetch and the first list
        // build.
        restoreSelection()
        observeAccounts()
    }

    /**
     * Empty data shows loading placeholders instead of an empty list. Take a filtered list of 12
     * accounts and a visibleAccountLimit of 5: with the flag off, only 5 are marked and shown.
     * updateEmptyState still receives 12, so it can decide to offer the toggle.
     */
    private fun updateAccountList(accountData: AccountData) {
        if (accountData.data.isEmpty()) {
            accountsSelectController.setData(viewModel.createLoadingPlaceholders())
        } else {
            val filteredList =
                viewModel
                    .filterAccounts(
                        accountData.data,
                        subType,
                        isRecurringTransfer = viewModel.isAccountSelected()
                    )
            // onEach sets the selectable flag on each shown entry in place, before the items are
            // built, so the built items reflect it.
            val updatedData =
                (if (viewModel.isFetching) filteredList else filteredList.take(viewModel.visibleAccountLimit))
                    .onEach { markSelectable(it) }

            // data is assigned on copy() rather than on the cached accountData, which the
            // show/hide toggle passes back in.
            accountsSelectController.setData(
                viewModel.buildAccountItems(
                    accountData.copy().apply { data = updatedData },
                    clickListener = accountSelectHandler,
                    type = subType
                )
            )
            updateEmptyState(totalAccounts = filteredList.size)
        }
    }

    /**
     * The second argument is ignored. An account number the view model cannot find makes the tap
     * do nothing. The trailing Unit gives the lambda a Unit result.
     */
    private val accountSelectHandler =
        { accountNumber: String, _: String ->
            viewModel.findAccountByNumber(accountNumber)?.let { onAccountSelected(it) }
            Unit
        }

    /**
     * Transfers to a loan first check the loan conditions, and other to-accounts are selected at
     * once. For the other subtypes, BSU and ASK restrictions only select once the snackbar action
     * is tapped, and any restriction value not listed leaves the tap without effect.
     */
    private fun onAccountSelected(account: PaymentAccountDto) {
        if (subType == SUB_TYPE_TRANSFER_TO) {
            when (account.category) {
                AccountCategory.LOAN -> {
                    loadLoanConditions(account)
                }

                else -> {
                    selectAccount(account)
                }
            }
        } else {
            when (account.paymentRestriction) {
                PaymentRestriction.NONE, PaymentRestriction.SUPERSPAR -> {
                    selectAccount(account)
                }

                PaymentRestriction.BSU -> {
                    getString(SlotConstants.ERROR_BSU_LIMIT, account.displayNameOrFallback).also { limitMessage ->
                        CustomSnackbar
                            .create(
                                binding.root,
                                SNACKBAR_DURATION
                            ).setTitle(limitMessage)
                            .setAction(getString(SlotConstants.BUTTON_OK)) {
                                selectAccount(account)
                            }.show()
                    }
                }

                PaymentRestriction.ASK -> {
                    getString(SlotConstants.ERROR_ASK_LIMIT, account.displayNameOrFallback).also { limitMessage ->
                        CustomSnackbar
                            .create(
                                binding.root,
                                SNACKBAR_DURATION
                            ).setTitle(limitMessage)
                            .setAction(getString(SlotConstants.BUTTON_OK)) {
                                selectAccount(account)
                            }.show()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Every emission hides the progress views first, and LOADING turns them back on, so they stay
     * visible only while loading. Say today is the 10th: a next payment on the 14th gives the
     * 11th, which is after today, so the loan is selected directly. A payment on the 13th gives
     * the 10th, which is not after today, so the dialog is shown. A null date also leads to the
     * dialog.
     */
    private fun loadLoanConditions(account: PaymentAccountDto) {
        val listBinding = binding
        viewModel.loadAccountLiveData(account.accountNumber).observe(viewLifecycleOwner) { response ->
            listBinding.divider.visibility = View.GONE
            listBinding.progressBar.visibility = View.GONE
            when (response.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    response.data?.loanAccountConditions?.let { conditions ->
                        // Loans due within three days cannot take a payment without confirmation
                        if (conditions.nextPaymentDate?.minusDays(3)?.isAfter(DateUtils.today().toLocalDate()) == true) {
                            selectAccount(account)
                        } else {
                            showLoanDialog(conditions, account)
                        }
                    } ?: run {
                        // Success without loan conditions is reported like a load error, and the
                        // account is not selected.
                        Toast
                            .makeText(
                                context,
                                SlotConstants.LOAD_ERROR_MESSAGE,
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }

                Status.LOADING -> {
                    listBinding.divider.visibility = View.VISIBLE
                    listBinding.progressBar.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    Toast.makeText(context, SlotConstants.LOAD_ERROR_MESSAGE, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    /**
     * Only the two listed loan types get a dialog, and selection happens only through its OK
     * button. Other loan types, or a dismissed dialog, leave the selection unchanged.
     */
    private fun showLoanDialog(
        details: LoanAccountConditionsDto,
        account: PaymentAccountDto
    ) {
        when (details.loanType) {
            LoanType.BOLIGLAN -> {
                AlertDialog
                    .Builder(activity)
                    .setTitle(SlotConstants.LOAN_DIALOG_TITLE)
                    .setMessage(SlotConstants.BOLIGLAN_MESSAGE)
                    .setPositiveButton(SlotConstants.BUTTON_OK) { _, _ -> selectAccount(account) }
                    .create()
                    .show()
            }

            LoanType.FASTRENTELAN -> {
                AlertDialog
                    .Builder(activity)
                    .setTitle(SlotConstants.LOAN_DIALOG_TITLE)
                    .setMessage(SlotConstants.FASTRENT_MESSAGE)
                    .setPositiveButton(SlotConstants.BUTTON_OK) { _, _ -> selectAccount(account) }
                    .create()
                    .show()
            }

            else -> {}
        }
    }

    /**
     * Pay-from and transfer-from both deliver the account under the from-account key, and
     * transfer-to delivers it under the to-account key. When viewModel.isAccountSelected() is
     * true, an account whose recurring-transfer flag for this side is false is refused with a
     * snackbar, and the screen stays open.
     */
    private fun selectAccount(account: PaymentAccountDto) {
        when (subType) {
            SUB_TYPE_PAY_FROM -> {
                setFromAccountResult(account)
                navigateBack()
            }

            SUB_TYPE_TRANSFER_FROM -> {
                if (viewModel.isAccountSelected() && !account.recurringTransferFromAllowed) {
                    CustomSnackbar.createWithTitleRes(requireView(), SlotConstants.ERROR_SAME_ACCOUNT_FROM, 1).show()
                    return
                }
                setFromAccountResult(account)
                navigateBack()
            }

            SUB_TYPE_TRANSFER_TO -> {
                if (viewModel.isAccountSelected() && !account.recurringTransferToAllowed) {
                    CustomSnackbar.createWithTitleRes(requireView(), SlotConstants.ERROR_SAME_ACCOUNT_TO, 1).show()
                    return
                }
                setToAccountResult(account)
                navigateBack()
            }

            else -> throw IllegalStateException("Unknown type was used")
        }
    }

    private fun setupTransitions() {
        // END is resolved against the layout direction, so the screen slides in from the right in
        // left-to-right layouts and from the left in right-to-left ones.
        val absoluteGravity = GravityCompat.getAbsoluteGravity(GravityCompat.END, resources.configuration.layoutDirection)
        enterTransition =
            Slide(absoluteGravity)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(200)
        exitTransition = Fade()
    }

    /**
     * The receiving screen must listen on the same request key and read the account under the same
     * bundle key.
     */
    private fun setToAccountResult(toAccount: PaymentAccountDto) {
        val result = Bundle()
        result.putParcelable("TO_ACCOUNT_BUNDLE", toAccount)
        setFragmentResult("TO_ACCOUNT_KEY", result)
    }

    private fun setFromAccountResult(fromAccount: PaymentAccountDto) {
        val result = Bundle()
        result.putParcelable("FROM_ACCOUNT_BUNDLE", fromAccount)
        setFragmentResult("FROM_ACCOUNT_KEY", result)
    }

    /**
     * The keyboard is hidden on the root view before the screen is popped.
     */
    private fun navigateBack() {
        binding.root.hideKeyboard()
        NavigationHelper.of(this).navigateBack()
    }

    /**
     * For the from-side subtypes, an external account is left with its current selectable value
     * unless external accounts are selectable. When a date is present, the account must pass the
     * usage check and the minimum-balance check, and state.paymentType must then be non-null.
     * To-side accounts defer to isValidTarget, and other subtypes leave the flag untouched.
     */
    private fun markSelectable(accountWithBalance: AccountWithBalance) {
        val account = PaymentAccountDto.Factory.fromAccountWithBalance(accountWithBalance)!!
        val state = viewModel.readonlyState.value
        when (subType) {
            SUB_TYPE_TRANSFER_FROM, SUB_TYPE_PAY_FROM -> {
                if (!account.isExternal || state.accountValidationData.isExternalAccountsSelectable) {
                    // Without a payment date the account stays selectable
                    val isSelectable =
                        state.accountValidationData.date?.let { date ->
                            AccountValidation.canUseAccount(
                                fromAccount = account,
                                paymentType = state.paymentType!!,
                                toAccount = state.accountValidationData.toAccount,
                                hasRecurringTransfer = viewModel.isAccountSelected()
                            ) && AccountValidation.hasMinimumBalance(
                                date = date,
                                account = account,
                            )
                        } ?: true
                    accountWithBalance.selectable = isSelectable
                }
            }

            SUB_TYPE_TRANSFER_TO -> {
                accountWithBalance.selectable = isValidTarget(account)
            }
        }
    }

    /**
     * When the full list is showing, the button offers hiding; otherwise it offers showing. The
     * accessibility label is kept in step with the text.
     */
    private fun updateShowHideButton() {
        binding.btnShowHideAccount.apply {
            if (viewModel.isFetching) {
                text = getString(SlotConstants.HIDE_ACCOUNTS_LABEL)
                AccessibilityUtils.setAccessibilityLabel(this, getString(SlotConstants.HIDE_ACCOUNTS_A11Y))
            } else {
                text = getString(SlotConstants.SHOW_ACCOUNTS_LABEL)
                AccessibilityUtils.setAccessibilityLabel(this, getString(SlotConstants.SHOW_ACCOUNTS_A11Y))
            }
        }
    }

    /**
     * The button is shown only when the view model says the full filtered count exceeds its limit.
     * Its label is refreshed on every list build.
     */
    private fun updateEmptyState(totalAccounts: Int) {
        updateShowHideButton()
        binding.btnShowHideAccount.visibility = if (viewModel.exceedsLimit(totalAccounts)) View.VISIBLE else View.GONE
    }
}
