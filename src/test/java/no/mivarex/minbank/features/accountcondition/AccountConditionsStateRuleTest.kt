/*
 * Calls AccountConditionsViewModel.mapToUiState directly on hand-built ViewModelState values and
 * checks which UI state it picks. An empty state maps to LoadingState. Details with deposit
 * conditions map to DebitSuccessState with the IBAN, the alias and a fee text. Details with credit
 * conditions map to CreditSuccessState with an overdue-amount text.
 */
package no.mivarex.minbank.features.accountcondition

import app.resources.AndroidResourceProvider
import kotlinx.coroutines.Dispatchers
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountDetailsDto
import no.mivarex.minbank.models.dto.CreditAccountConditionsDto
import no.mivarex.minbank.models.dto.DepositAccountConditionsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.Resource
import java.math.BigDecimal

/**
 * The account's conditions decide the screen: a deposit account shows its IBAN/BIC and fees, a credit account its
 * payment details (the overdue amount); without details the screen stays loading.
 */
@RunWith(RobolectricTestRunner::class)
class AccountConditionsStateRuleTest {
    /**
     * The repository comes from the app's generated component, and the resource provider wraps the
     * real application, so formatted texts use the app's resources.
     */
    private val viewModel = AccountConditionsViewModel(
        ((RuntimeEnvironment.getApplication() as injection.InjectionApplication).generatedComponent() as injection.ApplicationComponent).accountRepository,
        AndroidResourceProvider(RuntimeEnvironment.getApplication()), Dispatchers.Unconfined
    )
    private fun nok(value: Int) = MoneyDto("NOK", BigDecimal(value))
    /**
     * Wraps account details with alias "Mat" and either deposit or credit conditions into a
     * successful state.
     */
    private fun details(deposit: DepositAccountConditionsDto?, credit: CreditAccountConditionsDto?) =
        AccountDetailsViewModelState(AccountDetailsDto(null, "Ola", emptyList(), "Mat", credit, deposit, "12345678903", "X", null))
    /**
     * A local function named like a type; it builds the view model's state from the DTO's account
     * number and a SUCCESS resource holding the DTO.
     */
    private fun AccountDetailsViewModelState(dto: AccountDetailsDto) =
        AccountConditionsViewModel.ViewModelState(accountNumber = dto.accountNumber, accountDetailsResource = Resource(Status.SUCCESS, dto, null))

    @Test
    fun conditionsChooseTheScreen() {
        // A default ViewModelState has no details resource, which must map to LoadingState.
        assertTrue(viewModel.mapToUiState(AccountConditionsViewModel.ViewModelState()) is AccountConditionsViewModel.UiState.LoadingState)

        // Carries a 25 NOK fee; the test checks only that the formatted fee text contains 25, not
        // its exact format.
        val deposit = DepositAccountConditionsDto(3, null, null, 1, null, null, "NO9386011117947", nok(25), null, "DNBANOKK", null, null, null, null)
        val debit = viewModel.mapToUiState(details(deposit, null)) as AccountConditionsViewModel.UiState.DebitSuccessState
        assertEquals("NO9386011117947", debit.accountDetails!!.iban)
        assertEquals("Mat", debit.header.accountAliasState.alias)
        assertTrue(debit.fees!!.contains("25"))

        // The 120 NOK argument must come back inside the overdue-amount text; the 500 NOK value is
        // not checked.
        val credit = CreditAccountConditionsDto(null, nok(500), null, nok(120), null, true, null)
        val creditState = viewModel.mapToUiState(details(null, credit)) as AccountConditionsViewModel.UiState.CreditSuccessState
        assertTrue(creditState.creditDetails!!.overdueAmount!!.contains("120"))
    }
}
