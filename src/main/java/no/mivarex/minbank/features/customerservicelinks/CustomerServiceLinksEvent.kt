package no.mivarex.minbank.features.customerservicelinks

import status.LinkResource
import status.LinkStatus

/**
 * Written from its callers (it stood nowhere): what the customer-service links view model sends its
 * fragment. The view model sends each status of an opened link as [StatusChanged]; the fragment hands
 * a [HandleLink]'s target to the link handler, so a status change is a link to handle.
 */
abstract class CustomerServiceLinksEvent {
    open class HandleLink(val linkTarget: LinkResource) : CustomerServiceLinksEvent()

    class StatusChanged(val status: LinkStatus) : HandleLink(status)
}
