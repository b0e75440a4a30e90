/*
 * Contract for analytics sinks that accept log entries and take a Toggle-mapping callback.
 */
package logging;

import no.mivarex.common.data.dto.multilogger.LogEntry;

import kotlin.jvm.functions.Function1;

public interface AnalyticsLogger {

    void attach(Function1<? super Toggle, ? extends Toggle> callback);

    void log(LogEntry logEntry);
}
