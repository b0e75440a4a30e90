/*
 * An SdkException with code "1300"; its message and its NullPointerException cause use the same
 * looked-up string.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import strings.StringLookup

class ConsentConfigMissingException : SdkException(
    "1300",
    StringLookup.a(14403),
    NullPointerException(StringLookup.a(14403))
)
