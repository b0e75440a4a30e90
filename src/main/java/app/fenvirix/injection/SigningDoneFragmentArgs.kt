/*
 * Rebuilds the signing-done screen's navigation argument from a Bundle, which must hold a non-null
 * applicationId string, or the call throws IllegalArgumentException.
 */
package app.fenvirix.injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class SigningDoneFragmentArgs(
    val applicationId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SigningDoneFragmentArgs {
            bundle.classLoader = SigningDoneFragmentArgs::class.java.classLoader
            val __applicationId: String?
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getString("applicationId")
                // A present key with a null value fails with its own message, separate from the
                // missing-key case below, so applicationId is always non-null.
                if (__applicationId == null) {
                    throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            return SigningDoneFragmentArgs(__applicationId)
        }
    }
}
