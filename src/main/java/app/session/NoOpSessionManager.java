/*
 * SessionManager that keeps no session state. It always reports logged in, with zero remaining
 * time and timestamp, and ignores error codes, expiry and timestamp updates. Its only effect is
 * passing clearSession on to a callback registered through setCallback.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class NoOpSessionManager implements SessionManager {
    private SessionCallback callback;

    public void handleErrorCode(int responseCode) {
    }

    public void updateTimestamp() {
    }

    public void onSessionExpired() {
    }

    public long getRemainingTime() {
        return 0;
    }

    public boolean isLoggedIn() {
        return true;
    }

    public long getTimestamp() {
        return 0;
    }

    public void setCallback(SessionCallback callback2) {
        Intrinsics.checkNotNullParameter(callback2, StringLookup.get(3422));
        this.callback = callback2;
    }

    public void clearSession(boolean isEnabled2FA) {
        SessionCallback it = this.callback;
        if (it != null) {
            it.onSessionCleared(isEnabled2FA);
        }
    }
}
