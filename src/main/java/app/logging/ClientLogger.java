/*
 * Adapts the app's client logger to the Logger interface: attach passes the app scope to it for
 * configuration, and log forwards each entry unchanged.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import logging.Toggle;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.common.environment.config.AppScope;

import strings.StringLookup;

public final class ClientLogger implements Logger {
    private final app.clientlog.ClientLogger logger;
    private final String tag;

    public ClientLogger(app.clientlog.ClientLogger logger) {
        Intrinsics.checkNotNullParameter(logger, StringLookup.get(13518));
        this.logger = logger;
        // Every instance gets the same fixed tag.
        this.tag = "clientlogger";
    }

    @Override
    public void attach(AppScope appScope) {
        Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.logger.configure(appScope);
    }

    @Override
    public void log(LogEntry logEntry) {
        Intrinsics.checkNotNullParameter(logEntry, "logEntry");
        this.logger.log(logEntry);
    }

    @Override
    public void setVerbose(Toggle loggerConfig) {
        Intrinsics.checkNotNullParameter(loggerConfig, "loggerConfig");
    }
}
