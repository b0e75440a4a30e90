package app.payments.entry

/**
 * Which of the bank's two apps this build is. The alternate app serves the partner bank's
 * customers, and some screens map their programs the other way round in it.
 */
class AppVariant(private val alternate: Boolean) {
    fun isAlternate(): Boolean = alternate
}
