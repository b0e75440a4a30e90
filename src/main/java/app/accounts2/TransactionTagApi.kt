/*
 * Declares the personal-finance tag calls: listing and deleting tags, updating a tag, setting the
 * tags on one transaction, and listing transactions for a set of tags with paging. Tag names go
 * into paths and queries with encoded = true, so callers must percent-encode them before the call.
 */
package app.accounts2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.AccountTransactionResponse
import no.mivarex.minbank.models.aws.TaggedTransactionsRequest
import no.mivarex.minbank.models.aws.TransactionTagResponse
import no.mivarex.minbank.models.aws.UpdateTagRequest

interface TransactionTagApi {

    @DELETE("retail/pfm-v2/v1/tag/{tag}")
    @NullableBodyResponse
    @EndpointCode(code = "DTAG")
    suspend fun deleteTag(@Path(encoded = true, value = "tag") tag: String): Response<BaseResponse<Any?>>

    @GET("retail/pfm-v2/v1/tag")
    @EndpointCode(code = "GTAG")
    suspend fun getAllTags(): Response<BaseResponse<List<TransactionTagResponse>>?>

    /**
     * Each element of tags becomes its own parameter. For example, listOf("food", "rent") with
     * page 2 and pageSize 20 yields ?tags=food&tags=rent&page=2&pageSize=20, and a null page is
     * left out of the query.
     */
    @GET("retail/pfm-v2/v1/transactions")
    @EndpointCode(code = "TAGTL")
    suspend fun getTagTransactionList(
        @Query(encoded = true, value = "tags") tags: List<String>,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int
    ): Response<BaseResponse<List<AccountTransactionResponse>>>

    /**
     * The whole request URL is taken from nextUrl, so any tags and paging must already be in it. A
     * relative value is resolved against the base URL.
     */
    @GET
    @EndpointCode(code = "TAGTLD")
    suspend fun getTagTransactionListDynamic(@Url nextUrl: String): Response<BaseResponse<List<AccountTransactionResponse>>?>

    @PUT("retail/pfm-v2/v1/transactions/{transactionId}/tags")
    @NullableBodyResponse
    @EndpointCode(code = "PTAG")
    suspend fun postTransactionTags(
        @Path("transactionId") transactionId: String,
        @Body transactionsTagRequest: TaggedTransactionsRequest
    ): Response<BaseResponse<Any?>>

    @PUT("retail/pfm-v2/v1/tag/{tagName}")
    @NullableBodyResponse
    @EndpointCode(code = "UTAG")
    suspend fun updateTag(
        @Path(encoded = true, value = "tagName") tag: String,
        @Body updateTagRequest: UpdateTagRequest
    ): Response<BaseResponse<Any?>>
}
