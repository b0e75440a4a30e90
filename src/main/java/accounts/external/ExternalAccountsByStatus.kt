package accounts.external

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.mivarex.minbank.models.dto.AccountDto
import status.Resource

/**
 * The external accounts whose provider login status has the name [status] (all of them when it is
 * null), written from AccountAggregationViewModel: the accounts API takes no status, so the
 * accounts of fetchAccounts are filtered here.
 */
@Suppress("UNCHECKED_CAST")
fun ExternalProviderService.fetchAccountsByStatus(status: String?): Flow<Resource<List<AccountDto>>> =
    (fetchAccounts(false, null) as Flow<Resource<List<AccountDto>>>).map { resource ->
        Resource(resource.status, resource.data?.filter { status == null || it.providerLoginStatus?.name == status }, resource.error)
    }
