package analytics

import logging.AnalyticsLogger
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventAction
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventType
import logging.logAnalyticEvent as logEvent

/** Written from its caller (FenviRixFragment): logs an analytic event through the given logger. */
fun logAnalyticEvent(
    logger: AnalyticsLogger,
    eventType: EventType?,
    eventAction: EventAction?,
    primaryText: String?,
    secondaryText: String?,
    map: Map<*, *>? = null
) = logger.logEvent(eventType, eventAction, primaryText, secondaryText, map)
