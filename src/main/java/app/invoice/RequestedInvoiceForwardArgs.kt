/*
 * Rebuilds optional navigation arguments from a Bundle for a screen that may receive a
 * RequestedInvoiceForwardDto. Unlike a required argument, a missing key gives null rather than an
 * error.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.models.dto.RequestedInvoiceForwardDto
import androidx.navigation.NavArgs
import strings.StringLookup

data class RequestedInvoiceForwardArgs(
    val requestedInvoiceForward: RequestedInvoiceForwardDto?
) : NavArgs {
    override fun toString(): String = StringLookup.a(8299) + requestedInvoiceForward + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestedInvoiceForwardArgs {
            // This is set before get so that the DTO class can be loaded when the value is
            // unparcelled.
            bundle.setClassLoader(RequestedInvoiceForwardArgs::class.java.classLoader)
            val requestedInvoiceForward = when {
                // A missing key short-circuits before the type check, so an absent value never
                // triggers UnsupportedOperationException.
                !bundle.containsKey("requestedInvoiceForward") -> null
                // A key that is present but holds null also gives null, since the cast is to a
                // nullable type.
                Parcelable::class.java.isAssignableFrom(RequestedInvoiceForwardDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequestedInvoiceForwardDto::class.java) ->
                        bundle.get("requestedInvoiceForward") as RequestedInvoiceForwardDto?
                else -> throw UnsupportedOperationException(
                    RequestedInvoiceForwardDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return RequestedInvoiceForwardArgs(requestedInvoiceForward)
        }
    }
}
