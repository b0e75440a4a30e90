/*
 * Rebuilds the optional message and messageInfo arguments for the message reference screen, either
 * from a navigation Bundle or from a SavedStateHandle. Both factories read the same two keys and
 * give null for any key that is absent, so a missing argument never makes a call fail.
 */
package no.mivarex.minbank.features.payments.message

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessageReferenceArgs(
    val message: String?,
    val messageInfo: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageReferenceArgs {
            // The bundle is given this class's loader before any value is read from it.
            bundle.setClassLoader(MessageReferenceArgs::class.java.classLoader)
            // An absent key and a key stored with a null value both end up as null.
            val message = if (bundle.containsKey("message")) {
                bundle.getString("message")
            } else {
                null
            }

            val messageInfo = if (bundle.containsKey("messageInfo")) {
                bundle.getString("messageInfo")
            } else {
                null
            }

            return MessageReferenceArgs(
                message = message,
                messageInfo = messageInfo
            )
        }

        /**
         * The view model uses this to read the same two arguments from its own saved state.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageReferenceArgs {
            val message: String? = if (savedStateHandle.contains("message")) {
                savedStateHandle["message"]
            } else {
                null
            }

            val messageInfo: String? = if (savedStateHandle.contains("messageInfo")) {
                savedStateHandle["messageInfo"]
            } else {
                null
            }

            return MessageReferenceArgs(
                message = message,
                messageInfo = messageInfo
            )
        }
    }
}
