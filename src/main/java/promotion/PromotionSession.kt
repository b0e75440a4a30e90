/*
 * Hands out a dashless random session id, replacing it when read after timeoutMinutes have passed
 * since it was last assigned.
 */
package promotion

import java.time.LocalDateTime
import java.util.UUID
import strings.StringLookup

internal class PromotionSession(private val timeoutMinutes: Long = 30) {
    // Assigning a new id also moves the expiry forward and strips the dashes.
    private var storedSessionId: String = StringLookup.lookup(10396) //NON-NLS
        set(value) {
            expiresAt = LocalDateTime.now().plusMinutes(timeoutMinutes)
            field = value.replace("-", "") //NON-NLS
        }
    private var expiresAt: LocalDateTime = LocalDateTime.now()

    init {
        storedSessionId = UUID.randomUUID().toString()
    }

    val sessionId : String
        get() = when {
            // Reads don't extend expiry: set at 10:00 with the default 30 minutes, a read at 10:31
            // gets a new id expiring at 11:01.
            isExpired -> {
                storedSessionId = UUID.randomUUID().toString()
                storedSessionId
            }
            else -> storedSessionId
        }

    val isExpired: Boolean
        get() = LocalDateTime.now().isAfter(expiresAt)
}
