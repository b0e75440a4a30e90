/*
 * Logging contract: configure sets the app scope, and log hands over one entry.
 */
package app.clientlog;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.common.environment.config.AppScope;

public interface ClientLogger {
    void configure(final AppScope appScope);
    void log(final LogEntry packet);
}
