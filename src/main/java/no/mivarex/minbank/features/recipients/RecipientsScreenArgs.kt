/*
 * Builds the recipients screen's navigation argument from either a Bundle or a SavedStateHandle.
 * Both readers treat a missing "startingPayment" key as false, so the screen can be opened with no
 * arguments.
 */
package no.mivarex.minbank.features.recipients

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecipientsScreenArgs(
  val startingPayment: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipientsScreenArgs {
      bundle.classLoader = RecipientsScreenArgs::class.java.classLoader
      val __startingPayment : Boolean
      // A missing key falls back to false instead of failing.
      if (bundle.containsKey("startingPayment")) {
        __startingPayment = bundle.getBoolean("startingPayment")
      } else {
        __startingPayment = false
      }
      return RecipientsScreenArgs(__startingPayment)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipientsScreenArgs {
      val __startingPayment : Boolean?
      if (savedStateHandle.contains("startingPayment")) {
        __startingPayment = savedStateHandle["startingPayment"]
        // A key that is present but holds null is rejected, unlike a missing key, which defaults
        // to false.
        if (__startingPayment == null) {
          throw IllegalArgumentException("Argument \"startingPayment\" of type boolean does not support null values")
        }
      } else {
        __startingPayment = false
      }
      return RecipientsScreenArgs(__startingPayment)
    }
  }
}
