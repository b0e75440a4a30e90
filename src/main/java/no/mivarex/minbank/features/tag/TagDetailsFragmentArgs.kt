/*
 * Holds the one required navigation argument, the tag string, and rebuilds it from either a Bundle
 * or a SavedStateHandle. Both factories throw IllegalArgumentException when the "tag" key is
 * absent or maps to null, so every instance they return carries a non-null tag.
 */
package no.mivarex.minbank.features.tag

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TagDetailsFragmentArgs(
    val tag: String
) : NavArgs {

    companion object {
        @JvmStatic
        @CheckResult
        fun fromBundle(bundle: Bundle): TagDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // values in the bundle are unparcelled with it.
            bundle.classLoader = TagDetailsFragmentArgs::class.java.classLoader
            val __tag : String?
            if (bundle.containsKey("tag")) {
                __tag = bundle.getString("tag")
                // A key that is present but null is rejected just like a missing key, which keeps
                // the non-null constructor contract.
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            return TagDetailsFragmentArgs(__tag)
        }

        @JvmStatic
        @CheckResult
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagDetailsFragmentArgs {
            // Applies the same two checks as fromBundle to the SavedStateHandle, with no class
            // loader step.
            val __tag : String?
            if (savedStateHandle.contains("tag")) {
                __tag = savedStateHandle.get<String>("tag")
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            return TagDetailsFragmentArgs(__tag)
        }
    }
}
