package com.airbnb.epoxy

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Renders an Epoxy model inside Compose by hosting the model's view in an [AndroidView].
 *
 * The model is created from [T], customized with [modelBuilder] and bound to its view on every update.
 */
@Suppress("UNCHECKED_CAST")
@Composable
inline fun <reified T : EpoxyModel<*>> EpoxyInterop(
  modifier: Modifier = Modifier,
  noinline modelBuilder: T.() -> Unit
) {
  // A new model is built on every recomposition, so T needs a public no-argument constructor or
  // newInstance throws.
  val clasz = T::class.java
  val model = clasz.newInstance()
  modelBuilder(model)

  AndroidView(
    factory = { context ->
      // ephemeral container
      val container = FrameLayout(context)
      val view = model.buildView(container)
      container.addView(view)

      // Normal behavior working with Views from here
      container
    },
    modifier = modifier,
    update = {
      val containerViewWithSingleChild = it
      val view = containerViewWithSingleChild.getChildAt(0)
      (model as EpoxyModel<View>).bind(view)
      (model as GeneratedModel<View>).handlePostBind(view, 0)
    }
  )
}
