package utils

import android.content.Context
import app.util.ErrorMessages
import status.Resource

/** The error's code for the end of an error message (" (code ...)"); empty when the resource carries no error. */
fun Resource<*>.formatErrorWithContext(context: Context): String =
    errorCode?.let { ErrorMessages.formatErrorWithContext(it, context, false) } ?: ""
