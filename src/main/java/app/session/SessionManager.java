/*
 * Contract for login state, token timing, session clearing and error-code handling.
 */
package app.session;

public interface SessionManager {
    void clearSession(boolean isEnabled2FA);

    long getRemainingTime();

    long getTimestamp();

    void handleErrorCode(int responseCode);

    boolean isLoggedIn();

    void onSessionExpired();

    void setCallback(SessionCallback callback);

    void updateTimestamp();
}
