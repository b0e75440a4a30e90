/*
 * Rebuilds the payment-date screen's five navigation arguments from either a Bundle or a
 * SavedStateHandle, throwing as soon as a required value is absent or null. Both factories check
 * keys in the same order: paymentType, then dateType, then the optional dateData, then the two
 * required booleans. The data class is built only after all checks pass. dateData is the only
 * argument that may be missing or null, and in either case it becomes null. A missing or null
 * value raises IllegalArgumentException, and UnsupportedOperationException is raised when an
 * argument type is neither Parcelable nor Serializable.
 */
package app.injection2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import java.io.Serializable

/**
 * dateData is the only nullable field, so code reading these args must handle a screen opened
 * without earlier date data.
 */
data class PaymentDateFragmentArgs(
    val paymentType: PaymentType,
    val dateType: DateType,
    val isInstantPaymentEnabled: Boolean,
    val isRecurringPaymentsEnabled: Boolean,
    val dateData: PaymentDateData?
) : NavArgs {

    companion object {
        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentDateFragmentArgs {
            // Bundle.get must be able to unparcel the app's own Parcelable types such as
            // PaymentType and PaymentDateData, so the class loader is set before any value is
            // read.
            bundle.classLoader = PaymentDateFragmentArgs::class.java.classLoader
            val dateData: PaymentDateData?
            val isInstantPaymentEnabled: Boolean
            val isRecurringPaymentsEnabled: Boolean
            val __paymentType: PaymentType?
            if (!bundle.containsKey("paymentType")) {
                // An absent key and a key stored with null are separate errors: containsKey
                // catches the first here, and the null check further down catches the second.
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }
            // The check is on the class, not on the stored value, so it gives the same answer on
            // every call; it only guards the cast below.
            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
                Serializable::class.java.isAssignableFrom(PaymentType::class.java)
            ) {
                // The cast to PaymentType? lets a stored null through to the explicit null check;
                // a stored value of another type makes the cast throw ClassCastException.
                __paymentType = bundle["paymentType"] as PaymentType?
            } else {
                throw UnsupportedOperationException(
                    PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val __dateType: DateType?
            if (__paymentType == null) {
                throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("dateType")) {
                throw IllegalArgumentException("Required argument \"dateType\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(DateType::class.java) ||
                Serializable::class.java.isAssignableFrom(DateType::class.java)
            ) {
                __dateType = bundle["dateType"] as DateType?
                dateData = if (__dateType == null) {
                    throw IllegalArgumentException("Argument \"dateType\" is marked as non-null but was passed a null value.")
                } else {
                    // When the dateData key is absent the result is null, not an error; a key
                    // stored with null also yields null through the nullable cast.
                    if (bundle.containsKey("dateData")) {
                        if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java) ||
                            Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)
                        ) {
                            bundle["dateData"] as PaymentDateData?
                        } else {
                            throw UnsupportedOperationException(
                                PaymentDateData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else {
                        null
                    }
                }
                if (!bundle.containsKey("isInstantPaymentEnabled")) {
                    throw IllegalArgumentException("Required argument \"isInstantPaymentEnabled\" is missing and does not have an android:defaultValue")
                }
                // containsKey was checked first, so the value read here is the stored one;
                // getBoolean falls back to false only for a value that is not a boolean.
                isInstantPaymentEnabled = bundle.getBoolean("isInstantPaymentEnabled")
                // The success return sits inside this branch; when isRecurringPaymentsEnabled is
                // absent, control falls through to the throw after the block.
                if (bundle.containsKey("isRecurringPaymentsEnabled")) {
                    isRecurringPaymentsEnabled = bundle.getBoolean("isRecurringPaymentsEnabled")
                    return PaymentDateFragmentArgs(
                        paymentType = __paymentType,
                        dateType = __dateType,
                        isInstantPaymentEnabled = isInstantPaymentEnabled,
                        isRecurringPaymentsEnabled = isRecurringPaymentsEnabled,
                        dateData = dateData
                    )
                }
                throw IllegalArgumentException("Required argument \"isRecurringPaymentsEnabled\" is missing and does not have an android:defaultValue")
            }
            // This is reached only when DateType is neither Parcelable nor Serializable, because
            // every other path in the branch above returns or throws.
            throw UnsupportedOperationException(
                DateType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        /**
         * @param savedStateHandle SavedStateHandle containing the arguments
         * @return A new instance of PaymentDateFragmentArgs
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentDateFragmentArgs {
            // This mirrors fromBundle over a SavedStateHandle, with one difference: the booleans
            // are read as Boolean?, so a key stored with null throws instead of being read as
            // false.
            val dateData: PaymentDateData?
            val isInstantPaymentEnabled: Boolean
            val isRecurringPaymentsEnabled: Boolean
            val __paymentType: PaymentType?
            if (!savedStateHandle.contains("paymentType")) {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
                Serializable::class.java.isAssignableFrom(PaymentType::class.java)
            ) {
                // contains was checked just before, so a null from get here means an explicitly
                // stored null, which is rejected after this block.
                __paymentType = savedStateHandle.get<PaymentType>("paymentType")
            } else {
                throw UnsupportedOperationException(
                    PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val __dateType: DateType?
            if (__paymentType == null) {
                throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("dateType")) {
                throw IllegalArgumentException("Required argument \"dateType\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(DateType::class.java) ||
                Serializable::class.java.isAssignableFrom(DateType::class.java)
            ) {
                __dateType = savedStateHandle.get<DateType>("dateType")
                dateData = if (__dateType == null) {
                    throw IllegalArgumentException("Argument \"dateType\" is marked as non-null but was passed a null value")
                } else {
                    if (savedStateHandle.contains("dateData")) {
                        if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java) ||
                            Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)
                        ) {
                            // get returns null both for a stored null and for a value the handle
                            // does not hold under the key; either way dateData stays null without
                            // error.
                            savedStateHandle.get<PaymentDateData>("dateData")
                        } else {
                            throw UnsupportedOperationException(
                                PaymentDateData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } else {
                        null
                    }
                }
                isInstantPaymentEnabled = if (savedStateHandle.contains("isInstantPaymentEnabled")) {
                    // Example: a handle holding isInstantPaymentEnabled = null passes the contains
                    // check and then throws here, while fromBundle would have read false.
                    val __isInstantPaymentEnabled: Boolean? = savedStateHandle["isInstantPaymentEnabled"]
                    if (__isInstantPaymentEnabled == null) {
                        throw IllegalArgumentException("Argument \"isInstantPaymentEnabled\" of type boolean does not support null values")
                    }
                    __isInstantPaymentEnabled
                } else {
                    throw IllegalArgumentException("Required argument \"isInstantPaymentEnabled\" is missing and does not have an android:defaultValue")
                }
                if (savedStateHandle.contains("isRecurringPaymentsEnabled")) {
                    val __isRecurringPaymentsEnabled: Boolean? = savedStateHandle["isRecurringPaymentsEnabled"]
                    if (__isRecurringPaymentsEnabled == null) {
                        throw IllegalArgumentException("Argument \"isRecurringPaymentsEnabled\" of type boolean does not support null values")
                    }
                    isRecurringPaymentsEnabled = __isRecurringPaymentsEnabled
                } else {
                    throw IllegalArgumentException("Required argument \"isRecurringPaymentsEnabled\" is missing and does not have an android:defaultValue")
                }
                // Built only after the two booleans are known; every other path out of this branch
                // throws.
                return PaymentDateFragmentArgs(
                    paymentType = __paymentType,
                    dateType = __dateType,
                    isInstantPaymentEnabled = isInstantPaymentEnabled,
                    isRecurringPaymentsEnabled = isRecurringPaymentsEnabled,
                    dateData = dateData
                )
            }
            throw UnsupportedOperationException(
                DateType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
}
