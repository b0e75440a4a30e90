package iconset

import no.mivarex.minbank.R

/**
 * Icons of the Eufemia icon set, by name.
 */
object IconName {
    val CLOSE: Int = R.drawable.CLOSE
}
