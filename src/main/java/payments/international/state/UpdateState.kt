/*
 * Tracks a recipient update as Idle, Updating for one recipient id, Saved, or UpdateFailure with
 * an optional message. Idle and Saved compare by type and print text fetched through StringLookup.
 */
package payments.international.state

import strings.StringLookup

sealed interface UpdateState {
    object Idle : UpdateState {
        override fun equals(other: Any?): Boolean = this === other || other is Idle

        override fun hashCode(): Int = 1296122114

        override fun toString(): String = StringLookup.get(7421)
    }

    /**
     * showDeleteDialog defaults to false, so Updating(id) alone keeps the dialog hidden.
     */
    data class Updating(
        val editRecipientId: String,
        val showDeleteDialog: Boolean = false,
    ) : UpdateState

    object Saved : UpdateState {
        override fun equals(other: Any?): Boolean = this === other || other is Saved

        override fun hashCode(): Int = 1060428902

        override fun toString(): String = StringLookup.get(7408)
    }

    /**
     * The error message may be null, so callers must handle a failure without text.
     */
    data class UpdateFailure(val error: String?) : UpdateState
}
