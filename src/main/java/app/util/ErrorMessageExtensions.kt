package app.util

import android.content.Context
import status.Resource

/** The error text of this failed resource, as [ErrorMessages.formatErrorFromModel] builds it. */
fun Resource<*>.formatErrorFromModel(context: Context, withNewline: Boolean = false): String =
    ErrorMessages.formatErrorFromModel(this, context, withNewline)

/** The error text of this failed resource, read through the app's strings. */
fun Resource<*>.formatErrorWithContext(stringLookup: app.resources.ResourceProvider, includeHeader: Boolean = false): String =
    ErrorMessages.formatErrorFromModelWithService(this, stringLookup, includeHeader)

/** The error text of this failed resource, read through the app's strings. */
fun Resource<*>.formatErrorFromModelWithService(stringLookup: app.resources.ResourceProvider, includeHeader: Boolean = false): String =
    ErrorMessages.formatErrorFromModelWithService(this, stringLookup, includeHeader)
