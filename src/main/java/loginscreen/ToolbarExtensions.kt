package loginscreen

import app.flow.screens.BaseToolbarFragment

/** Shows the screen's toolbar with this title and navigation icon, as [BaseToolbarFragment.setupToolbar] does. */
fun BaseToolbarFragment.showToolbar(title: String?, icon: Int?) = setupToolbar(title, icon)

/** Shows this title in the collapsed toolbar as the app bar collapses (the large title scrolls away). */
fun com.google.android.material.appbar.AppBarLayout.setupCollapsingTitle(title: android.view.View) =
    addOnOffsetChangedListener { appBar, offset ->
        title.alpha = if (appBar.totalScrollRange == 0) 0f else -offset.toFloat() / appBar.totalScrollRange
    }

/** Fades [view] in as this app bar collapses (app.ui2.ViewExtensions.fadeOnScroll, as an extension). */
fun com.google.android.material.appbar.AppBarLayout.fadeOnScroll(view: android.view.View) =
    app.ui2.ViewExtensions.fadeOnScroll(this, view)
