/*
 * Supplies a TransactionTagApi that answers from bundled JSON assets and locally stored debug
 * settings instead of the network. Each read method parses an asset through DebugApiStore and
 * merges the SharedPreferences data with the registry's debug data. It then picks the entry whose
 * apiEndpoint equals a fixed string and hands that entry, a body and ApiRequestCodes.errorResponse
 * to resolveResponse or buildResponse. The write methods change nothing and answer 204.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import app.resources.ResourceProvider
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.Pagination
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.AccountTransactionResponse
import no.mivarex.minbank.models.aws.TaggedTransactionsRequest
import no.mivarex.minbank.models.aws.TransactionTagResponse
import no.mivarex.minbank.models.aws.UpdateTagRequest
import retrofit2.Response

class TransactionTagApiImpl(
    private val api: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : TransactionTagApi {
    override suspend fun getAllTags(): Response<BaseResponse<List<TransactionTagResponse>>?> {
        val sourceJson = debugJsonHelper.readAsset(ApiRequestCodes.TRANSACTION_TAGS)
        val sourceList = debugJsonHelper.parseList(TransactionTagResponse::class.java, sourceJson)
        // find yields null when no merged entry has this endpoint, and that null is passed on as
        // is; the body offered alongside it is an empty tag list.
        val apiItem = debugJsonHelper
            .mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == "retail/pfm-v2/v1/tag" }
        return debugJsonHelper.resolveResponse(
            apiItem,
            BaseResponse(listOf<TransactionTagResponse>()),
            ApiRequestCodes.errorResponse
        )
    }

    override suspend fun getTagTransactionList(
        tagIds: List<String>,
        page: Int?,
        pageSize: Int
    ): Response<BaseResponse<List<AccountTransactionResponse>>> {
        val sourceJson = debugJsonHelper.readAsset(ApiRequestCodes.TAG_TRANSACTIONS)
        val sourceList = debugJsonHelper.parseList(AccountTransactionResponse::class.java, sourceJson)
        val apiItem = debugJsonHelper
            .mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == "retail/pfm-v2/v1/transactions" }
        // The pagination link is a fixed literal, so the same link is returned for any page or
        // pageSize.
        val pagination = Pagination("http://page.me?page=60&pageSize=60&isPolling=false")
        return debugJsonHelper.buildResponse(
            apiItem,
            sourceList,
            ApiRequestCodes.errorResponse,
            pagination = pagination
        )
    }

    override suspend fun getTagTransactionListDynamic(nextUrl: String): Response<BaseResponse<List<AccountTransactionResponse>>?> {
        val sourceJson = debugJsonHelper.readAsset(ApiRequestCodes.TAG_TRANSACTIONS)
        val sourceList = debugJsonHelper.parseList(AccountTransactionResponse::class.java, sourceJson)
        // The lookup key here is a full polling URL rather than an endpoint path, so only a debug
        // entry stored under exactly that string matches.
        val apiItem = debugJsonHelper
            .mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == "http://transaction-poll.me?page=1&pageSize=60&isPolling=true" }
        // Both assets are parsed on every call, and the nextUrl check below decides which one
        // fills the list.
        val sourceJson2 = debugJsonHelper.readAsset(ApiRequestCodes.TAG_TRANSACTIONS_NEXT_PAGE)
        val sourceList2 = debugJsonHelper.parseList(AccountTransactionResponse::class.java, sourceJson2)
        // For example, a nextUrl with ?page=1&pageSize=60 copies the first asset's items, and one
        // with page=2 copies the next-page asset's. A null parse result leaves the list empty.
        val list = arrayListOf<AccountTransactionResponse>()
        // The first page comes from the initial asset, any later page from the next-page asset
        if (nextUrl.contains("page=1")) {
            sourceList?.let { list.addAll(it) }
        } else {
            sourceList2?.let { list.addAll(it) }
        }
        val pagination = Pagination("http://page.me?page=60&pageSize=60&isPolling=false")
        return debugJsonHelper.resolveResponse(
            apiItem,
            BaseResponse<List<AccountTransactionResponse>>(list, pagination),
            ApiRequestCodes.errorResponse
        )
    }

    override suspend fun postTransactionTags(tagId: String, transactionTagRequest: TaggedTransactionsRequest): Response<BaseResponse<Any?>> {
        // Returns success with code 204 and a BaseResponse whose data and pagination are both
        // null. The tagId and the request go nowhere.
        return Response.success(204, BaseResponse<Any?>(null, null))
    }

    override suspend fun updateTag(tagId: String, updateTagRequest: UpdateTagRequest): Response<BaseResponse<Any?>> {
        // Gives the same fixed 204 reply as postTransactionTags.
        return Response.success(204, BaseResponse<Any?>(null, null))
    }

    /**
     * Gives the same fixed 204 reply as postTransactionTags.
     */
    override suspend fun deleteTag(tagId: String): Response<BaseResponse<Any?>> {
        return Response.success(204, BaseResponse<Any?>(null, null))
    }

}
