package injection

import android.view.View
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.internal.GeneratedComponent

/** One per view that asks hilt-android for a component, below its activity's component. */
class ViewComponentImpl(
    val app: ApplicationComponent,
    val activityComponent: ActivityComponentImpl,
    val view: View,
) : ViewComponent, GeneratedComponent

/** One per view inside a fragment that asks hilt-android for a component, below the fragment's. */
class ViewWithFragmentComponentImpl(
    val app: ApplicationComponent,
    val fragmentComponent: FragmentComponentImpl,
    val view: View,
) : ViewWithFragmentComponent, GeneratedComponent
