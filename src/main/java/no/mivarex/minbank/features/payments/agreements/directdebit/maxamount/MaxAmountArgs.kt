/*
 * Builds an argument holder with an optional BigDecimal amount and an optional currency string,
 * read from either a navigation Bundle or a SavedStateHandle. Both factories follow the same
 * pattern: the amount is read from the key "initialValue" and the currency from "currency", and a
 * missing key yields null for that field. No call order is needed between the two factories,
 * because each builds a new instance on its own.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

data class MaxAmountArgs(
    val amount: BigDecimal?,
    val currency: String?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): MaxAmountArgs {
            // Sets the class loader before any read so that stored objects are deserialized with
            // this class's loader.
            bundle.setClassLoader(MaxAmountArgs::class.java.classLoader)
            return MaxAmountArgs(
                if (bundle.containsKey("initialValue")) {
                    // BigDecimal implements Serializable but not Parcelable, so the value comes
                    // from the second branch, a plain cast of the stored object.
                    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                        // If the key holds an object of another type, the cast throws
                        // ClassCastException; a stored null passes as null.
                        bundle.get("initialValue") as BigDecimal?
                    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                        bundle.get("initialValue") as BigDecimal?
                    } else {
                        throw UnsupportedOperationException(
                            BigDecimal::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                },
                if (bundle.containsKey("currency")) bundle.getString("currency") else null
            )
        }

        /**
         * Unlike fromBundle, no class loader is set here, since SavedStateHandle returns the
         * stored object directly.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MaxAmountArgs {
            return MaxAmountArgs(
                if (savedStateHandle.contains("initialValue")) {
                    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                        savedStateHandle.get<BigDecimal>("initialValue")
                    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                        savedStateHandle.get<BigDecimal>("initialValue")
                    } else {
                        throw UnsupportedOperationException(
                            BigDecimal::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                },
                if (savedStateHandle.contains("currency")) savedStateHandle.get<String>("currency") else null
            )
        }
    }
}
