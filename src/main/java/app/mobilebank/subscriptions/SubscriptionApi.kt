package app.mobilebank.subscriptions

import api.ApiProvider
import app.remote.response.RemoteResponseMapper
import no.mivarex.minbank.models.aws.SubscriptionHideRequest
import app.accounts2.SubscriptionApi as SubscriptionEndpoints

/**
 * The subscription endpoints as [SubscriptionRepositoryImpl] calls them: each call goes to the
 * Retrofit interface from [apiProvider] and comes back as a Resource of its response body, with
 * the endpoint's error code on failure. The opt-in and opt-out calls answer with the bare
 * BaseResponse, which the repository hands on through its identity mappers.
 */
class SubscriptionApi(private val apiProvider: ApiProvider) {

    private val api: SubscriptionEndpoints
        get() = apiProvider.getApi(SubscriptionEndpoints::class.java) as SubscriptionEndpoints

    suspend fun getSubscriptionStatus() =
        RemoteResponseMapper.getResponse2(SubscriptionEndpoints::getSubscriptionStatus) { api.getSubscriptionStatus() }

    suspend fun patchHideSubscription(subscriptionId: String, accountIdentifier: String, request: SubscriptionHideRequest) =
        RemoteResponseMapper.getResponse2(SubscriptionEndpoints::patchHideSubscription) {
            api.patchHideSubscription(subscriptionId, accountIdentifier, request)
        }

    /** Opts the customer in to subscription tracking. */
    suspend fun loadSubscriptionsResponse() =
        RemoteResponseMapper.getResponse2(SubscriptionEndpoints::optInSubscriptions) { api.optInSubscriptions() }

    suspend fun getSubscriptions() =
        RemoteResponseMapper.getResponse2(SubscriptionEndpoints::getSubscriptions) { api.getSubscriptions() }

    suspend fun getSubscriptionsDetails(subscriptionId: Int, accountIdentifier: String) =
        RemoteResponseMapper.getResponse2(SubscriptionEndpoints::getSubscriptionsDetails) {
            api.getSubscriptionsDetails(subscriptionId, accountIdentifier)
        }

    /** Opts the customer out of subscription tracking. */
    suspend fun getSubscriptionSummary() =
        RemoteResponseMapper.getResponse2(SubscriptionEndpoints::optOutSubscriptions) { api.optOutSubscriptions() }

    suspend fun getSubscriptionProviders() =
        RemoteResponseMapper.getResponse2(SubscriptionEndpoints::getSubscriptionProviders) { api.getSubscriptionProviders() }
}
