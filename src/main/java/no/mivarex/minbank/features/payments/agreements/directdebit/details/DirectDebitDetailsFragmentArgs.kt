/*
 * Builds the details screen's navigation arguments from a Bundle or a SavedStateHandle by reading
 * the single objectId key.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DirectDebitDetailsFragmentArgs(
  val objectId: String,
) : NavArgs {

  companion object {
    @Suppress("unused")
    @JvmStatic
    fun fromBundle(bundle: Bundle): DirectDebitDetailsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before anything is read from it, so
      // values are unparcelled with that loader.
      bundle.classLoader = DirectDebitDetailsFragmentArgs::class.java.classLoader
      // A key that is present but holds null throws, while an absent key yields the literal text
      // "null" rather than a Kotlin null.
      val objectId: String = if (bundle.containsKey("objectId")) {
        bundle.getString("objectId") ?: throw IllegalArgumentException(
          "Argument \"objectId\" is marked as non-null but was passed a null value."
        )
      } else {
        "null"
      }
      return DirectDebitDetailsFragmentArgs(
        objectId = objectId
      )
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectDebitDetailsFragmentArgs {
      // Same rule as fromBundle: present-but-null throws, and missing becomes the text "null".
      val objectId: String = if (savedStateHandle.contains("objectId")) {
        savedStateHandle["objectId"]
          ?: throw IllegalArgumentException(
            "Argument \"objectId\" is marked as non-null but was " +
              "passed a null value"
          )
      } else {
        "null"
      }
      return DirectDebitDetailsFragmentArgs(objectId = objectId)
    }
  }
}
