/*
 * Session manager backed by the identity library's stored identity. Login state is whether that
 * identity holds a token, and the remaining time is its token expiry. updateTimestamp records the
 * clock's server time for getTimestamp. clearSession and onSessionExpired reach the registered
 * callback only after setCallback has been called, and before that they notify no one.
 */
package app.session;

import java.text.ParseException;

import app.clock.Clock;
import java.net.HttpURLConnection;

import kotlin.jvm.internal.Intrinsics;

import log.Logger;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.minbank.models.cache.CacheService;

import strings.StringLookup;

public final class DefaultSessionManager implements SessionManager {
    private final CacheService cacheService;
    private final Clock clock;
    /**
     * Holds one callback at a time: it is null until setCallback is called, and a later call
     * replaces the previous one.
     */
    private SessionCallback callback;
    private final IdentityLib identityLib;
    /**
     * Stays 0 until updateTimestamp is first called.
     */
    private long timestamp;

    public DefaultSessionManager(Clock clock, CacheService cacheService, IdentityLib identityLib) {
        Intrinsics.checkNotNullParameter(clock, StringLookup.get(3454));
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        Intrinsics.checkNotNullParameter(identityLib, "identityLib");
        this.clock = clock;
        this.cacheService = cacheService;
        this.identityLib = identityLib;
    }

    public boolean isLoggedIn() {
        return this.identityLib.getStoredIdentity().hasToken();
    }

    public void updateTimestamp() {
        this.timestamp = this.clock.getServerTime();
    }

    public void onSessionExpired() {
        SessionCallback sessionCallback = this.callback;
        if (sessionCallback != null) {
            sessionCallback.onSessionExpired();
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void clearSession(boolean isEnabled2FA) {
        // The spending config is cleared whether or not a callback is registered, and before the
        // callback runs, so the callback sees the cache already emptied.
        this.cacheService.clearSpendingConfig();
        SessionCallback sessionCallback = this.callback;
        if (sessionCallback != null) {
            sessionCallback.onSessionCleared(isEnabled2FA);
        }
    }

    /**
     * A parse failure and a real expiry of 0 both return 0, so callers cannot tell them apart.
     */
    public long getRemainingTime() {
        long diff = 0;
        try {
            diff = this.identityLib.getStoredIdentity().getTokenExpiry();
        } catch (ParseException e) {
            // Falls back to 0 when the expiry cannot be parsed
        }
        return diff;
    }

    public void setCallback(SessionCallback callback2) {
        Intrinsics.checkNotNullParameter(callback2, "callback");
        this.callback = callback2;
    }

    /**
     * Every code ends with the final log line. 401 and 403 first log the 4xx message, 504 and 500
     * to 502 log the 5xx message, and any other code logs nothing extra.
     */
    public void handleErrorCode(int responseCode) {
        if (responseCode != HttpURLConnection.HTTP_UNAUTHORIZED && responseCode != HttpURLConnection.HTTP_FORBIDDEN) {
            if (responseCode != HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                switch (responseCode) {
                    case 500:
                    case 501:
                    case 502:
                        Logger.INSTANCE.log("Should handle 5xx errors...");
                        break;
                }
            } else {
                Logger.INSTANCE.log("Should handle 5xx errors...");
            }
        } else {
            Logger.INSTANCE.log("Should handle 4xx errors...");
        }
        Logger.INSTANCE.log("Failing with responseCode: " + responseCode);
    }
}
