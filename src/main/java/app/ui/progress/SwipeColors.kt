package app.ui.progress

/** Colour resource ids for a circular progress: the progress arc, the centre fill and the track. */
data class SwipeColors(
    val color: Int,
    val backgroundColor: Int,
    val progressBackgroundColor: Int,
)
