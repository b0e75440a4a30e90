package util

import app.resources.ResourceProvider
import app.util.ErrorMessages
import errors.formatErrorFromResource
import status.Resource

/** The error text of a failed resource, as [errors.formatErrorFromResource] builds it. */
fun formatErrorFromResource(resource: Resource<*>, resourceProvider: ResourceProvider): String =
    resource.formatErrorFromResource(resourceProvider)

/** The error text of this error code, as [ErrorMessages.formatErrorWithService] builds it. */
fun formatErrorWithService(error: Resource.ErrorCode, resourceProvider: ResourceProvider, withNewline: Boolean = false): String =
    ErrorMessages.formatErrorWithService(error, resourceProvider, withNewline)
