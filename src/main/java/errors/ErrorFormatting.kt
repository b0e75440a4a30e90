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
/** The same text, for callers that take the resource as the receiver and a [ResourceProvider]. */
fun Resource<*>.formatErrorFromModel(resourceProvider: ResourceProvider): String =
    ErrorMessages.formatErrorFromModelWithService(this, resourceProvider, false)

/** The same text, for callers that pass the resource as the first argument. */
@JvmName("formatErrorFromModelOf")
fun formatErrorFromModel(resource: Resource<*>, resourceProvider: ResourceProvider): String =
    ErrorMessages.formatErrorFromModelWithService(resource, resourceProvider, false)

/** The same text, under the name the vehicle details use. */
fun Resource<*>?.formatErrorWithService(resourceProvider: ResourceProvider): String =
    ErrorMessages.formatErrorFromModelWithService(this, resourceProvider, false)

/** The error text of this failed resource, for callers that take it as the receiver (the account filter). */
fun Resource<*>.formatErrorWithContext(resourceProvider: ResourceProvider): String =
    ErrorMessages.formatErrorFromModelWithService(this, resourceProvider, false)

/** The error text of this failed resource, under the name the re-categorisation sheet's view model calls. */
fun Resource<*>.getErrorMessage(resourceProvider: ResourceProvider): String =
    ErrorMessages.formatErrorFromModelWithService(this, resourceProvider, false)
