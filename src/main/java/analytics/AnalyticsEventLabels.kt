package analytics

import logging.AnalyticsLogger
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventAction
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventType
import logging.logAnalyticEvent as logEvent

/**
 * Written from its caller (TalteZoSummaryFragment, which names the parts type, action, label, value and
 * attributes): logs an analytic event through this logger.
 */
fun AnalyticsLogger.logAnalyticEvent(
    type: EventType?,
    action: EventAction?,
    label: String?,
    value: String?,
    attributes: Map<*, *>? = null
) = logEvent(type, action, label, value, attributes)
