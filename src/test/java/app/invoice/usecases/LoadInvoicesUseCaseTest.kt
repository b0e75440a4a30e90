/*
 * Runs LoadInvoicesUseCase.loadInvoices against two proxied repositories, one returning three
 * invoices and one returning two internal accounts, and checks the chosen debit account of each
 * invoice. The three invoices cover a customer id with a proposed account that exists, a missing
 * customer id, and a proposed number that matches no account.
 */
package app.invoice.usecases

import account.balance.InternalAccountsUseCase
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.EInvoiceType
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.PaymentRestriction
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.InvoiceDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource

/** Each invoice's payment account: its proposed account when it has a customer id, else the default account. */
@RunWith(RobolectricTestRunner::class)
class LoadInvoicesUseCaseTest {
    // A repository whose every call answers with the given flow.
    private inline fun <reified T> answering(flow: Flow<*>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> flow } as T

    /**
     * Accounts differ only in number, id and whether they are primary; every other constructor
     * argument is the same for each.
     */
    private fun account(number: String, primary: Boolean) = AccountDto(number, "id$number", AccountCategory.DEPOSIT,
        AccountSubCategory.CURRENT_ACCOUNT, "p", "Account $number", null, "NOK", "Owner", true, primary, false, false, false,
        0, null, true, false, true, false, true, true, false, true, true, "", null, PaymentRestriction.NONE, 0, null, null,
        false, false, false, "bank", "Internal", null, null, null, true, false)

    /**
     * Only the customer id and the proposed debit account number vary between invoices.
     */
    private fun invoice(customerId: String?, proposed: String) = InvoiceDto(customerId = customerId, creditAccountNumber = "9",
        eInvoiceType = EInvoiceType.EINVOICE, invoiceReference = "r", amount = MoneyDto("NOK", BigDecimal.TEN),
        issuerName = "Power", dueDate = LocalDate.of(2026, 1, 1), eInvoiceId = "e", proposedDebitAccountNumber = proposed)

    @Test
    fun proposedAccountIsUsedOnlyForInvoicesWithACustomerId() = runBlocking {
        val invoices = BaseResponse(listOf(invoice("c1", "2222"), invoice(null, "2222"), invoice("c1", "3333")))
        // 1111 is the primary account and is the expected default. 2222 comes first in the list,
        // so the expected default is not simply the first account.
        val accounts = listOf(account("2222", primary = false), account("1111", primary = true))
        val useCase = LoadInvoicesUseCase(Dispatchers.Unconfined, answering(flowOf(Resource.success(invoices))),
            InternalAccountsUseCase(Dispatchers.Unconfined, answering(flowOf(Resource.success(accounts)))))

        // first takes the flow's first emission, which the next line expects to be SUCCESS
        // already. The cast is unchecked because the generic type is erased.
        @Suppress("UNCHECKED_CAST")
        val result = useCase.loadInvoices(false, 0, 20, null).first() as Resource<BaseResponse<List<InvoiceDto>>>
        assertEquals(Status.SUCCESS, result.status)
        // Matched account, then the default for the invoice with no customer id and for the one with no match.
        assertEquals(listOf("2222", "1111", "1111"), result.data!!.data!!.map { it.chosenDebitAccount?.accountNumber })
    }
}
