package no.mivarex.minbank.debugger.fragments

/** What the SSO config screen asks its fragment to do. */
internal sealed interface SSOConfigEvent {
    /** Open the uri in a browser. */
    data class OpenUriEvent(val uri: String) : SSOConfigEvent
}
