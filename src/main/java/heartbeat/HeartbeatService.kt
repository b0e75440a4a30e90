package heartbeat

/**
 * The signed-in session's heartbeat: the server's answer to the last heartbeat (whether the app may
 * be used), and the session timing that decides when to send the next one and when the user is
 * logged out.
 */
interface HeartbeatService {
    /** The last heartbeat failed. */
    fun hasFailed(): Boolean

    /** A heartbeat has been answered. */
    fun hasResponse(): Boolean

    /** The server blocks the app for this user. */
    fun isBlocked(): Boolean

    /** The server's answer lets the app go on. */
    fun isReady(): Boolean

    fun isSessionExpired(): Boolean

    fun isIdle(): Boolean

    fun isHeartbeatDue(): Boolean

    fun isSessionValid(): Boolean

    fun recordActivity()

    fun refreshSession()

    fun logout()

    suspend fun sendHeartbeat()
}
