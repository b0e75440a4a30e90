/*
 * Receives notice when a session is cleared or expires.
 */
package app.session;

public interface SessionCallback {
    void onSessionCleared(boolean FreezeOn);

    void onSessionExpired();
}
