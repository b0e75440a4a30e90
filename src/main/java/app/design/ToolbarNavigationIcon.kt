package app.design

import no.mivarex.minbank.R

/** The toolbar's navigation icons, as drawable ids for BaseToolbarFragment.setupToolbar. */
object ToolbarNavigationIcon {
    val CLOSE: Int = R.drawable.a_flow_nav_icon_close
}
