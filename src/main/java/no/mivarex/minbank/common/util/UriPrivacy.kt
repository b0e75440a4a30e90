package no.mivarex.minbank.common.util

import android.net.Uri

/**
 * Marks a link that the app opens in the browser with the user's choice on insight into their
 * use of the bank's web pages: when [optOut] is set, the page is asked not to track the visit.
 * Without it the builder is returned unchanged.
 */
fun Uri.Builder.append(optOut: Boolean): Uri.Builder =
    if (optOut) appendQueryParameter("optout", "true") else this
