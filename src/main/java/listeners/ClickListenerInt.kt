package listeners

/**
 * A listener handed a chip's new checked state (app.card.epoxy.Chip passes it to ChipModel's checked-change
 * listener).
 */
typealias ClickListenerInt = (Boolean) -> Unit
