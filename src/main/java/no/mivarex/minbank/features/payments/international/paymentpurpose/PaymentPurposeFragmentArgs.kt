/*
 * Rebuilds the payment purpose screen's navigation arguments from either a Bundle or a
 * SavedStateHandle. Both factories read an optional description and a required array of
 * declaration codes. They throw IllegalArgumentException when the codes key is absent or holds
 * null.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.dto.brirozo.DeclarationCodeDto

data class PaymentPurposeFragmentArgs(
  val declarationCodes: Array<DeclarationCodeDto>,
  val description: String?,
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentPurposeFragmentArgs {
      // Sets the bundle's class loader so the parcelable DeclarationCodeDto entries can be
      // unmarshalled.
      bundle.classLoader = PaymentPurposeFragmentArgs::class.java.classLoader
      // A missing description key yields null rather than an error.
      val description = if (bundle.containsKey("description")) {
        bundle.getString("description")
      } else null

      // Checking the key before reading lets an absent key and a stored null report different
      // messages.
      if (!bundle.containsKey("declarationCodes")) {
        throw IllegalArgumentException("Required argument \"declarationCodes\" is missing and does not have an android:defaultValue")
      }
      @Suppress("UNCHECKED_CAST")
      return PaymentPurposeFragmentArgs(
        declarationCodes = (bundle.getParcelableArray("declarationCodes")?.map { it as DeclarationCodeDto }?.toTypedArray()
          ?: throw IllegalArgumentException("Argument \"declarationCodes\" is marked as non-null but was passed a null value.")),
        description = description,
      )
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentPurposeFragmentArgs {
      val description: String? = if (savedStateHandle.contains("description")) {
        savedStateHandle.get<String>("description")
      } else null

      if (!savedStateHandle.contains("declarationCodes")) {
        throw IllegalArgumentException("Required argument \"declarationCodes\" is missing and does not have an android:defaultValue")
      }
      // The stored value is cast to a Parcelable array and each element to DeclarationCodeDto, so
      // an element of another type throws ClassCastException.
      @Suppress("UNCHECKED_CAST")
      return PaymentPurposeFragmentArgs(
        declarationCodes = (savedStateHandle.get<Any?>("declarationCodes") as Array<Parcelable?>?)?.map { it as DeclarationCodeDto }?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"declarationCodes\" is marked as non-null but was passed a null value"),
        description = description,
      )
    }
  }
}
