/*
 * Static setters that write collaborators straight into fields of an AuthenticationBaseActivity:
 * an ItemStateStore into featureToggling, a HeartbeatObserver into heartbeatObserverField and an
 * AnalyticsLogger into multilogger. Each is one plain assignment with no null check, so a second
 * call replaces the earlier value.
 */
package app.flow.screens;

import app.store.ItemStateStore;

import logging.AnalyticsLogger;

import no.mivarex.minbank.AuthenticationBaseActivity;
import no.mivarex.minbank.services.heartbeat.HeartbeatObserver;

public abstract class AppInjectors {
    public static void injectSessionStore(AuthenticationBaseActivity activity, ItemStateStore itemStateStore) {
        activity.featureToggling = itemStateStore;
    }

    public static void injectHeartbeatObserver(AuthenticationBaseActivity activity, HeartbeatObserver heartbeatObserver) {
        activity.heartbeatObserverField = heartbeatObserver;
    }

    public static void injectKeyStore(AuthenticationBaseActivity activity, AnalyticsLogger analyticsLogger) {
        activity.multilogger = analyticsLogger;
    }
}
