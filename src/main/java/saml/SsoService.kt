package saml

/**
 * Single sign-on into the bank's web pages: a SAML token is fetched for the logged-in user, then
 * spent on one URL that logs the user in on the web page. SsoUrlProvider is the implementation.
 */
interface SsoService {
    /** Tells the server that the app's login may be reused for web single sign-on. */
    suspend fun sendSamlAuthInfo()

    /**
     * Fetches a SAML token from the bank's server and keeps it for the next URL. False when the
     * user has no session that allows single sign-on.
     */
    suspend fun fetchSamlToken(): Boolean

    /** Like fetchSamlToken, but the assertion comes from the login library. */
    suspend fun fetchSamlString(): Boolean

    /** The mobile web page at [path], logged in with the kept token, which this consumes. */
    fun getMobileUrl(path: String): String

    /** The desktop web page at [path], logged in with the kept token, which this consumes. */
    fun getDesktopUrl(path: String): String

    /** The chat bot page for the conversation [guid], in Norwegian or English. */
    fun getChatbotUrl(guid: String, isNorwegian: Boolean): String

    /**
     * [baseUrl] with the kept token, the start page and [queryParameters]; null when no token has
     * been fetched.
     */
    fun getUrlWithSamlToken(baseUrl: String, startPage: String, queryParameters: Map<String, String>): String?

    /** Whether the user has a session that allows single sign-on; fetches the token that [createSecureUrl] spends. */
    suspend fun isAuthenticated(): Boolean = fetchSamlToken()

    /** The mobile web page at [url], logged in with the kept token. */
    fun createSecureUrl(url: String): String = getMobileUrl(url)

    /** Renews the server's note that the app's login may be reused for web single sign-on. */
    suspend fun refresh() = sendSamlAuthInfo()

    /** The mobile web page at [path], logged in with the kept token (SsoLinkHandler's name). */
    fun samlUrl(path: String): String = getMobileUrl(path)

    /** The desktop web page at [path], logged in with the kept token. */
    fun desktopUrl(path: String): String = getDesktopUrl(path)

    /** The chat bot page for [guid] in [locale]'s language (Norwegian or English). */
    fun chatbotUrl(guid: String, locale: java.util.Locale): String =
        getChatbotUrl(guid, no.mivarex.minbank.common.util.LocaleHelper.INSTANCE.isNorwegian(locale))

    /** Whether the login library's session allows single sign-on; fetches the token it spends. */
    suspend fun isMobileIdentityAuthenticated(): Boolean = fetchSamlString()

    /** Whether a single sign-on link can be opened now (the profile's promotions); fetches the token. */
    suspend fun hasValidSession(): Boolean = isAuthenticated()

    /** The web page at [url], logged in with the kept token. */
    fun createSamlUrl(url: String): String = createSecureUrl(url)

    /** The profile details' names: whether a single sign-on link can be opened now, and the link's logged-in URL. */
    suspend fun isSessionValid(): Boolean = hasValidSession()

    fun buildSsoUrl(url: String): String = createSamlUrl(url)

    /** The names the letter screen (WellaRelViewModel) calls: whether the SAML session holds, and the url through it. */
    suspend fun isSsoValid(): Boolean = isAuthenticated()

    fun ssoUrl(url: String): String = createSecureUrl(url)
}
