/*
 * Kotlin one-argument function that, when invoked with a LoggerHub, adds the analytics logger and
 * then the client logger to it. TrackerModule hands it to the multi-logger's resetConfig.
 */
package modules;

import app.logging.ClientLogger;
import kotlin.Unit;
import logging.LoggerHub;
import analytics.AdobeAnalyticsLogger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import strings.StringLookup;

final class LoggingConfigurator extends Lambda implements Function1 {
    final AdobeAnalyticsLogger adobeLogger;
    final ClientLogger clientLoggerLogger;

    LoggingConfigurator(AdobeAnalyticsLogger adobeAnalyticsLogger, ClientLogger clientLogger) {
        super(1);
        this.adobeLogger = adobeAnalyticsLogger;
        this.clientLoggerLogger = clientLogger;
    }

    public final void registerLoggers(LoggerHub loggerHub) {
        Intrinsics.checkNotNullParameter(loggerHub, StringLookup.get(5523));
        loggerHub.addLogger(this.adobeLogger);
        loggerHub.addLogger(this.clientLoggerLogger);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException if the argument is not a LoggerHub; the function
        // always returns Unit.
        registerLoggers((LoggerHub) p1);
        return Unit.INSTANCE;
    }
}
