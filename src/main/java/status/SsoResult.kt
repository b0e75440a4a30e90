package status

/**
 * The state of one request for an SSO address: Loading first, then Success with the address (paired
 * with whether it was created for an authenticated session) or Error.
 */
sealed class SsoResult {
    class Loading : SsoResult()

    data class Success(val data: Pair<Boolean, String>?) : SsoResult()

    data class Error(val throwable: Throwable) : SsoResult()
}
