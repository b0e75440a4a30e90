/*
 * Holds a PIN status reply decoded by kotlinx.serialization and maps its free-text state onto
 * PinState.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import strings.StringLookup

@Serializable
data class PinStatusResponse(
    val uuid: String,
    val createdChannel: String,
    val modifiedChannel: String,
    val createdTimeStamp: String,
    val modifiedTimeStamp: String,
    val state: String
) {
    fun toPinState(): PinState {
        return when {
            // Matching ignores case, so BLOCKED and blocked both give PinState.BLOCKED, and any
            // text matching none of the three labels yields UNKNOWN rather than an error.
            state.equals(StringLookup.lookup(1117), ignoreCase = true) -> PinState.REGISTERED
            state.equals("Not_Registered", ignoreCase = true) -> PinState.NOT_REGISTERED
            state.equals("Blocked", ignoreCase = true) -> PinState.BLOCKED
            else -> PinState.UNKNOWN
        }
    }
}
