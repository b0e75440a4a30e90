/*
 * Requests a signing redirect for a product, then polls a status URL and emits the results as one
 * flow. Each poll waits the interval named by the previous response before it calls. It then
 * continues with the next URL and interval from its own response. Polling stops when a response
 * has no polling info, when a call fails, or when the attempt limit read from the feature store is
 * reached.
 */
package app.products2

import app.flags.FeatureToggle
import app.store.ItemStateStore
import log.Logger
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.repository.core.Status
import kotlinx.coroutines.delay
import status.Resource
import strings.StringLookup
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.concurrent.TimeUnit

class SigningRedirectSourceImpl(
    private val api: ProductRepository,
    private val featureTogglingService: ItemStateStore,
) : SigningRedirectSource {

    /**
     * flatMapLatest cancels a running poll chain if the redirect flow emits again, and
     * distinctUntilChanged drops repeated equal results.
     */
    override fun getSigningUrl(productId: String, signingRedirectUrl: String) =
        api.getSigningRedirect(productId, signingRedirectUrl).flatMapLatest {
            when (it.status) {
                Status.PARTIAL_SUCCESS,
                Status.SUCCESS,
                -> {
                    // A successful redirect without polling info becomes an error with no cause,
                    // not a success.
                    it.data?.pollingInfo?.run {
                        // Example: intervalSeconds 5 gives a 5000 ms wait before the first poll.
                        pollStatus(url, TimeUnit.SECONDS.toMillis(intervalSeconds.toLong()), featureTogglingService.load(FeatureToggle.MAX_POLLING_ATTEMPTS).toInt())
                    } ?: flowOf(Resource.error(null))
                }

                Status.ERROR -> flowOf(Resource.error(it.error))
                Status.LOADING -> flowOf(Resource.loading())
            }
        }.distinctUntilChanged()

    fun pollStatus(
        pollingUrl: String,
        initialDelay: Long,
        maxAttempts: Int,
        currentAttempt: Int = 0,
    ): Flow<Resource<out Any>> =
        api.getPollingEligibility(pollingUrl).onStart { delay(initialDelay) }
            .flatMapLatest { response: Resource<BaseResponse<Any>> ->
                when (response.status) {
                    Status.PARTIAL_SUCCESS,
                    Status.SUCCESS,
                    -> {
                        // A response without polling info ends polling and is emitted as it is.
                        // Errors and loading states also pass through unchanged.
                        response.data?.pollingInfo?.run {
                            // currentAttempt starts at 0, so maxAttempts 3 allows four polls.
                            // Attempts 0, 1 and 2 each recurse, and the poll at attempt 3 yields
                            // the "too many attempts" error.
                            if (currentAttempt < maxAttempts) {
                                Logger.info(StringLookup.lookup(11606) + currentAttempt + ", maxPollingAttempts=" + maxAttempts)
                                pollStatus(url, TimeUnit.SECONDS.toMillis(intervalSeconds.toLong()), maxAttempts, currentAttempt + 1)
                            } else {
                                flowOf(Resource.error(Resource.ErrorCode.UnknownError(Throwable("Too many attempts"), "POL"), null))
                            }
                        } ?: flowOf(response)
                    }

                    else -> flowOf(response)
                }
            }
}
