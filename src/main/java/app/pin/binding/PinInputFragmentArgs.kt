/*
 * Rebuilds the PIN input screen's arguments from a navigation Bundle. It needs a non-null
 * "pinRegEx" string array and a "minPinLength" int, and throws IllegalArgumentException when
 * either is missing or the array is null.
 */
package app.pin.binding

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinInputFragmentArgs constructor(
        val pinRegEx: Array<String>,
        val minPinLength: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinInputFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal its contents
            // with this module's classes.
            bundle.classLoader = PinInputFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pinRegEx")) {
                throw IllegalArgumentException("Required argument \"pinRegEx\" is missing and does not have an android:defaultValue")
            } else {
                val pinRegEx: Array<String>? = bundle.getStringArray("pinRegEx")
                if (pinRegEx == null) {
                    throw IllegalArgumentException(
                            "Argument \"pinRegEx\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("minPinLength")) {
                    throw IllegalArgumentException("Required argument \"minPinLength\" is missing and does not have an android:defaultValue")
                } else {
                    // containsKey is checked first because getInt returns 0 for a missing key,
                    // which would look the same as a real length of zero.
                    val minPinLength: Int = bundle.getInt("minPinLength")
                    return PinInputFragmentArgs(pinRegEx, minPinLength)
                }
            }
        }
    }
}
