package app.flags

import app.core.ConfigConstant

/*
 * The rating prompt shown after a successful payment, keyed in the remote config.
 */

/** Asks the customer to rate the app after payments. Off until the config says so. */
object RatingFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "rating_prompt", false)

/** Uses Google Play's in-app review instead of the app's own rating sheet. */
object InAppReviewToggle : ConfigConstant<Boolean>(Boolean::class.java, "rating_in_app_review", true)

/** A new app version may ask again, even after the customer rated or declined. */
object RatingPerVersionToggle : ConfigConstant<Boolean>(Boolean::class.java, "rating_per_version", false)
