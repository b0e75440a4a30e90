package app.subscription4

import api.ApiProvider
import app.accounts2.SubscriptionApi
import ey.a_2

class SubscriptionTriggerRepository(private val client: ApiProvider) : SubscriptionTriggerProvider {

    override suspend fun getSubscriptionTrigger() {
        // Every exception is logged and swallowed, so callers never see a failure.
        try {
            val subscriptionApi = client.getApiUncached(SubscriptionApi::class.java) as SubscriptionApi

            val subscriptionTriggerResponse = subscriptionApi.getSubscriptionTrigger()

            // Only f() decides which message is logged.
            if (subscriptionTriggerResponse.f()) {
                a_2.a.a("Subscription trigger successsfull")
            } else {
                a_2.a.a("Subscription trigger failed")
            }

        } catch (e: Exception) {
            a_2.a.f(e, "getSubscriptionTrigger")
        }
    }

}
