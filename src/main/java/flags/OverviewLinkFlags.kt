package flags

import app.core.ConfigConstant

/*
 * Written from their caller (OverviewLinksViewModel): the switches of the overview's links. Each is off until the
 * remote config turns it on; CurrencyConverterDisabledFlag hides the currency converter link when on.
 */
object InboxLoginFlag : ConfigConstant<Boolean>(Boolean::class.java, "feature_inbox_login_link", false)

object InboxFlag : ConfigConstant<Boolean>(Boolean::class.java, "feature_inbox_link", false)

object InboxAltFlag : ConfigConstant<Boolean>(Boolean::class.java, "feature_inbox_link_alt", false)

object SummerFestivalFlag : ConfigConstant<Boolean>(Boolean::class.java, "feature_summer_festival_link", false)

object CurrencyConverterDisabledFlag : ConfigConstant<Boolean>(Boolean::class.java, "currency_converter_link_disabled", false)
