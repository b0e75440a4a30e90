/*
 * Rebuilds the single ReceiptUploadArgs navigation argument from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is missing or maps to null. It throws
 * UnsupportedOperationException when ReceiptUploadArgs is neither Parcelable nor Serializable.
 */
package app.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.features.transactiondetails.receipt.ReceiptUploadArgs

data class ReceiptUploadFragmentArgs(
  val receiptUploadArgs: ReceiptUploadArgs,
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReceiptUploadFragmentArgs {
      bundle.setClassLoader(ReceiptUploadFragmentArgs::class.java.classLoader)
      val __receiptUploadArgs : ReceiptUploadArgs?
      if (bundle.containsKey("receiptUploadArgs")) {
        // The type check runs only when the key is present. The read casts to the nullable type,
        // so a null value reaches the null check below instead of failing the cast.
        if (Parcelable::class.java.isAssignableFrom(ReceiptUploadArgs::class.java) ||
                Serializable::class.java.isAssignableFrom(ReceiptUploadArgs::class.java)) {
          __receiptUploadArgs = bundle.get("receiptUploadArgs") as ReceiptUploadArgs?
        } else {
          throw UnsupportedOperationException(ReceiptUploadArgs::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__receiptUploadArgs == null) {
          throw IllegalArgumentException("Argument \"receiptUploadArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receiptUploadArgs\" is missing and does not have an android:defaultValue")
      }
      return ReceiptUploadFragmentArgs(__receiptUploadArgs)
    }
  }
}
