package features

import app.core.ConfigConstant

/**
 * The toggles of single sign-on into the bank's web pages.
 */
object FeatureToggles {
    /** Adds the site parameter to the SAML URLs, so the web page opens on the customer's own site. */
    object fetchMappedSubdomains : ConfigConstant<Boolean>(Boolean::class.java, "fetch_mapped_subdomains", false)
}
