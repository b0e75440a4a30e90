/*
 * Converts a certificate's encoded bytes to Base64 with no line breaks, and passes on
 * CertificateEncodingException if encoding fails.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import android.util.Base64
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException

object AttestationHelper {
    @Throws(CertificateEncodingException::class)
    fun encodeCertificate(cert: Certificate): String {
        return Base64.encodeToString(cert.encoded, Base64.NO_WRAP)
    }
}
