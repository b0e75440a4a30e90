package flags

import app.core.ConfigConstant

/*
 * The overview's optional pieces. The customise button opens the front-page settings with the
 * toggle screen when on; the inbox feature card and the pride theme card show when on.
 */
object CustomiseFrontPageToggle : ConfigConstant<Boolean>(Boolean::class.java, "customise_front_page", true)

object InboxFeatureCardToggle : ConfigConstant<Boolean>(Boolean::class.java, "inbox_feature_card", true)

object PrideThemeToggle : ConfigConstant<Boolean>(Boolean::class.java, "pride_theme", false)

object PrideSeasonToggle : ConfigConstant<Boolean>(Boolean::class.java, "pride_season", false)
