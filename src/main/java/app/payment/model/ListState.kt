package app.payment.model

import status.Resource

/**
 * What the recurring payments list shows: shimmer while loading, the sections of standing orders,
 * an empty notice when there are none, or the error of a failed load.
 */
sealed class ListState {
    object Loading : ListState()

    object Empty : ListState()

    data class Content(val sections: List<SectionItem>) : ListState()

    data class Error(val error: Resource.ErrorCode?) : ListState() {
        /** An error known by its code alone (the list's previews). */
        constructor(message: String) : this(Resource.ErrorCode.UnknownError(null, null, message))

        /** The code that the list's error message shows (ListContent); empty when the server gave none. */
        val message: String get() = error?.code.orEmpty()
    }
}
