package app.flow.screens

/**
 * The toolbar set-up of [BaseToolbarFragment], under the top-level name its callers import; the
 * member does the work.
 */
fun BaseToolbarFragment.setupToolbar(title: String? = null, icon: Int? = null) = setupToolbar(title, icon, null)
