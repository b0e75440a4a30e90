/*
 * Base exception that pairs a string error code with a message and an optional cause.
 */
package no.mivarex.ciam.authenticationlib.identity.core.common.exception

public open class SdkException(
    public val errorCode: String,
    public override val message: String?,
    rootCause: Throwable?
) : Exception(message, rootCause)
