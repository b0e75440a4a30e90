/*
 * Builds settings rows with a switch for TextWithSwitch items and hands every other item to
 * DetailsListController, one item per call so list order is kept.
 */
package no.mivarex.minbank.core.epoxy.controller

import epoxymodels.textWithSwitchModel
import app.card.epoxy.TextWithSwitch
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class AppearanceSettingsController : DetailsListController() {
    override fun buildModels(data: List<CarouselDefaults>?) {
        data?.forEach { item ->
            when (item) {
                is TextWithSwitch -> {
                    textWithSwitchModel {
                        // The switch state is left out of the id here, unlike in the front page
                        // settings list. Flipping the switch therefore updates the same row rather
                        // than replacing it.
                        id(item.title, item.description)
                        title(item.title)
                        description(item.description)
                        switchState(item.switchState)
                        switchEnabled(item.switchEnabled)
                        checkedChangeListener(item.checkChangeListener)
                        actionProgressState(item.loadingState)
                    }
                }
                else -> super.buildModels(listOf(item))
            }
        }
    }
}
