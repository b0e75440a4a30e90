package app.payments.entry

/**
 * The app's build flavour. isSpb1Production is true only in the partner bank's production build,
 * whose customers are served by their loyalty program's own app.
 */
data class Flavor(val isSpb1Production: Boolean)
