/*
 * Resolves app links into status flows and builds single sign-on URLs for links that need them.
 * openLink keeps one state flow per link and reuses it while that link is loading. For SSO links
 * it launches a background job that dispatchSso routes by SSO type to a helper; the helper checks
 * authentication, writes the resulting URL into the link and returns Success or Error. Other links
 * succeed at once. buildSamlUrl works on its own, streaming Loading and then a SAML Uri or an
 * error for one path.
 */
package sso.links

import android.net.Uri
import logging.Logger
import app.chatbot.SessionSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import status.LinkStatus
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.features.links.LinkV2
import app.resources.ResourceProvider
import saml.SsoService
import domain.ChatbotSession

class SsoLinkHandler(
    private val ssoService: SsoService,
    private val appContextService: ResourceProvider,
    private val chatbotRepository: SessionSource,
    private val dispatcherIo: CoroutineDispatcher,
) : LinkService {

    /**
     * Keyed by the link's equality, so equal links share an entry; any entry whose value is not
     * Loading is replaced on the next openLink call.
     */
    private val linkStates = mutableMapOf<LinkV2, MutableStateFlow<LinkStatus?>>()

    override fun openLink(link: LinkV2): Flow<LinkStatus?> {
        val stateFlow = linkStates[link]

        // A link that is still being resolved shares its pending state.
        if (stateFlow != null && stateFlow.value is LinkStatus.Loading) return stateFlow.asStateFlow()

        val newStateFlow = MutableStateFlow<LinkStatus?>(null)
        // The map entry is stored before the job starts, so a repeated call for the same link
        // finds Loading and gets this flow back.
        linkStates[link] = newStateFlow

        if (link is LinkV2.WebLinkSSO) {
            newStateFlow.value = LinkStatus.Loading()
            // The job writes its final status into this flow, so a collector sees Loading and then
            // Success or Error; the SSO helpers also set the link's url before it succeeds.
            GlobalScope.launch(dispatcherIo) { newStateFlow.value = dispatchSso(link) }
        } else {
            newStateFlow.value = LinkStatus.Success(link)
        }

        return newStateFlow.asStateFlow()
    }

    /**
     * Each call gets its own channel, so the returned flow carries only that call's statuses. Its
     * default capacity is rendezvous, so each send suspends until a collector receives it.
     * receiveAsFlow hands each status to only one collector, even when several collect the
     * returned flow.
     */
    override fun buildSamlUrl(ssoPath: String) = Channel<LinkStatus>().also { linkFlow ->
        CoroutineScope(dispatcherIo).launch {
            linkFlow.send(LinkStatus.Loading())
            // When the user is not authenticated, the SAML URL is never requested and the
            // collector gets Error after Loading.
            when (ssoService.isAuthenticated()) {
                true -> {
                    val mobileUrl = ssoService.samlUrl(ssoPath)
                    linkFlow.send(LinkStatus.Success(android.net.Uri.parse(mobileUrl)))
                }

                false -> linkFlow.send(LinkStatus.Error(Throwable("User needs to re-authenticate.")))
            }
        }
    }.receiveAsFlow()

    private suspend fun openChatbot(sso: LinkV2.WebLinkSSO): LinkStatus {
        // Only the first emission is used; an empty flow, a null resource or null data leaves the
        // session null, which leads to the Error branch below.
        val chatbotSessionResource = chatbotRepository.createSessionFlow().firstOrNull()
        val chatbotSession = (chatbotSessionResource as status.Resource<*>?)?.data as ChatbotSession?

        return when (val chatbotSessionToken = chatbotSession?.token) {
            null -> LinkStatus.Error(Throwable("User needs to re-authenticate."))
            else -> {
                // The chatbot URL is built from the session token and the current locale, and
                // stored on the link itself.
                sso.url = ssoService.chatbotUrl(chatbotSessionToken, LocaleHelper.currentLocale())
                LinkStatus.Success(sso)
            }
        }
    }

    private suspend fun openDesktop(sso: LinkV2.WebLinkSSO): LinkStatus = when (ssoService.isAuthenticated()) {
        false -> LinkStatus.Error(Throwable("User needs to re-authenticate."))
        true -> {
            // The desktop path comes from the link's string resource, resolved through the
            // resource provider.
            sso.url = ssoService.desktopUrl(appContextService.getString(sso.ssoResId))
            LinkStatus.Success(sso)
        }
    }

    private suspend fun openMobile(sso: LinkV2.WebLinkSSO): LinkStatus {
        // MOBILE_IDENTITY has its own authentication check. dispatchSso sends only the two mobile
        // types here, so the throwing branch is reached only by a direct call with another type.
        val isAuthenticated = when (sso.type) {
            LinkV2.WebLinkSSO.SsoType.MOBILE_IDENTITY -> ssoService.isMobileIdentityAuthenticated()
            LinkV2.WebLinkSSO.SsoType.MOBILE -> ssoService.isAuthenticated()
            else -> throw IllegalArgumentException("Invalid SSO type")
        }
        return when (isAuthenticated) {
            false -> LinkStatus.Error(Throwable("User needs to re-authenticate."))
            true -> {
                sso.url = ssoService.samlUrl(appContextService.getString(sso.ssoResId))
                LinkStatus.Success(sso)
            }
        }
    }

    /**
     * Both mobile types share openMobile, which picks the authentication check by type.
     */
    private suspend fun dispatchSso(sso: LinkV2.WebLinkSSO) = when (sso.type) {
        LinkV2.WebLinkSSO.SsoType.MOBILE_IDENTITY -> openMobile(sso)
        LinkV2.WebLinkSSO.SsoType.MOBILE -> openMobile(sso)
        LinkV2.WebLinkSSO.SsoType.DESKTOP -> openDesktop(sso)
        LinkV2.WebLinkSSO.SsoType.CHATBOT -> openChatbot(sso)
    }
}
