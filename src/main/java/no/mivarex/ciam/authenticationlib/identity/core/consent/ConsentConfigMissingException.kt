package no.mivarex.ciam.authenticationlib.identity.core.consent

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import strings.StringLookup as ah_2

/**
 * Uses code "1300". The message and the wrapped NullPointerException carry the same text.
 */
class ConsentConfigMissingException : SdkException(
    "1300",
    ah_2.a(14403),
    NullPointerException(ah_2.a(14403))
)
