/*
 * Shows a list of selectable deposit accounts; picking one stores it on the shared view model and
 * moves the flow to the next step. onViewCreated binds the layout and starts loadAccounts. When
 * that succeeds, it keeps only the eligible accounts, renders them, then calls loadBalances.
 * loadBalances merges debit balances into the same mutable accounts list and renders it again.
 * Every state goes through detailsListController.setData, so the loader, an error item or the
 * account rows replace each other in one list. An error shows a retry item whose click repeats the
 * load that failed.
 */
package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.toAccountModel
import no.mivarex.minbank.models.dto.toAccountWithBalance

class AccountSelectFragment : AccountSelectFragmentBase(app.flow.screens.LayoutIds.fragmentAccountSelect) {
    private lateinit var binding: ui.binding.MainPageBinding
    lateinit var detailsListController: no.mivarex.minbank.core.epoxy.controller.DetailsListController
    private val balanceViewModel by viewModels<no.mivarex.minbank.features.overview.BalanceViewModel>(
        { this },
        null
    )
    /**
     * This list is filled when the accounts load succeeds. withBalances changes its entries in
     * place, so calling buildAccountItems afterwards shows the balances without building the list
     * again.
     */
    private var accounts = mutableListOf<no.mivarex.minbank.models.dto.AccountWithBalance>()

    private fun loadAccounts() {
        viewModel.getAccountsLiveData().observe(viewLifecycleOwner) {
            when {
                it.status == no.mivarex.common.data.repository.core.Status.LOADING -> {
                    detailsListController.setData(listOf(app.card.epoxy.LoaderViewModel(getString(app.constants2.SlotConstants.loading))))
                }

                it.status == no.mivarex.common.data.repository.core.Status.SUCCESS -> {
                    (it.data as List<AccountDto>?)?.let {
                        binding.headerSection.title.text = getString(app.constants2.SlotConstants.selectAccount)
                        // Only deposit accounts without payment restrictions can be selected
                        accounts = it.filter {
                            it.category == no.mivarex.common.data.entity.type.account.AccountCategory.DEPOSIT &&
                                it.paymentRestriction == no.mivarex.minbank.models.aws.PaymentRestriction.NONE
                        }
                            .map {
                                it.toAccountWithBalance()
                            }
                            .toMutableList()
                        buildAccountItems()
                        // Balances load only after the account list exists, because withBalances
                        // can attach them only to entries already in accounts.
                        loadBalances()
                    }
                }

                else -> showErrorItem {
                    viewModel.resetAccounts()
                    loadAccounts()
                }
            }
        }
    }

    private fun loadBalances() {
        balanceViewModel.getBalances(listOf(no.mivarex.minbank.models.aws.BalanceType.DEBIT))
            .observe(viewLifecycleOwner) {
                when {
                    it.status == no.mivarex.common.data.repository.core.Status.SUCCESS -> {
                        (it.data as Pair<List<no.mivarex.minbank.models.dto.BalanceDto>, no.mivarex.minbank.models.aws.BalanceType>?)?.let {
                            withBalances(it.first, it.second)
                            buildAccountItems()
                        }
                    }
                    // Only ERROR shows a retry item; any other status leaves the account rows that
                    // are already rendered in place.
                    it.status == no.mivarex.common.data.repository.core.Status.ERROR -> showErrorItem {
                        loadBalances()
                    }

                }
            }
    }

    private fun withBalances(balances: List<no.mivarex.minbank.models.dto.BalanceDto>, balanceType: no.mivarex.minbank.models.aws.BalanceType) {
        // Only accounts whose balance type matches the returned type are updated. A matching
        // account with no balance for its account number is marked as failed rather than left
        // loading. Example: two matching accounts and one balance for the first give that balance
        // on the first account and balanceHasFailed on the second, with balanceIsLoading false on
        // both.
        accounts.filter { it.accountWithBalanceType == no.mivarex.minbank.models.dto.balanceTypeToAccountWithBalanceType(balanceType) }
            .forEach { accountWithBalance ->
                val balance = balances.find { it.accountNumber == accountWithBalance.account.accountNumber }
                accountWithBalance.balanceIsLoading = false
                if (balance == null) {
                    accountWithBalance.balanceHasFailed = true
                } else {
                    accountWithBalance.balance = balance
                }
            }
    }

    private fun buildAccountItems() {
        val selectableAccounts = arrayListOf<app.card.epoxy.SelectableAccount>()
        accounts.forEach {
            // A null name falls back to a string resource, which is used both for display and for
            // the content description.
            val accountName = it.account.name ?: getString(app.constants2.SlotConstants.accountNameFallback)
            val accountAccessibilityString = getString(
                app.constants2.SlotConstants.accountContentDescription,
                *arrayOf(
                    accountName,
                    no.mivarex.minbank.common.util.AccountNumberFormatter.INSTANCE.describeAccount(requireContext(), it.account.accountNumber)
                )
            )
            val actionHintString = getString(app.constants2.SlotConstants.selectAccount)
            // On click, the account number is written into the field equal to selectedField, the
            // account is saved as selectedAccount, setFieldError(true) is called and the flow
            // advances. If no field matches, only the number write is skipped.
            val selectableAccount = it.toAccountModel(accountName, true) { displayName, accountIdentifier ->
                viewModel.getFields().find { it == viewModel.selectedField }?.fieldValue = displayName.account.accountNumber
                viewModel.selectedAccount = it
                viewModel.setFieldError(true)
                proceedToNextStep()
            }.copy(
                accessibilityContentDescription = accountAccessibilityString,
                accessibilityActionHint = actionHintString
            )
            selectableAccounts.add(selectableAccount)
        }
        detailsListController.setData(selectableAccounts)
    }

    /**
     * Replaces whatever the list shows with a single error message whose retry button runs
     * clickListener.
     */
    private fun showErrorItem(clickListener: () -> Unit) {
        detailsListController.setData(
            listOf(
                app.card.epoxy.MessageWithIcon(
                    getString(app.constants2.SlotConstants.errorDescription),
                    getString(app.constants2.SlotConstants.errorTitle),
                    app.constants2.IconRes.errorIcon,
                    getString(app.constants2.SlotConstants.retry),
                    View.OnClickListener {
                        clickListener()
                    }
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set up the view
        binding = ui.binding.MainPageBinding.bind(view)

        // The controller's adapter is attached before loading, so the first setData from
        // loadAccounts has a list to render into.
        binding.recyclerView.adapter = detailsListController.adapter

        binding.contentContainer.visibility = View.GONE
        loadAccounts()
    }
}
