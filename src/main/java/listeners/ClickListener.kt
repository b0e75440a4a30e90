package listeners

/**
 * A listener called with no argument when its view is clicked (app.card.epoxy.LinkCard, HeaderModel's button).
 */
typealias ClickListener = () -> Unit
