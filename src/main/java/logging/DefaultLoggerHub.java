/*
 * Keeps an ordered list of loggers, attaching each one to the app scope given at construction
 * before adding it, and getLoggers hands back that same list.
 */
package logging;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.environment.config.AppScope;

import strings.StringLookup;

public final class DefaultLoggerHub implements LoggerHub {
    private final AppScope appScope;
    private final List loggers;
    private final List loggersView;

    public DefaultLoggerHub(AppScope appScope) {
        Intrinsics.checkNotNullParameter(appScope, StringLookup.get(8148));
        this.appScope = appScope;
        ArrayList arrayList = new ArrayList();
        this.loggers = arrayList;
        // Both fields point at one ArrayList, so getLoggers exposes the live list, including
        // loggers added later.
        this.loggersView = arrayList;
    }

    @Override // logging.LoggerHub
    public void addLogger(Logger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        logger.attach(this.appScope);
        this.loggers.add(logger);
    }

    @Override // logging.LoggerHub
    public List<Logger> getLoggers() {
        return this.loggersView;
    }
}
