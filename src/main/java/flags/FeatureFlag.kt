package flags

import app.core.ConfigConstant

/*
 * The toggles that the front page settings (V1) read by this holder's name. FlagSettingV2: the hero (balance
 * prediction) settings, the overview's hero flag (app.flags.FlagSettingV2.HERO).
 */
object FeatureFlag {
    val FlagSettingV2: ConfigConstant<Boolean> = app.flags.FlagSettingV2.HERO
}
