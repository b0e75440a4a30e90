package app.account.state

import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.models.aws.brirozo.InternationalMessageType
import no.mivarex.minbank.models.dto.brirozo.InternationalAccountFieldDetailsDto
import no.mivarex.minbank.models.dto.brirozo.InternationalAccountFieldInfoDto
import no.mivarex.minbank.models.dto.brirozo.InternationalAccountTypeDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import status.Resource

/** The international payment's account types: which one is selected and which values are prefilled. */
class AccountMappersTest {
    private fun field(key: String) = InternationalAccountFieldDetailsDto(
        key, key, true, 34, "", "", InternationalAccountFieldInfoDto("", InternationalMessageType.INFO), ""
    )

    private val types = Resource.success(listOf(
        InternationalAccountTypeDto("IBAN", "", listOf(field("iban"))),
        InternationalAccountTypeDto("Account and BIC", "", listOf(field("account"), field("bic"))),
    ))

    private fun loaded(state: AccountWithInput) = state.accountState as AccountTypeState.LoadedState

    @Test
    fun theTypeHoldingAllGivenKeysIsSelectedElseTheFirst() {
        val matched = AccountMappersKt.toAccountTypeListState(
            types, arrayOf(AccountInfoPair("bic", "ABCDNOKK"), AccountInfoPair("account", "123"))
        )
        assertEquals("Account and BIC", loaded(matched).selectedAccountTypeItem!!.name)
        assertSame(AccountDisplayType.DualAccountType.INSTANCE, loaded(matched).accountDisplayType)
        // Each pair becomes a value of the selected type (its position), in the pairs' order.
        assertEquals(listOf(InputFieldValue(1, "bic", "ABCDNOKK"), InputFieldValue(1, "account", "123")), matched.inputList)

        // No type holds every key: the first type is selected and still gets the values.
        val unmatched = AccountMappersKt.toAccountTypeListState(types, arrayOf(AccountInfoPair("iban", "NO9386011117947"), AccountInfoPair("bic", "X")))
        assertEquals("IBAN", loaded(unmatched).selectedAccountTypeItem!!.name)
        assertEquals(listOf(InputFieldValue(0, "iban", "NO9386011117947"), InputFieldValue(0, "bic", "X")), unmatched.inputList)

        // Without pairs: the first type, and no input values at all.
        val none = AccountMappersKt.toAccountTypeListState(types, null)
        assertEquals("IBAN", loaded(none).selectedAccountTypeItem!!.name)
        assertNull(none.inputList)
    }
}
