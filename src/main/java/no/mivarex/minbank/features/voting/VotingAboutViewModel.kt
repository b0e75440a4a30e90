/*
 * Holds the fixed content of the about-voting screen. During construction the init block fills a
 * state flow with a separator, the voting text row and a second separator. It exposes this
 * read-only as a Flow, so a collector receives the current three-row list.
 */
package no.mivarex.minbank.features.voting

import androidx.lifecycle.ViewModel
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class VotingAboutViewModel(
    private val contextService: ResourceProvider
) : ViewModel() {

    /**
     * Starts empty, but init replaces the value before any collector can subscribe, so the empty
     * list is never observed.
     */
    private val _state = MutableStateFlow<List<CarouselDefaults>>(emptyList())
    val state: Flow<List<CarouselDefaults>> = _state

    init {
        populateItems()
    }

    private fun populateItems() {
        _state.value = listOf(
            Separator(),
            TextModel(title = contextService.getString(SlotConstants.voting_about_text)),
            Separator()
        )
    }
}
