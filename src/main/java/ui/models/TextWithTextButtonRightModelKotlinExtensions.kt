package ui.models

import com.airbnb.epoxy.ModelCollector

/**
 * The Kotlin builder form of the row with a text button on the right: adds one new TextWithTextButtonRightModel
 * to the controller, after running the initializer on it.
 */
inline fun ModelCollector.textWithTextButtonRightModel(modelInitializer: TextWithTextButtonRightModel.() -> Unit) {
    add(TextWithTextButtonRightModel().apply(modelInitializer))
}
