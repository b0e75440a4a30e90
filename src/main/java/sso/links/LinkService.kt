package sso.links

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import no.mivarex.minbank.features.links.LinkV2
import status.LinkStatus

/**
 * Written from its callers (it stood nowhere): opens links, resolving SSO links to an address
 * (SsoLinkHandler implements it). The other names are the ones the view models call; each is one
 * of the two calls.
 */
interface LinkService {
    fun openLink(link: LinkV2): Flow<LinkStatus?>

    fun buildSamlUrl(ssoPath: String): Flow<LinkStatus>

    fun observeLink(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun observe(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun observeLinkState(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun observeLinkStatus(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun open(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun resolve(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun getLinkFlow(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun linkStatus(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()
    fun generate(link: LinkV2): Flow<LinkStatus> = openLink(link).filterNotNull()

    fun observeLoanUrl(ssoPath: String): Flow<LinkStatus> = buildSamlUrl(ssoPath)
    fun linkFlow(ssoPath: String): Flow<LinkStatus> = buildSamlUrl(ssoPath)
    fun navigationFlow(ssoPath: String): Flow<LinkStatus> = buildSamlUrl(ssoPath)
}
