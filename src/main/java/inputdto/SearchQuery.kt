package inputdto

/**
 * The search criteria built from the user's filter selection, one input per selected group.
 */
data class SearchQuery(
    val inputs: List<InputDto>
)
