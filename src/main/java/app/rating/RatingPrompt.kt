/*
 * Decides whether to ask the user to rate the app and, if so, either runs the client-based rating
 * flow or opens a rating bottom sheet. showRatingPrompt first checks the feature toggle and then
 * calls shouldShowRating. That function reads counters, dates and versions from SharedPreferences
 * and passes them to isRatingEligible, which compares them with thresholds loaded from
 * ItemStateStore. shouldShowRating can also write to preferences by dropping a stale rejection
 * date, so calling it changes state. When the in-app toggle is on, any exception from the rating
 * flow leads to the bottom sheet instead.
 */
package app.rating

import android.app.Activity
import android.content.SharedPreferences
import app.flags.InAppReviewToggle
import app.flags.RatingFeatureToggle
import app.flags.RatingPerVersionToggle
import app.remoteconfig.RatingMinDaysBetweenPromptsSetting
import app.remoteconfig.RatingRequiredPaymentsSetting
import app.remoteconfig.RatingRequiredSessionsSetting
import app.ui2.SessionDateStore
import app.store.ItemStateStore
import java.time.ZonedDateTime
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.util.AppInfo
import no.mivarex.minbank.common.util.DateUtils
import review.RatingClientFactory
import reviewflow.RatingRepository
import androidx.navigation.NavController

/**
 * All four conditions must hold. Example with required payments 3, sessions 5 and minimum days 14:
 * ratingDone false, 3 payments, 6 sessions and a rejection 20 days ago give true; 2 payments give
 * false.
 */
private fun isRatingEligible(
    ratingDone: Boolean,
    successfulPaymentCount: Int,
    recentSessionCount: Int,
    currentVersion: String,
    lastRejectionDate: ZonedDateTime?,
    lastRatedVersion: String?,
    itemStateStore: ItemStateStore,
): Boolean {
    // Thresholds are loaded on every call, so a changed setting applies to the next check.
    val requiredTransactions = (itemStateStore.load(RatingRequiredPaymentsSetting)).toLong().toInt()
    val requiredSessions = (itemStateStore.load(RatingRequiredSessionsSetting)).toLong().toInt()
    val minDaysBetweenAttempts = (itemStateStore.load(RatingMinDaysBetweenPromptsSetting)).toLong().toInt()
    val ratingAllowPerVersion = itemStateStore.load(RatingPerVersionToggle) as Boolean

    // Someone who has already rated is asked again only when per-version rating is on and the
    // stored version differs; a null lastRatedVersion also counts as changed.
    val versionChanged = ratingAllowPerVersion && lastRatedVersion != currentVersion
    val hasEnoughTransactions = successfulPaymentCount >= requiredTransactions
    val hasEnoughUsage = recentSessionCount >= requiredSessions
    // With no rejection on record there is no cooldown; a minimum of 0 never blocks.
    val cooldownPassed = lastRejectionDate == null ||
        DateUtils.daysBetween(lastRejectionDate, DateUtils.today()) >= minDaysBetweenAttempts

    return (!ratingDone || versionChanged) && hasEnoughTransactions && hasEnoughUsage && cooldownPassed
}

/**
 * Missing preferences read as not rated, zero payments and no rejection, so a fresh install
 * depends only on the thresholds.
 */
fun shouldShowRating(currentVersion: String, sharedPref: SharedPreferences, featureTogglingService: ItemStateStore): Boolean {
    val ratingDone = sharedPref.getBoolean("preference_rating_done", false)
    val successfulPaymentCount = sharedPref.getInt("preference_rating_successful_payment", 0)
    // The number of dates returned for a window of 30 is the usage figure compared with the
    // required sessions.
    val recentSessionCount = SessionDateStore.getRecentSessionDates(sharedPref, 30).size
    // This is a var because the block below may drop it; ZonedDateTime.parse throws if the stored
    // text is not a valid zoned date-time.
    var lastRejectionDate = sharedPref.getString("preference_rating_last_rating_rejected_date", null)?.let { ZonedDateTime.parse(it) }
    val lastRatedVersion = sharedPref.getString("preference_rating_last_rated_version_number", null)
    val lastRejectedVersion = sharedPref.getString("preference_rating_last_rejected_version_number", null)

    // A rejection made in another version no longer counts when rating per version is allowed
    if (lastRejectionDate != null && featureTogglingService.load(RatingPerVersionToggle) as Boolean && lastRejectedVersion != currentVersion) {
        // Removing the stored date makes the reset last, so later checks in this version start
        // without a cooldown.
        clearRejectedDate(sharedPref)
        lastRejectionDate = null
    }

    return isRatingEligible(
        ratingDone = ratingDone,
        successfulPaymentCount = successfulPaymentCount,
        recentSessionCount = recentSessionCount,
        currentVersion = currentVersion,
        lastRejectionDate = lastRejectionDate,
        lastRatedVersion = lastRatedVersion,
        itemStateStore = featureTogglingService,
    )
}

/**
 * Any exception thrown here propagates to the runCatching in showRatingPrompt.
 */
private suspend fun runRatingFlow(activity: Activity) {
    val client = RatingClientFactory.create(activity.baseContext)
    val config = RatingRepository.fetchConfig(client)
    RatingRepository.showRating(client, activity, config)
}

private fun navigateToRating(navController: NavController, parentMainNavGraph: String, currentNavDestination: String) {
    navController.navigate(MinbankNavDirections.ratingBottomSheet(parentMainNavGraph, currentNavDestination))
}

/**
 * The feature toggle is checked first, so when it is off nothing is read and no preference is
 * cleared.
 */
suspend fun showRatingPrompt(
    preferences: SharedPreferences,
    itemStateStore: ItemStateStore,
    navController: NavController,
    parentMainNavGraph: String,
    currentNavDestination: String,
    activity: Activity,
) {
    if (!(itemStateStore.load(RatingFeatureToggle) as Boolean)) return
    val shouldShow = shouldShowRating(AppInfo.INSTANCE.getVersionName(activity), preferences, itemStateStore)
    // The in-app toggle is read even when the prompt will not show; its value matters only once
    // shouldShow is true.
    val useGoogleApm = itemStateStore.load(InAppReviewToggle) as Boolean
    if (!shouldShow) return

    if (!useGoogleApm) {
        navigateToRating(navController, parentMainNavGraph, currentNavDestination)
        return
    }

    // Falls back to the rating screen when the in-app flow fails
    runCatching { runRatingFlow(activity) }.onFailure {
        navigateToRating(navController, parentMainNavGraph, currentNavDestination)
    }
}

/**
 * apply() updates the in-memory preferences at once and writes to disk in the background.
 */
private fun clearRejectedDate(preferences: SharedPreferences) {
    preferences.edit().remove("preference_rating_last_rating_rejected_date").apply()
}
