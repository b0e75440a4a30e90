package injection

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * Lives as long as an activity's view models, across configuration changes: hilt-android keeps it
 * in a view model of the activity. It builds the activity component and the view-model components.
 */
class ActivityRetainedComponentImpl(
    val app: ApplicationComponent,
    val savedStateHandleHolder: SavedStateHandleHolder,
) : ActivityRetainedComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    /** hilt-android calls dispatchOnCleared on it when the activity's view models are cleared. */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        object : ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

            override fun build() = ActivityComponentImpl(app, this@ActivityRetainedComponentImpl, checkNotNull(activity))
        }

    fun viewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelComponentImpl.Builder(app)
}
