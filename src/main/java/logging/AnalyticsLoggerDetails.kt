package logging

import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventAction
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventType

/** Written from its callers (the unsecured-loan application's screens): an analytic event with its details map. */
fun AnalyticsLogger.logAnalyticEventWithDetails(
    eventType: EventType?,
    eventAction: EventAction?,
    primaryText: String?,
    secondaryText: String?,
    details: Map<*, *>?
) = LoggerExtensionsKt.logAnalyticEvent(this, eventType, eventAction, primaryText, secondaryText, details)
