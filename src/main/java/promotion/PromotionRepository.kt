/*
 * Caches promotions per screen location under one lock, plus the promotions the user dismissed,
 * which reads filter out by id. In trackClick, trackDismissed and refresh the Adobe Target flag
 * wins over the promotions flag: under it, clicks and dismissals become analytics events and
 * observePromotions replaces a location's cache from the proposition stream. Under the promotions
 * flag alone, they are sent as feedback, each feedback emission runs refresh, and refresh
 * refetches all five locations and mirrors the fetch status into status. With neither flag, reads
 * return empty lists and refresh empties the cache.
 */
package promotion

import app.flags.AdobeTargetPromotionsFlag
import app.flags.PromotionsFlag
import log.Logger
import app.promotions.PromotionsRepository
import app.store.ItemStateStore
import strings.StringLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventAction
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventType
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.data.repository.core.Status.PARTIAL_SUCCESS
import no.mivarex.common.data.repository.core.Status.SUCCESS
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.models.aws.PromotionLocation.ACCOUNT_DETAIL
import no.mivarex.minbank.models.aws.PromotionLocation.HOME_ACCOUNT_LIST
import no.mivarex.minbank.models.aws.PromotionLocation.MOBILBANK_GLOBAL_MAIN_MODAL
import no.mivarex.minbank.models.aws.PromotionLocation.PROFILE
import no.mivarex.minbank.models.aws.PromotionLocation.PROFILE_ACCOUNT_LIST
import no.mivarex.minbank.models.aws.PromotionLocationWrapper
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest.Type.CLICKED
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest.Type.DISMISSED
import no.mivarex.minbank.models.aws.PromotionsRequest
import no.mivarex.minbank.models.dto.PromotionsDto
import status.Resource

internal class PromotionRepository(
        private val promotionApi: PromotionsRepository,
        private val promotionSessionService: PromotionSession,
        private val featureTogglingService: ItemStateStore,
        private val multilogger: AnalyticsLogger) {
    /**
     * Guards every change to promotions and dismissedPromotions.
     */
    private val lock = Any()
    private val promotions = mutableListOf<PromotionsDto>()
    /**
     * Only grows here; a fetch clears promotions but not this list, so a refetched promotion with
     * a dismissed id stays hidden.
     */
    private val dismissedPromotions = mutableListOf<PromotionsDto>()
    private val locations = listOf(HOME_ACCOUNT_LIST, ACCOUNT_DETAIL, PROFILE_ACCOUNT_LIST, PROFILE, MOBILBANK_GLOBAL_MAIN_MODAL)

    /**
     * Stays LOADING until fetchPromotions receives its first emission.
     */
    private val _status = MutableStateFlow(Status.LOADING)
    private val sessionId get() = promotionSessionService.sessionId
    val status get() = _status as StateFlow<Status>

    /**
     * With Adobe Target on, refresh runs right after logging and only sends a remote dismiss;
     * otherwise refresh runs once per feedback emission.
     */
    internal suspend fun trackClick(id: String, location: PromotionLocation) {
        featureTogglingService.load(AdobeTargetPromotionsFlag).let {
            if (it as Boolean) {
                multilogger.logAnalyticEvent(
                        EventType.PROMOTION,
                        EventAction.CLICK,
                        "Adobe Target",
                        id,
                        PropositionRequests.eventParams(location)
                )
                refresh()
            } else {
                featureTogglingService.load(PromotionsFlag).let {
                    if (it as Boolean)
                        sendFeedback(location, CLICKED, id) { refresh() }
                }
            }
        }
    }

    /**
     * On the promotions-flag path the id is hidden before feedback is sent, so it stays hidden
     * even if the feedback flow never emits.
     */
    suspend fun trackDismissed(id: String, location: PromotionLocation) {
        featureTogglingService.load(AdobeTargetPromotionsFlag).let {
            if (it as Boolean) {
                multilogger.logAnalyticEvent(
                        EventType.PROMOTION,
                        EventAction.DISMISSED,
                        "Adobe Target",
                        id,
                        PropositionRequests.eventParams(location)
                )
                markDismissed(id)
                refresh()
            } else {
                featureTogglingService.load(PromotionsFlag).let {
                    if (it as Boolean) {
                        markDismissed(id)
                        sendFeedback(location, DISMISSED, id) { refresh() }
                    }
                }
            }
        }
    }

    fun getPromotions(location: PromotionLocation): List<PromotionsDto> = getPromotionsForLocation(location)

    fun getPromotionsForLocation(location: PromotionLocation): List<PromotionsDto> {
        // Either flag enables reads; with both off the cached list is ignored, not cleared.
        val shouldLoad = featureTogglingService.load(PromotionsFlag) as Boolean ||
                featureTogglingService.load(AdobeTargetPromotionsFlag) as Boolean
        return if (shouldLoad) {
            // Dismissed promotions are left out of the result.
            synchronized(lock) {
                // Example: cache A and B at HOME_ACCOUNT_LIST, C at PROFILE, B dismissed; asking
                // for HOME_ACCOUNT_LIST returns [A].
                promotions.filter { it.location == location && dismissedPromotions.none { d -> d.id == it.id } }
            }
        } else listOf()
    }

    /**
     * Returns null when the Adobe Target flag is off; the cache updates only while a caller
     * collects the returned flow.
     */
    fun observePromotions(location: PromotionLocation): Flow<List<PromotionsDto>>? =
        featureTogglingService.load(AdobeTargetPromotionsFlag).let {
            if (it as Boolean)
                promotionApi.observeProposition(PropositionRequests.observeRequest(location))
                    .onEach { response ->
                        if ((response + dismissedPromotions).isNotEmpty()) {
                            Logger.log("${StringLookup.lookup(4240)}${location}")
                            synchronized(lock) {
                                // Only this location's entries are swapped; other locations keep
                                // theirs.
                                val removable = promotions.filter { promotion -> promotion.location == location }
                                promotions.removeAll(removable)
                                promotions.addAll(response)
                            }
                        }
                    }
            else null
        }

    /**
     * No-op when the id is not cached; marking twice adds a duplicate, which the id filter
     * ignores.
     */
    fun markDismissed(id: String) {
        synchronized(lock) {
            promotions.find { it.id == id }?.let { dismissedPromotions.add(it) }
        }
    }

    /**
     * Under Adobe Target this only asks the API to dismiss propositions and leaves the local cache
     * as it is.
     */
    internal suspend fun refresh() {
        featureTogglingService.load(AdobeTargetPromotionsFlag).let {
            if (it as Boolean) clearRemote() else {
                featureTogglingService.load(PromotionsFlag).let {
                    if (it as Boolean) fetchPromotions() else synchronized(lock) { promotions.clear() }
                }
            }
        }
    }

    private fun clearRemote() {
        promotionApi.dismissProposition(PropositionRequests.dismissRequest())
    }

    internal suspend fun fetchPromotions() {
        promotionApi.observePromotions(PromotionsRequest(sessionId, locations.map { PromotionLocationWrapper(it, null) }))
            .collect {
                // Retries the compare-and-set until it lands, so status ends as this emission's
                // status even if another writer changed it meanwhile.
                do {
                    val oldValue = _status.value
                } while (!_status.compareAndSet(oldValue, it.status))
                when (it.status) {
                    // Only successful statuses replace the whole cache, null data emptying it;
                    // other statuses just update status.
                    SUCCESS, PARTIAL_SUCCESS -> {
                        synchronized(lock) {
                            promotions.clear()
                            promotions.addAll(it.data ?: listOf())
                        }
                    }
                    else -> Unit
                }
            }
    }

    private suspend fun sendFeedback(
            location: PromotionLocation,
            type: PromotionsFeedbackRequest.Type,
            id: String,
            onEmit: suspend () -> Unit
    ) {
        // Suspends until the feedback flow completes, and onEmit runs on each emission, so a flow
        // that emits twice refreshes twice.
        promotionApi.observeFeedback(
                PromotionsFeedbackRequest(
                        sessionId,
                        location,
                        id,
                        type
                )
        ).collect(CollectCallback(onEmit))
    }

    private class CollectCallback (private val onEmit: suspend () -> Unit): FlowCollector<Resource<Unit>> {
        override suspend fun emit(value: Resource<Unit>) {
            onEmit()
        }
    }
}
