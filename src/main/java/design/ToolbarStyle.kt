package design

import app.constants2.AttributeIdsF

/** The toolbar icons of the detail screens, for BaseToolbarFragment.setupToolbar. */
object ToolbarStyle {
    /** A detail screen's toolbar: the back icon. */
    val DETAIL: Int get() = AttributeIdsF.toolbarIcon
}
