/*
 * Declares a suspending client deletion that reports either Completed or Failed, where Failed
 * carries the SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface DeleteClientController {
    suspend fun deleteClient(): ControllerResult

    sealed class ControllerResult {
        object Completed : ControllerResult()
        data class Failed(val ex: SdkException) : ControllerResult()
    }
}
