package util

import app.resources.ResourceProvider
import app.util.ErrorMessages
import status.Resource

/** The error text of this error code, as [ErrorMessages.formatErrorWithService] builds it. */
fun formatErrorWithService(error: Resource.ErrorCode, resourceProvider: ResourceProvider, withNewline: Boolean = false): String =
    ErrorMessages.formatErrorWithService(error, resourceProvider, withNewline)
