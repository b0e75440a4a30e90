package headermodels

import app.epoxy.HeaderModel
import com.airbnb.epoxy.ModelCollector

/**
 * The Kotlin builder form of the header row: adds one new HeaderModel to the controller, after running the
 * initializer on it.
 */
inline fun ModelCollector.headerModel(modelInitializer: HeaderModel.() -> Unit) {
    add(HeaderModel().apply(modelInitializer))
}
