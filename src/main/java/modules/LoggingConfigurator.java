package modules;

import app.logging.ClientLogger;
import ge.h0_2;
import logging.LoggerHub;
import analytics.AdobeAnalyticsLogger;
import ve.l_2;
import we.s_2;
import we.u_2;
import strings.StringLookup;

/**
 * One-argument callback for resetConfig; it keeps both loggers and adds them each time it is
 * invoked.
 */
final class LoggingConfigurator extends u_2 implements l_2 {
    final AdobeAnalyticsLogger adobeLogger;
    final ClientLogger clientLoggerLogger;

    LoggingConfigurator(AdobeAnalyticsLogger adobeAnalyticsLogger, ClientLogger clientLogger) {
        super(1);
        this.adobeLogger = adobeAnalyticsLogger;
        this.clientLoggerLogger = clientLogger;
    }

    public final void registerLoggers(LoggerHub $this$resetConfig) {
        s_2.i($this$resetConfig, StringLookup.get(5523));
        $this$resetConfig.addLogger(this.adobeLogger);
        $this$resetConfig.addLogger(this.clientLoggerLogger);
    }

    /**
     * Casts its argument to LoggerHub, so any other type throws ClassCastException.
     */
    @Override
    public Object b0(Object p1) {
        LoggerHub loggerHub = (LoggerHub) p1;
        registerLoggers(loggerHub);
        return h0_2.a;
    }
}
