package app.remoteconfig

import app.core.ConfigConstant

/*
 * The thresholds of the rating prompt, keyed in the remote config.
 */

/** Successful payments needed before the prompt shows. */
object RatingRequiredPaymentsSetting : ConfigConstant<Long>(Long::class.java, "rating_required_payments", 3L)

/** Sessions within the last 30 days needed before the prompt shows. */
object RatingRequiredSessionsSetting : ConfigConstant<Long>(Long::class.java, "rating_required_sessions", 3L)

/** Days to wait after the customer declined before asking again. */
object RatingMinDaysBetweenPromptsSetting : ConfigConstant<Long>(Long::class.java, "rating_min_days_between_prompts", 30L)
