/*
 * Builds a fixed list of screen items from string resources once, when the view model is created,
 * and exposes it as a flow. The list has nine items in this order: an intro header, text and
 * separator; three info cards; then a closing header, text and separator. The list is held in a
 * MutableStateFlow, so a collector that subscribes later still receives the current list at once.
 * Nothing changes the list after construction.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.card.epoxy.InfoCard
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.items.SectionHeader
import app.resources.ResourceProvider
import app.constants2.SlotConstants

class MortgageCalculatorAboutViewModel(
    private val contextService: ResourceProvider
) : ViewModel() {
    /**
     * Starts empty and is replaced once by loadItems.
     */
    private val _items =
        MutableStateFlow(emptyList<CarouselDefaults>())

    /**
     * Exposed as a read-only Flow, so only this class can write new values.
     */
    val items: Flow<List<CarouselDefaults>>
        get() = _items

    init {
        // This must run after _items is initialized. That holds only because _items is declared
        // above this init block.
        loadItems()
    }

    private fun createBottomItems(): List<CarouselDefaults> {
        // The closing header passes an explicit false as its second argument, while the intro
        // header relies on the constructor's default.
        return listOf(
            SectionHeader(
                contextService.getString(SlotConstants.mortgage_calculator_about_last_section_header),
                false,
            ),
            TextModel(
                contextService.getString(SlotConstants.mortgage_calculator_about_last_section_body),
            ),
            Separator()
        )
    }

    /**
     * Each of the three cards is built from only a title and a description.
     */
    private fun createTopItems(): List<InfoCard> {
        return listOf(
            InfoCard(
                contextService.getString(SlotConstants.mortgage_calculator_about_card_1_title),
                contextService.getString(SlotConstants.mortgage_calculator_about_card_1_description),
            ),
            InfoCard(
                contextService.getString(SlotConstants.mortgage_calculator_about_card_2_title),
                contextService.getString(SlotConstants.mortgage_calculator_about_card_2_description),
            ),
            InfoCard(
                contextService.getString(SlotConstants.mortgage_calculator_about_card_3_title),
                contextService.getString(SlotConstants.mortgage_calculator_about_card_3_description),
            )
        )
    }

    private fun createIntroItems(): List<CarouselDefaults> {
        return listOf(
            SectionHeader(
                contextService.getString(SlotConstants.mortgage_calculator_about_first_section_header)
            ),
            TextModel(
                contextService.getString(SlotConstants.mortgage_calculator_about_first_section_body),
            ),
            Separator()
        )
    }

    private fun loadItems() {
        // The concatenation order sets the on-screen order: 3 intro items, then 3 cards, then 3
        // closing items, giving 9 in total.
        val items = createIntroItems() +
                createTopItems() +
                createBottomItems()
        // A single assignment, which emits the full list to any current collectors.
        this._items.value = items
    }
}
