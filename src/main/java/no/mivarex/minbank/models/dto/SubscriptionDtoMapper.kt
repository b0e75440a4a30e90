/*
 * Turns backend subscription responses into the app's DTOs, with one mapping function per response
 * type. Fields are copied across by name, and only the money amounts go through responseToDto. The
 * list mappers keep the size and order of their input, so an empty list gives an empty list.
 * logoFor works separately from the mappers: it takes a provider's logoAccessKey, as carried by
 * SubscriptionDto and SubscriptionProvidersDto, and returns a Logo with a drawable, a web link and
 * an image padding.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.SubscriptionDetailResponseV2
import no.mivarex.minbank.models.aws.SubscriptionHideResponse
import no.mivarex.minbank.models.aws.SubscriptionProvidersResponse
import no.mivarex.minbank.models.aws.SubscriptionResponseV2
import no.mivarex.minbank.models.aws.SubscriptionStatusResponse
import no.mivarex.minbank.R

/**
 * Builds one SubscriptionDto per response, in the same order. lastPaidAmount and
 * estimatedNextPayAmount are converted with responseToDto, and every other field is passed on
 * unchanged.
 */
fun List<SubscriptionResponseV2>.toSubscriptionDtos(): List<SubscriptionDto> {
    return map {
        SubscriptionDto(
            displaySubscriptionText = it.displaySubscriptionText,
            subscriptionProviderName = it.subscriptionProviderName,
            subscriptionId = it.subscriptionId,
            accountIdentifier = it.accountIdentifier,
            providerType = it.providerType,
            lastPaidDate = it.lastPaidDate,
            lastPaidAmount = it.lastPaidAmount.responseToDto(),
            hideIndicator = it.hideIndicator,
            frequency = it.frequency,
            logoAccessKey = it.logoAccessKey,
            estimatedNextPayAmount = it.estimatedNextPayAmount.responseToDto(),
            estimatedNextPayDate = it.estimatedNextPayDate,
            isHideable = it.isHideable,
            anomalyIndicator = it.anomalyIndicator,
            anomalyReason = it.anomalyReason
        )
    }
}

/**
 * Keeps only each provider's logo key and display text. The key can later be given to logoFor to
 * get the matching image and link.
 */
fun List<SubscriptionProvidersResponse>.toSubscriptionProvidersDtos(): List<SubscriptionProvidersDto> {
    return map { SubscriptionProvidersDto(logoAccessKey = it.logoAccessKey, subscriptionText = it.subscriptionText) }
}

/**
 * Performs the same copy as toSubscriptionDtos for a single detail response. It also passes
 * subscriptionCode, which the list mapping does not pass on.
 */
fun SubscriptionDetailResponseV2.toSubscriptionDetailDto(): SubscriptionDetailDto {
    return SubscriptionDetailDto(
        displaySubscriptionText = displaySubscriptionText,
        subscriptionProviderName = subscriptionProviderName,
        subscriptionId = subscriptionId,
        accountIdentifier = accountIdentifier,
        providerType = providerType,
        lastPaidAmount = lastPaidAmount.responseToDto(),
        lastPaidDate = lastPaidDate,
        hideIndicator = hideIndicator,
        frequency = frequency,
        logoAccessKey = logoAccessKey,
        estimatedNextPayAmount = estimatedNextPayAmount.responseToDto(),
        estimatedNextPayDate = estimatedNextPayDate,
        anomalyIndicator = anomalyIndicator,
        isHideable = isHideable,
        anomalyReason = anomalyReason,
        subscriptionCode = subscriptionCode
    )
}

/**
 * Wraps each transaction unchanged, giving one item per transaction in the same order. No date
 * headers are added here; they are built separately with toDateHeaderItem.
 */
fun List<SpendingTransactionDto>.toPaymentHistoryItems(): List<PaymentHistoryItem> {
    return map {
        PaymentHistoryItem(spendingTransactionDto = it)
    }
}

/**
 * Uses named arguments because the call lists the fields in a different order from the
 * constructor, which takes hideReason before subscriptionId. Since both are Strings, positional
 * arguments would silently swap them.
 */
fun SubscriptionHideResponse.toSubscriptionHideDto():SubscriptionHideDto {
    return SubscriptionHideDto(
        accountIdentifier = accountIdentifier,
        subscriptionId = subscriptionId,
        hideReason = hideReason
    )
}

/**
 * Passes the receiver Int as the header's only constructor argument. Its meaning is left to
 * DateHeaderItem.
 */
fun Int.toDateHeaderItem():DateHeaderItem {
    return DateHeaderItem(this)
}

/**
 * Carries over the status value and nothing else.
 */
fun SubscriptionStatusResponse.toSubscriptionStatusDto(): SubscriptionStatusDto {
    return SubscriptionStatusDto(status = status)
}

/**
 * Keys must match exactly, including case and the numeric prefix. Several keys share one link.
 * Three entries pass imagePadding = 4, and the rest pass 0 as the third argument.
 */
fun logoFor(logoAccessKey: String): Logo {
    // The else branch returns a null drawable and an empty link, so callers must handle both. For
    // example, "3_Spotify" gives the spotify drawable with padding 4, but "3_spotify" gives
    // Logo(null, "", 0). Adding a provider needs both a drawable resource under R.drawable and a
    // new branch here.
    return when (logoAccessKey) {
        "4_Dropbox" -> Logo(R.drawable.dropbox_corner4, "https://www.dropbox.com", 0)
        "15_Storytel" -> Logo(R.drawable.storytel_corner4, "https://www.storytel.com", 0)
        "5_Tidal" -> Logo(R.drawable.tidal_corner4, "https://tidal.com", 0)
        "18_Evofitness" -> Logo(R.drawable.evofitness, "https://evofitness.no", 0)
        "16_DiscoveryNetworksNorway" -> Logo(R.drawable.discovery_networks_norway, "https://www.dplay.no", 0)
        "29_Sukker.no" -> Logo(R.drawable.sukker_no_corner4, "https://sukker.no", 0)
        "26_Studienett" -> Logo(R.drawable.studienett_corner4, "https://www.studienett.no", 0)
        "1_Netflix" -> Logo(R.drawable.netflix_corner4, "https://www.netflix.com", 0)
        "10_Dagbladet" -> Logo(R.drawable.dagbladet_corner4, "https://www.dagbladet.no/pluss", 0)
        "9_Aftenposten" -> Logo(R.drawable.aftenposten_dark_blue, "https://www.aftenposten.no", 0)
        "33_Finansavisen" -> Logo(R.drawable.finansavisen, "https://finansavisen.no", 0)
        "17_DiscoveryNetworksDplay" -> Logo(R.drawable.discovery_plus_corner4, "https://www.dplay.no", 0)
        "12_Norton" -> Logo(R.drawable.norton_indigo, "https://www.norton.com", 0)
        "20_AmazonPrime" -> Logo(R.drawable.prime_video_corner4, "https://www.primevideo.com", 0)
        "25_Adobe" -> Logo(R.drawable.black_adobe, "https://www.adobe.com", 0)
        "14_AdamsMatkasse" -> Logo(R.drawable.adams_matkasse, "https://www.adamsmatkasse.no", 0)
        "22_GoogleOneStorage" -> Logo(R.drawable.google_one_black, "https://one.google.com/", 0)
        "32_BergensTidende" -> Logo(R.drawable.bt_corner4, "https://www.bt.no", 0)
        "3_Spotify" -> Logo(R.drawable.spotify, "https://www.spotify.com", imagePadding = 4)
        "2_HBO" -> Logo(R.drawable.hbo_black, "https://www.hbonordic.com", 0)
        "7_TV2" -> Logo(R.drawable.play_do, "https://sumo.tv2.no", 0)
        "8_VG+" -> Logo(R.drawable.vg_corner4, "https://www.vg.no/pluss", 0)
        "24_Eurosport" -> Logo(R.drawable.eurosport_corner4, "https://www.eurosport.no", 0)
        "31_NewYorkTimes" -> Logo(R.drawable.nyt_corner4, "https://www.nytimes.com", 0)
        "30_Adressavisen" -> Logo(R.drawable.adresseavisen, "https://www.adressa.no", 0)
        "34_DagensNæringsliv" -> Logo(R.drawable.dn_corner4, "https://www.dn.no", 0)
        "13_Viaplay" -> Logo(R.drawable.limegreen_viaplay, "https://viaplay.no", imagePadding = 4)
        "27_Audible" -> Logo(R.drawable.audible_corner4, "https://www.audible.com", 0)
        "23_GoogleOneDrive" -> Logo(R.drawable.google_drive, "https://one.google.com/", 0)
        "6_Wimp" -> Logo(R.drawable.wimp, "https://tidal.com", 0)
        "19_AmazonVideo" -> Logo(R.drawable.amazon_video_corner4, "https://www.primevideo.com", 0)
        "21_GoogleStor" -> Logo(R.drawable.google_stortage_cyan, "https://one.google.com/", 0)
        "11_Mcafee" -> Logo(R.drawable.mcafee, "https://www.mcafee.com", 0)
        "28_XBOXLive" -> Logo(R.drawable.xbox, "https://www.xbox.com/live", imagePadding = 4)
        // Unknown key: no logo and no link
        else -> Logo(null, "", 0)
    }
}
