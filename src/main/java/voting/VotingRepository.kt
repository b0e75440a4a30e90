package voting

import api.ApiProvider
import app.accounts2.RetailApi
import app.remote.DataSourceManager
import kotlinx.coroutines.flow.Flow
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.VotingUrlResponse
import status.Resource

/**
 * The foundation's vote, as the tips ask for it: the retail API's voting URL, loading first, then
 * the URL (or the call's error).
 */
class VotingRepository(
    private val apiProvider: ApiProvider,
    private val dataSourceManager: DataSourceManager,
) {
    @Suppress("UNCHECKED_CAST")
    fun statusFlow(): Flow<Resource<String>> =
        dataSourceManager.fetch(
            {
                dataSourceManager.getResponse(RetailApi::getVotingUrl) {
                    (apiProvider.getApi(RetailApi::class.java) as RetailApi).getVotingUrl()
                }
            },
            { body -> ((body as BaseResponse<*>).data as VotingUrlResponse?)?.votingUrl },
        ) as Flow<Resource<String>>
}
