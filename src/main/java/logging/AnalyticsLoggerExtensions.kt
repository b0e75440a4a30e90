package logging

import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventAction
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventType

/*
 * The extension forms of the helpers in LoggerExtensionsKt, as Kotlin callers import them
 * (logging.log, logging.logScreen, logging.logAnalyticEvent). Each hands over to the static helper.
 */

fun AnalyticsLogger.log(logEntry: LogEntry) = LoggerExtensionsKt.log(this, logEntry)

fun AnalyticsLogger.logScreen(screenName: String) = LoggerExtensionsKt.logScreen(this, screenName)

fun AnalyticsLogger.logAnalyticEvent(
    eventType: EventType? = null,
    eventAction: EventAction? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    map: Map<*, *>? = null
) = LoggerExtensionsKt.logAnalyticEvent(this, eventType, eventAction, primaryText, secondaryText, map)

/** The same, with the logger as first argument (the tips screen's call). */
fun logAnalyticEvent(
    logger: AnalyticsLogger,
    eventType: EventType? = null,
    eventAction: EventAction? = null,
    primaryText: String? = null,
    secondaryText: String? = null
) = logger.logAnalyticEvent(eventType, eventAction, primaryText, secondaryText)
