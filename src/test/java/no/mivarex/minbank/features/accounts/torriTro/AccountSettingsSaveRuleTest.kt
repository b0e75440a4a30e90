/*
 * Calls TorriTroViewModel.saveAccountSettings with two accounts and captures the
 * AccountsSettingsRequest passed to a fake AccountRepository. The fake answers the save with a
 * single success and every other call with an empty flow. The returned LiveData is observed and
 * the main looper idled, so the save has run before the captured request is compared.
 */
package no.mivarex.minbank.features.accounts.torriTro

import accounts.AccountRepository
import android.os.Looper
import injection.ApplicationComponent
import injection.InjectionApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.aws.AccountSetting
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.AccountsSettingsRequest
import no.mivarex.minbank.models.aws.PaymentRestriction
import no.mivarex.minbank.models.aws.SetAccountAliasRequest
import no.mivarex.minbank.models.dto.AccountDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.Resource

/**
 * The account settings' save sends one setting per account, in the screen's order, each with the account's own
 * position, visibility and front-page (prioritised) flag. A fault here saves another account's choice, or shows a
 * hidden account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsSaveRuleTest {
    /**
     * Only id, order, visible and prioritized vary per account; "bank" and "Internal" are the same
     * for all and reappear swapped, as "Internal", "bank", in each expected AccountSetting.
     */
    private fun account(id: String, order: Int?, visible: Boolean, prioritized: Boolean) = AccountDto(
        id, id, AccountCategory.DEPOSIT, AccountSubCategory.CURRENT_ACCOUNT, "BRUKSKONTO", "Konto $id", null, "NOK", "Eier",
        true, false, false, true, false, 0, order, visible, prioritized, true, false, true, true, true, true, true, "", null,
        PaymentRestriction.NONE, 0, null, null, false, true, false, "bank", "Internal", null, null, null, true, true
    )

    @Test
    fun theSaveSendsEachAccountsOrderVisibilityAndPriorityInListOrder() {
        // Set only when the view model calls updateAccountsSettings; if it stays null, sent!!
        // below throws and the test fails.
        var sent: AccountsSettingsRequest? = null
        val repository = object : AccountRepository {
            override fun getAccountCloseMessage(accountIdentifier: String?): Flow<*> = flowOf<Any>()
            override fun getAccounts(forceRefresh: Boolean): Flow<*> = flowOf<Any>()
            override fun getAccountDetails(accountNumber: String?): Flow<*> = flowOf<Any>()
            override fun clearCache() = Unit
            override fun updateAccountsSettings(accountsSettingsRequest: AccountsSettingsRequest?): Flow<*> {
                sent = accountsSettingsRequest
                return flowOf(Resource.success(Unit))
            }
            override fun setAccountAlias(setAccountAliasRequest: SetAccountAliasRequest?): Flow<*> = flowOf<Any>()
        }
        val app = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent
        // Only the repository is faked; the cache service is the app's own.
        val viewModel = TorriTroViewModel(app.cacheService, repository, Dispatchers.Unconfined)

        // Account 2 comes first with order 0 and both flags on; account 1 has a null order and
        // both flags off. The expected list checks that null passes through unchanged and that the
        // list order, not the id, sets the request's order.
        viewModel.saveAccountSettings(
            listOf(account("2", 0, visible = true, prioritized = true), account("1", null, visible = false, prioritized = false))
        ).observeForever { }
        // Runs the main looper's pending work so that the save has reached the fake before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(AccountSetting("2", "Internal", "bank", 0, true, true), AccountSetting("1", "Internal", "bank", null, false, false)),
            sent!!.accountsSetting
        )
    }
}
