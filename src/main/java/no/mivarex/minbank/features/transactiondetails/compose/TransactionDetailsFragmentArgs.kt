/*
 * Builds the two required screen arguments, a TransactionDetailsBundleDto and a screen-type
 * String, from either a Bundle or a SavedStateHandle. Both readers check the keys in the same
 * order, transactionData first and transactionScreenType second. They throw rather than fall back
 * to defaults when a key is missing or holds null. When both keys are missing, the exception names
 * transactionData, because reading stops at the first failure.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.models.dto.TransactionDetailsBundleDto

data class TransactionDetailsFragmentArgs (
    val transactionData: TransactionDetailsBundleDto,

    val transactionScreenType: String

    ) : NavArgs {

    companion object {
        /**
         * @suppress
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
            // Sets the class loader before any read, so the Bundle can rebuild the stored DTO
            // using this app's classes.
            bundle.setClassLoader(TransactionDetailsFragmentArgs::class.java.classLoader)
            val __transactionData : TransactionDetailsBundleDto?
            if (bundle.containsKey("transactionData")) {
                // The check runs at runtime against the declared DTO class. If that class
                // implements neither Parcelable nor Serializable, the read is refused before any
                // cast.
                if (Parcelable::class.java.isAssignableFrom(TransactionDetailsBundleDto::class.java) || Serializable::class.java.isAssignableFrom(TransactionDetailsBundleDto::class.java)) {
                    // get returns an untyped value. The cast accepts null, and the check below
                    // turns a null into an IllegalArgumentException.
                    __transactionData = bundle.get("transactionData") as TransactionDetailsBundleDto?
                } else {
                    throw UnsupportedOperationException(TransactionDetailsBundleDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key. The
                // only difference is the wording of the message.
                if (__transactionData == null) {
                    throw IllegalArgumentException("Argument \"transactionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionData\" is missing and does not have an android:defaultValue")
            }
            val __transactionScreenType : String?
            if (bundle.containsKey("transactionScreenType")) {
                // getString gives null if the key holds null, and that null is rejected on the
                // next line. For example, a Bundle with transactionData set and
                // transactionScreenType put as null throws here.
                __transactionScreenType = bundle.getString("transactionScreenType")
                if (__transactionScreenType == null) {
                    throw IllegalArgumentException("Argument \"transactionScreenType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionScreenType\" is missing and does not have an android:defaultValue")
            }
            // This is reached only when both values are non-null, so the constructor's non-null
            // parameters are always met.
            return TransactionDetailsFragmentArgs(__transactionData, __transactionScreenType)
        }

        /**
         * @suppress
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransactionDetailsFragmentArgs {
            // The same steps as fromBundle, but no class loader is set, because the handle is read
            // through get and contains.
            val __transactionData : TransactionDetailsBundleDto?
            if (savedStateHandle.contains("transactionData")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionDetailsBundleDto::class.java) || Serializable::class.java.isAssignableFrom(TransactionDetailsBundleDto::class.java)) {
                    // The type argument selects the DTO type for the returned value. Null is
                    // handled below.
                    __transactionData = savedStateHandle.get<TransactionDetailsBundleDto>("transactionData")
                } else {
                    throw UnsupportedOperationException(TransactionDetailsBundleDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__transactionData == null) {
                    throw IllegalArgumentException("Argument \"transactionData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionData\" is missing and does not have an android:defaultValue")
            }
            val __transactionScreenType : String?
            if (savedStateHandle.contains("transactionScreenType")) {
                __transactionScreenType = savedStateHandle.get("transactionScreenType")
                if (__transactionScreenType == null) {
                    throw IllegalArgumentException("Argument \"transactionScreenType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionScreenType\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, this returns only after both required values have passed their
            // null checks.
            return TransactionDetailsFragmentArgs(__transactionData, __transactionScreenType)
        }
    }
}
