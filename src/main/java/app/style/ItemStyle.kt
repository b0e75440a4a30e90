package app.style

import no.mivarex.minbank.R

/** The icons of the spending entries. */
object ItemStyle {
    val SPENDING: Int = R.drawable.tab_spending
}
