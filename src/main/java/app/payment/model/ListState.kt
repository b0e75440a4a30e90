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

    data class Error(val error: Resource.ErrorCode?) : ListState()
}
