package errors

import android.content.Context
import app.util.ErrorMessages
import status.Resource

/** The error text of a failed resource, as [ErrorMessages.formatErrorFromModel] builds it. */
fun formatErrorMessage(resource: Resource<*>, context: Context, withNewline: Boolean = false): String =
    ErrorMessages.formatErrorFromModel(resource, context, withNewline)

/** [formatErrorMessage] for a screen whose context may be gone (detached): then no text. */
fun formatError(resource: Resource<*>, context: Context?): String =
    if (context == null) "" else formatErrorMessage(resource, context)
/** The error text of this error code, for callers that pass the code first and a [ResourceProvider]. */
fun formatErrorWithContext(error: status.Resource.ErrorCode, resourceProvider: app.resources.ResourceProvider): String =
    ErrorMessages.formatErrorWithService(error, resourceProvider, false)
/** The error text of this failed resource, as [formatErrorMessage] builds it (the spending transactions screen's name). */
fun Resource<*>.formatErrorFromModel(context: Context, withNewline: Boolean = false): String =
    formatErrorMessage(this, context, withNewline)

/** The error text of this failed resource, as [formatErrorMessage] builds it (the spending sub-category screen's name). */
fun Resource<*>.mapErrorMessage(context: Context, withNewline: Boolean = false): String =
    formatErrorMessage(this, context, withNewline)
