package iconset

import no.mivarex.minbank.R

/**
 * Icons the Eufemia components draw themselves.
 */
object IconSet {
    val Remove: Int = R.drawable.Remove
}
