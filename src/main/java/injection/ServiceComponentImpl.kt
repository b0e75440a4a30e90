package injection

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

/** One per service instance that asks hilt-android for a component (its Hilt base casts it). */
class ServiceComponentImpl(
    val app: ApplicationComponent,
    val service: Service,
) : ServiceComponent, GeneratedComponent
