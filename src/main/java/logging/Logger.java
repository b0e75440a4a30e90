/*
 * Contract for a logger that is bound to an app scope, logs entries and takes a verbosity Toggle.
 */
package logging;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.common.environment.config.AppScope;

public interface Logger {

    void attach(AppScope appScope);

    void log(LogEntry logEntry);

    void setVerbose(Toggle toggle);
}
