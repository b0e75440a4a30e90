package util

import app.resources.ResourceProvider
import errors.formatErrorFromResource
import status.Resource

/** The error text of a failed resource, as [errors.formatErrorFromResource] builds it. */
fun formatErrorFromResource(resource: Resource<*>, resourceProvider: ResourceProvider): String =
    resource.formatErrorFromResource(resourceProvider)
