/*
 * Rebuilds the single required errorScreenType navigation argument from a Bundle. It throws when
 * the key is missing, when the value is null, or when the type is neither Parcelable nor
 * Serializable.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.error

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import androidx.navigation.NavArgs

data class ErrorFragmentArgs(
    val errorScreenType: ErrorScreenType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel ErrorScreenType, a
            // class from this library, when get is called.
            bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
            val errorScreenType: ErrorScreenType?
            if (bundle.containsKey("errorScreenType")) {
                // ErrorScreenType implements Parcelable, so this branch is the one taken for the
                // shown type.
                if (Parcelable::class.java.isAssignableFrom(ErrorScreenType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ErrorScreenType::class.java)
                ) {
                    // A key that is present but mapped to null still fails, because the argument
                    // is declared non-null.
                    errorScreenType = bundle.get("errorScreenType") as ErrorScreenType?
                    if (errorScreenType == null) {
                        throw IllegalArgumentException("Argument \"errorScreenType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ErrorScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorScreenType\" is missing and does not have an android:defaultValue")
            }
            return ErrorFragmentArgs(errorScreenType)
        }
    }
}
