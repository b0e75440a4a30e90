package config

import no.mivarex.minbank.R

/**
 * Written from its caller (it stood nowhere): the settings the overview's links read. inboxTitle is the inbox
 * link's title, set from the app's R by the same name.
 */
object ConfigSettings {
    val inboxTitle: Int = R.string.inboxTitle
}
