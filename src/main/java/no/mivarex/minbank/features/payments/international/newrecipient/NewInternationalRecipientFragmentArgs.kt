/*
 * Rebuilds the screen's navigation arguments from either a Bundle or a SavedStateHandle, applying
 * nearly the same defaults and checks in both. Each reader checks every key and fills the optional
 * values with defaults. It throws IllegalArgumentException when the required title or button label
 * is missing or null. It then passes the four values positionally, in the constructor's order.
 */
package no.mivarex.minbank.features.payments.international.newrecipient

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * toolbarTitle and actionBtnName must always be supplied, while startingPayment falls back to
 * false and recipientId to null when their keys are absent.
 */
data class NewInternationalRecipientFragmentArgs(
    val toolbarTitle: String,
    val actionBtnName: String,
    val startingPayment: Boolean = false,
    val recipientId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewInternationalRecipientFragmentArgs {
            // The bundle's class loader is set to this class's loader before any read, so Bundle
            // uses it if it has to unparcel stored values.
            bundle.setClassLoader(NewInternationalRecipientFragmentArgs::class.java.classLoader)
            val __startingPayment : Boolean
            // A missing startingPayment key is not an error and yields false, matching the
            // constructor default.
            if (bundle.containsKey("startingPayment")) {
                __startingPayment = bundle.getBoolean("startingPayment")
            } else {
                __startingPayment = false
            }
            val __toolbarTitle : String?
            if (bundle.containsKey("toolbarTitle")) {
                __toolbarTitle = bundle.getString("toolbarTitle")
                // A key that is present but holds null is rejected just like a missing key,
                // because toolbarTitle is non-null.
                if (__toolbarTitle == null) {
                    throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            // recipientId is the only argument that may be both absent and null, and either case
            // gives null.
            val __recipientId : String?
            if (bundle.containsKey("recipientId")) {
                __recipientId = bundle.getString("recipientId")
            } else {
                __recipientId = null
            }
            val __actionBtnName : String?
            if (bundle.containsKey("actionBtnName")) {
                __actionBtnName = bundle.getString("actionBtnName")
                if (__actionBtnName == null) {
                    throw IllegalArgumentException("Argument \"actionBtnName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionBtnName\" is missing and does not have an android:defaultValue")
            }
            return NewInternationalRecipientFragmentArgs(
                __toolbarTitle,
                __actionBtnName,
                __startingPayment,
                __recipientId
            )
        }

        /**
         * Follows the same contract as fromBundle, but reads typed values from a SavedStateHandle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewInternationalRecipientFragmentArgs {
            val __startingPayment : Boolean?
            if (savedStateHandle.contains("startingPayment")) {
                __startingPayment = savedStateHandle["startingPayment"]
                // Unlike fromBundle, a startingPayment key stored with a null value throws here
                // instead of becoming false; only an absent key gives false.
                if (__startingPayment == null) {
                    throw
                            IllegalArgumentException("Argument \"startingPayment\" of type boolean does not support null values")
                }
            } else {
                __startingPayment = false
            }
            val __toolbarTitle : String?
            if (savedStateHandle.contains("toolbarTitle")) {
                __toolbarTitle = savedStateHandle["toolbarTitle"]
                if (__toolbarTitle == null) {
                    throw
                            IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            val __recipientId : String?
            if (savedStateHandle.contains("recipientId")) {
                __recipientId = savedStateHandle["recipientId"]
            } else {
                __recipientId = null
            }
            val __actionBtnName : String?
            if (savedStateHandle.contains("actionBtnName")) {
                __actionBtnName = savedStateHandle["actionBtnName"]
                if (__actionBtnName == null) {
                    throw
                            IllegalArgumentException("Argument \"actionBtnName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"actionBtnName\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed positionally, so they must follow the constructor order: title,
            // button label, startingPayment, recipientId.
            return NewInternationalRecipientFragmentArgs(
                __toolbarTitle,
                __actionBtnName,
                __startingPayment,
                __recipientId
            )
        }
    }
}
