package app.flags

import app.core.ConfigConstant

/** Shows the card list's info link. Off until the remote config says otherwise. */
object LinkFeatureFlag : ConfigConstant<Boolean>(Boolean::class.java, "card_list_info_link", false)

/** Shows the card list's travel insurance link. Off until the remote config says otherwise. */
object SecondFeatureFlag : ConfigConstant<Boolean>(Boolean::class.java, "card_list_travel_insurance_link", false)
