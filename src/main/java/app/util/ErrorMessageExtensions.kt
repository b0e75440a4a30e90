package app.util

import android.content.Context
import status.Resource

/** The error text of this failed resource, as [ErrorMessages.formatErrorFromModel] builds it. */
fun Resource<*>.formatErrorFromModel(context: Context, withNewline: Boolean = false): String =
    ErrorMessages.formatErrorFromModel(this, context, withNewline)
