package errors

import app.resources.ResourceProvider
import app.util.ErrorMessages
import status.Resource

/** The error text of this failed resource, as [ErrorMessages.formatErrorFromModelWithService] builds it. */
fun Resource<*>.formatErrorFromResource(resourceProvider: ResourceProvider, withNewline: Boolean = false): String =
    ErrorMessages.formatErrorFromModelWithService(this, resourceProvider, withNewline)

/** The error text of this error code, as [ErrorMessages.formatErrorWithService] builds it. */
fun Resource.ErrorCode.formatErrorWithService(resourceProvider: ResourceProvider, withNewline: Boolean = false): String =
    ErrorMessages.formatErrorWithService(this, resourceProvider, withNewline)
