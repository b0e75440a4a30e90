package no.mivarex.minbank.common.util

import android.net.Uri

/** Classifies links by their scheme. */
object UriUtil {
    /** True for a valid http or https link, as [UrlUtils.isHttpUrl] decides. */
    fun isWebUri(uri: Uri): Boolean = UrlUtils.isHttpUrl(uri)
}
