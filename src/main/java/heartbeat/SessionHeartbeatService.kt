package heartbeat

import app.clock.Clock
import app.session.SessionManager
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import java.util.concurrent.TimeUnit

/**
 * The heartbeat of the signed-in session. A heartbeat refreshes the user's token at the identity
 * server: an answer lets the app go on, a refusal blocks it, and no answer at all is a failure.
 * The session ends when the token runs out, when the user hasn't touched the app for
 * [IDLE_TIMEOUT], or when the app comes back after more than [BACKGROUND_TIMEOUT] away.
 */
class SessionHeartbeatService(
    private val sessionManager: SessionManager,
    private val identityLib: IdentityLib,
    private val clock: Clock,
) : HeartbeatService {

    @Volatile
    private var failed = false

    @Volatile
    private var answered = false

    @Volatile
    private var blocked = false

    /** When the app last came to or left the foreground. */
    @Volatile
    private var lastActivity = clock.elapsedTime

    /** When the user last touched the app. */
    @Volatile
    private var lastInteraction = clock.elapsedTime

    @Volatile
    private var lastHeartbeat = clock.elapsedTime

    override fun hasFailed(): Boolean = failed

    override fun hasResponse(): Boolean = answered

    override fun isBlocked(): Boolean = blocked

    override fun isReady(): Boolean = answered && !failed && !blocked

    override fun isSessionExpired(): Boolean = sessionManager.remainingTime <= 0

    override fun isIdle(): Boolean = clock.elapsedTime - lastInteraction > IDLE_TIMEOUT

    override fun isHeartbeatDue(): Boolean = clock.elapsedTime - lastHeartbeat >= HEARTBEAT_INTERVAL

    override fun isSessionValid(): Boolean =
        sessionManager.isLoggedIn && !isSessionExpired() && clock.elapsedTime - lastActivity <= BACKGROUND_TIMEOUT

    override fun recordActivity() {
        lastActivity = clock.elapsedTime
    }

    override fun refreshSession() {
        lastInteraction = clock.elapsedTime
        sessionManager.updateTimestamp()
    }

    /** Forgets the last answer and tells the session's owner that the session has ended. */
    override fun logout() {
        answered = false
        failed = false
        blocked = false
        sessionManager.onSessionExpired()
    }

    override suspend fun sendHeartbeat() {
        lastHeartbeat = clock.elapsedTime
        when (val result = identityLib.refresh()) {
            is Result.Success -> {
                answered = true
                failed = false
                blocked = false
            }

            is Result.Failure -> {
                // A refusal is the server's answer; anything else means no answer came.
                if (result.reason is NetworkException.ClientError) {
                    answered = true
                    blocked = true
                } else {
                    failed = true
                }
            }
        }
    }

    companion object {
        val HEARTBEAT_INTERVAL = TimeUnit.MINUTES.toMillis(4)
        val IDLE_TIMEOUT = TimeUnit.MINUTES.toMillis(10)
        val BACKGROUND_TIMEOUT = TimeUnit.MINUTES.toMillis(5)
    }
}
