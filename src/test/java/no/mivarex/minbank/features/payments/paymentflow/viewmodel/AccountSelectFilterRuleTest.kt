/*
 * Builds an AccountSelectViewModel by hand from the Robolectric application's dependency graph,
 * marks one account as excluded and runs filterAccounts over four accounts. The first three each
 * break exactly one rule (excluded number, credit card, payments from it not allowed), and the
 * fourth breaks none. The expected result is just the fourth, so each rule is checked on its own.
 */
package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import accounts2.ExternalAccountsSync
import account.balance.AccountBalanceLoader
import account.balance.ExternalAccountsWithBalancesUseCase
import account.balance.GetExternalProvidersUseCase
import account.balance.InternalAccountsUseCase
import androidx.lifecycle.SavedStateHandle
import injection.ApplicationComponent
import injection.InjectionApplication
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.PaymentRestriction
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.AccountWithBalanceType
import no.mivarex.minbank.models.dto.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The payment flow's from-account picker offers only accounts that may pay: never the account on the payment's other
 * end, never a credit card, never an account that does not allow payments from it. A fault here lets a payment go
 * from an account that cannot make it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSelectFilterRuleTest {
    /**
     * Only the number, category and pay-from flag vary, and every other field is fixed. A
     * difference in the filter's output can therefore only come from these three inputs. The
     * number fills both of the first two fields.
     */
    private fun account(number: String, category: AccountCategory, paymentFrom: Boolean) = AccountWithBalance(
        AccountDto(
            number, number, category, AccountSubCategory.CURRENT_ACCOUNT, "BRUKSKONTO", "Konto $number", null, "NOK", "Eier",
            true, false, false, true, false, 0, null, true, false, paymentFrom, false, true, true, true, true, true, "", null,
            PaymentRestriction.NONE, 0, null, null, false, true, false, "bank", "Internal", null, null, null, true, true
        ),
        accountWithBalanceType = AccountWithBalanceType.DEBIT
    )

    @Test
    fun thePayFromListLeavesOutTheOtherEndCreditCardsAndAccountsThatCannotPay() {
        // The real application graph supplies the repositories, stores and dispatcher, so the view
        // model runs with the app's own wiring rather than mocks.
        val app = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent
        // ExternalAccountsSync is assembled from the same graph services because the view model's
        // constructor requires it. Filtering itself is driven only by the list passed in below.
        val sync = ExternalAccountsSync(
            app.externalProviderService, GetExternalProvidersUseCase(app.externalProviderService, app.ioDispatcher),
            AccountBalanceLoader(InternalAccountsUseCase(app.ioDispatcher, app.accountRepository), app.balanceRepository, app.ioDispatcher),
            ExternalAccountsWithBalancesUseCase(app.externalProviderService, app.balanceRepository, app.ioDispatcher)
        )
        // The SavedStateHandle carries paymentType PAYMENT under the "paymentType" key, which the
        // view model reads at construction.
        val viewModel = AccountSelectViewModel(
            app.accountRepository, sync, app.itemStateStore, app.resourceProvider,
            SavedStateHandle(mapOf("paymentType" to PaymentType.PAYMENT)), app.ioDispatcher
        )
        // Set before filtering. The first account is a deposit that allows payments, so this
        // exclusion is the only reason it can drop out.
        viewModel.excludedAccountNumber = "12000000001"
        val accounts = listOf(
            account("12000000001", AccountCategory.DEPOSIT, true),
            account("12000000002", AccountCategory.CREDITCARD, true),
            account("12000000003", AccountCategory.DEPOSIT, false),
            account("12000000004", AccountCategory.DEPOSIT, true),
        )
        // Mapping to account numbers keeps the order of the result, so the assertion also checks
        // which accounts survive and in what sequence.
        val offered = viewModel.filterAccounts(accounts, "SUB_TYPE_PAY_FROM", false).map { it.account.accountNumber }
        // Comparing whole lists also fails if any extra account slips through, not just if the
        // fourth is missing.
        assertEquals(listOf("12000000004"), offered)
    }
}
