package logging;

import no.mivarex.common.data.dto.multilogger.LogEntry;

import ve.l_2;

/**
 * LoggerExtensionsKt builds the entries and passes each one to log.
 */
public interface AnalyticsLogger {

    void attach(l_2 callback);

    void log(LogEntry logEntry);
}
