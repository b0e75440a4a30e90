/*
 * Supplies the current session ID, which is either a UUID persisted through
 * SecureSharedPreferences or an in-memory temporary UUID used while a temporary session is active.
 * Callers generate the relevant ID first and then read it through getSessionId, which picks its
 * source from the temporary-session flag.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sessionManager

import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class SessionManagerImpl(private val secureSharedPreferences: SecureSharedPreferences) : SessionManager {
    /**
     * Chooses the source that getSessionId reads from; start and end toggle it without taking the
     * lock.
     */
    private var inTemporarySession = false
    private lateinit var temporarySessionId: String
    private val locker = ReentrantLock()

    override fun generateSessionId() {
        locker.withLock {
            val sessionId = UUID.randomUUID().toString()
            secureSharedPreferences.storeString(
                encryptionLevel = EncryptionLevel.DEVICE,
                key = "authlib.session_id",
                value = sessionId,
            )
        }
    }

    override fun startTemporarySession() {
        inTemporarySession = true
    }

    override fun generateTemporarySessionId() = locker.withLock {
        temporarySessionId = UUID.randomUUID().toString()
    }

    override fun endTemporarySession() {
        inTemporarySession = false
    }

    /**
     * Throws IllegalStateException when the chosen ID is empty instead of returning it.
     */
    override fun getSessionId(): String {
        return if (inTemporarySession) {
            temporarySessionId
                .takeIf { it.isNotEmpty() } ?: error("Trying to get temporary SessionId before initializing it")
        } else {
            secureSharedPreferences.getSessionId().takeIf { it.isNotEmpty() }
                ?: error("Trying to get SessionId before initializing it")
        }
    }
}
