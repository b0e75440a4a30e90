/*
 * Sends the subscription trigger request through an uncached API client and only logs the outcome.
 * Nothing is returned, and any Exception from the client lookup or the call is caught and logged,
 * so callers never see a failure.
 */
package app.subscription4

import api.ApiProvider
import app.accounts2.SubscriptionApi
import timber.log.Timber

class SubscriptionTriggerRepository(private val client: ApiProvider) : SubscriptionTriggerProvider {

    override suspend fun getSubscriptionTrigger() {
        try {
            val subscriptionApi = client.getApiUncached(SubscriptionApi::class.java) as SubscriptionApi

            val subscriptionTriggerResponse = subscriptionApi.getSubscriptionTrigger()

            // Only isSuccessful decides which message is logged.
            if (subscriptionTriggerResponse.isSuccessful) {
                Timber.d("Subscription trigger successsfull")
            } else {
                Timber.d("Subscription trigger failed")
            }

        } catch (e: Exception) {
            Timber.e(e, "getSubscriptionTrigger")
        }
    }

}
