package no.mivarex.ciam.authenticationlib.identity.core.ciam

/**
 * Signs the user out at the server and forgets the stored access token.
 */
interface SignOutController {
    suspend fun performSignOut(): ControllerResult

    sealed class ControllerResult {
        object Completed : ControllerResult()
        data class Failed(val exception: Exception) : ControllerResult()
    }
}
