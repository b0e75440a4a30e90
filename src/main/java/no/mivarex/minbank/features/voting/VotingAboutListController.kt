/*
 * An Epoxy controller that turns a list of display rows into list models. Each Separator becomes a
 * separator model, and each TextModel becomes a text item model with every display field and
 * listener copied across. Rows of any other type produce no model, and null data builds nothing.
 * The fragment feeds it through setData, which triggers buildModels.
 */
package no.mivarex.minbank.features.voting

import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import app.ui.models.SeparatorModel2 as SeparatorModel2_
import app.card.models.TextItemModel_
import com.airbnb.epoxy.TypedEpoxyController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class VotingAboutListController :
    TypedEpoxyController<List<CarouselDefaults>>() {

    override fun buildModels(data: List<CarouselDefaults>?) {
        data?.forEach {
            // Only these two row types are rendered; any other subtype is silently skipped.
            when (it) {
                is Separator -> {
                    SeparatorModel2_().apply {
                        // The separator's id is taken from the separator object's hashCode.
                        id(it.hashCode())
                    }.also(::add)
                }

                is TextModel -> {
                    TextItemModel_().apply {
                        // The id is built from title, topText, subtitle and bottomDescription, so
                        // text rows that match in all four get the same id.
                        id(it.title, it.topText, it.subtitle, it.bottomDescription)
                        title(it.title)
                        bottomDescription(it.bottomDescription)
                        titleTextAppearance(it.titleTextAppearance)
                        subtitle(it.subtitle)
                        topText(it.topText)
                        titleColor(it.titleColor)
                        bottomDescriptionColor(it.bottomDescriptionColor)
                        topTextColor(it.topTextColor)
                        subtitleColor(it.subtitleColor)
                        descriptionTextAppearance(it.descriptionTextAppearance)
                        icon(it.icon)
                        iconTint(it.iconTint)
                        iconContentDescription(it.iconContentDescription)
                        endIcon(it.endIcon)
                        endIconTint(it.endIconTint)
                        endIconContentDescription(it.endIconContentDescription)
                        // Listeners are passed through unchanged, so clicks run the lambdas set
                        // where the TextModel was created.
                        onClickListener(it.onClickListener)
                        onLongClickListener(it.onLongClickListener)
                        onEndIconClickListener(it.onEndIconClickListener)
                        clickable(it.clickable)
                        enabled(it.enabled)
                        showDivider(it.showDivider)
                        showChevron(it.showChevron)
                        paddingTop(it.paddingTop)
                        paddingBottom(it.paddingBottom)
                        backgroundColor(it.backgroundColor)
                    }.also(::add)
                }

                else -> {}
            }
        }
    }
}
