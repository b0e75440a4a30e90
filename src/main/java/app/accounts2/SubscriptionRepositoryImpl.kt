/*
 * Serves the subscription API from bundled asset files and in-memory state instead of the network,
 * with each call's outcome driven by a matching debug entry. Every method merges the stored
 * preferences with the debug data from ApiDebugRegistry and takes the first entry whose
 * apiEndpoint equals a fixed string. It then passes that entry, a response object and the
 * errorResponse asset id to buildResponse. Two fields carry state between calls: the subscription
 * list, loaded by getSubscriptions and trimmed by patchHideSubscription, and the opt status, set
 * by the opt-in and opt-out calls and read by getSubscriptionStatus. Hiding before any
 * getSubscriptions call finds no list and changes nothing.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import java.net.HttpURLConnection
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.SubscriptionDetailResponseV2
import no.mivarex.minbank.models.aws.SubscriptionHideRequest
import no.mivarex.minbank.models.aws.SubscriptionHideResponse
import no.mivarex.minbank.models.aws.SubscriptionProvidersResponse
import no.mivarex.minbank.models.aws.SubscriptionResponseV2
import no.mivarex.minbank.models.aws.SubscriptionStatus
import no.mivarex.minbank.models.aws.SubscriptionStatusResponse
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

/**
 * The cached list and the opt status live on the instance, so separate instances keep separate
 * copies of this state.
 */
class SubscriptionRepositoryImpl(
    private val requestHandler: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : SubscriptionApi {

    /**
     * Null means the asset has not been parsed yet; once set, the list is reused, so hides last
     * for the instance's lifetime. An emptied list stays non-null and is not reloaded, while a
     * null parse result is retried on the next call.
     */
    private var subscriptions: List<SubscriptionResponseV2>? = null
    /**
     * Starts opted in and changes only when an opt-in or opt-out call sees one of its accepted
     * HTTP codes.
     */
    private var subscriptionStatus: SubscriptionStatusResponse = SubscriptionStatusResponse(
        SubscriptionStatus.OPTED_IN)
    /**
     * Re-reads and re-parses the providers asset on every call, with no caching.
     */
    override suspend fun getSubscriptionProviders(): Response<BaseResponse<List<SubscriptionProvidersResponse>>> {
        val mockResponses = requestHandler.readAsset(
            ApiRequestCodes.SUBSCRIPTION_PROVIDERS
        )
        val data: List<SubscriptionProvidersResponse>? =
            requestHandler.parseList(SubscriptionProvidersResponse::class.java, mockResponses)
        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())

        // If several entries share this endpoint the first wins; if none match, null is passed as
        // currentApi.
        val explicitApiData = storedApiData.firstOrNull {
            it.apiEndpoint == "retail/accounts/v1/accounts/subscriptions/providers"
        }

        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = data,
            fileID = ApiRequestCodes.errorResponse
        )
    }

    /**
     * Returns whatever the last successful opt-in or opt-out left in subscriptionStatus, without
     * reading any asset.
     */
    override suspend fun getSubscriptionStatus(): Response<BaseResponse<SubscriptionStatusResponse?>> {
        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())

        val explicitApiData = storedApiData.firstOrNull {
            it.apiEndpoint == "retail/subscriptions/v1/subscriptions/setting"
        }
        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = subscriptionStatus,
            fileID = ApiRequestCodes.errorResponse
        )
    }

    /**
     * Any() is only a placeholder body, because this call has no payload of its own.
     */
    override suspend fun getSubscriptionTrigger(): Response<BaseResponse<Any?>> {
        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val explicitApiData = storedApiData.firstOrNull {
            it.apiEndpoint == "retail/accounts/v1/accounts/subscriptions/trigger"
        }

        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = Any(),
            fileID = ApiRequestCodes.errorResponse
        )
    }

    override suspend fun getSubscriptions(): Response<BaseResponse<List<SubscriptionResponseV2>?>> {
        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val explicitApiData = storedApiData.firstOrNull {
            // The method suffix separates this GET entry from the POST and DELETE entries on the
            // same path, so the string must match exactly, suffix included.
            it.apiEndpoint == "retail/subscriptions/v1/subscriptions (GET)"
        }

        // The asset is read only on first use or after a null parse, which keeps hides made
        // through patchHideSubscription visible.
        if (subscriptions == null) {
            val mockResponses = requestHandler.readAsset(
                ApiRequestCodes.SUBSCRIPTIONS
            )
            subscriptions = requestHandler.parseList(
                SubscriptionResponseV2::class.java, mockResponses
            )

        }
        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = subscriptions,
            fileID = ApiRequestCodes.errorResponse
        )
    }

    override suspend fun getSubscriptionsDetails(subscriptionId: Int, accountIdentifier: String): Response<BaseResponse<SubscriptionDetailResponseV2>> {
        val mockResponses = requestHandler.readAsset(
            ApiRequestCodes.SUBSCRIPTION_DETAILS
        )
        val successResponse: List<SubscriptionDetailResponseV2>? = requestHandler.parseList(
            SubscriptionDetailResponseV2::class.java, mockResponses
        )

        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val explicitApiData = storedApiData.firstOrNull {
            it.apiEndpoint == "retail/subscriptions/v1/subscriptions/{subscriptionId}"
        }

        // Only subscriptionId is matched; for example, id 7 with no detail record for 7 sends a
        // null responseObject to buildResponse, as does a null parse.
        var successResponseSubscription = successResponse?.firstOrNull() { it.subscriptionId == subscriptionId }

        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = successResponseSubscription,
            fileID = ApiRequestCodes.errorResponse
        )
    }

    override suspend fun optInSubscriptions(): Response<BaseResponse<Any?>> {
        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val explicitApiData = storedApiData.firstOrNull {
            it.apiEndpoint == "retail/subscriptions/v1/subscriptions (POST)"
        }
        // Only 200 or 202 switches the status to opted in; any other code, or no entry at all,
        // leaves it unchanged, yet the response is still built from the entry.
        if (explicitApiData?.httpCode == HttpURLConnection.HTTP_OK || explicitApiData?.httpCode == HttpURLConnection.HTTP_ACCEPTED) {
            subscriptionStatus = SubscriptionStatusResponse(
                SubscriptionStatus.OPTED_IN
            )
        }

        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = Any(),
            fileID = ApiRequestCodes.errorResponse
        )
    }

    override suspend fun optOutSubscriptions(): Response<BaseResponse<Any?>> {
        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val explicitApiData = storedApiData.firstOrNull {
            it.apiEndpoint == "retail/subscriptions/v1/subscriptions (DELETE)"
        }
        // Only 200 or 204 switches the status to opted out; other codes leave the status as it
        // was.
        if (explicitApiData?.httpCode == HttpURLConnection.HTTP_OK || explicitApiData?.httpCode == HttpURLConnection.HTTP_NO_CONTENT) {
            subscriptionStatus = SubscriptionStatusResponse(
                SubscriptionStatus.OPTED_OUT
            )
        }

        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = Any(),
            fileID = ApiRequestCodes.errorResponse
        )
    }

    override suspend fun patchHideSubscription(subscriptionId: String, accountIdentifier: String, request: SubscriptionHideRequest): Response<BaseResponse<SubscriptionHideResponse>> {
        val storedApiData =
            requestHandler.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val explicitApiData = storedApiData.firstOrNull {
            it.apiEndpoint == "retail/subscriptions/v1/subscriptions/{subscriptionId}/hide"
        }
        // The hide succeeds on 200, 204 or 206. The Int id is compared as text, so id 12 matches
        // "12", and the account must match too.
        if (explicitApiData?.httpCode == HttpURLConnection.HTTP_OK || explicitApiData?.httpCode == HttpURLConnection.HTTP_NO_CONTENT || explicitApiData?.httpCode == HttpURLConnection.HTTP_PARTIAL) {
            // Handle the successful hide operation
            val updatedSubscriptions = subscriptions?.toMutableList()

            // Find the subscription to remove
            val subscriptionToRemove = subscriptions?.firstOrNull { it.subscriptionId.toString() == subscriptionId && it.accountIdentifier == accountIdentifier }

            // Remove the subscription if it is found
            subscriptionToRemove?.let {
                // Removes the first element equal to the match from the copy, which is then
                // reassigned so the shared list is replaced in one step.
                updatedSubscriptions?.remove(it)
            }

            // Update the subscriptions list
            subscriptions = updatedSubscriptions
        }

        // The response echoes the caller's ids, and a null hideReason becomes an empty string.
        return requestHandler.buildResponse(
            currentApi = explicitApiData,
            responseObject = SubscriptionHideResponse(accountIdentifier, request.hideReason ?: "", subscriptionId),
            fileID = ApiRequestCodes.errorResponse
        )
    }
}
