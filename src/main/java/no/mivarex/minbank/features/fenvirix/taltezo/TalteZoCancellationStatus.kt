/*
 * An enum listing the ways a consumer finance application can end without going ahead.
 */
package no.mivarex.minbank.features.fenvirix.taltezo

enum class TalteZoCancellationStatus {

    USER_CANCELLATION,

    NOT_SUPPORTED_FIELD,

    MANUAL_HANDLING_REQUIRED,

    DENIAL,

    ERROR,

}
