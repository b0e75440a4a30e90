/*
 * Turns a list of item descriptions into Epoxy models for display. A toggle group becomes a
 * button-group model and a text input becomes an edit-text model, and any other item kind adds
 * nothing. TypedEpoxyController calls buildModels each time new data is set, so the whole model
 * list is rebuilt from the latest items.
 */
package no.mivarex.minbank.features.environmentswitcher.view

import com.airbnb.epoxy.TypedEpoxyController
import app.epoxy.EditTextModel
import app.epoxy.ToggleButtonGroupModel_
import app.items.TextInputItem
import app.items.ToggleGroupModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

class EnvironmentSwitcherListController : TypedEpoxyController<List<CarouselDefaults>>() {

    /**
     * A null list builds no models.
     */
    override fun buildModels(items: List<CarouselDefaults>?) {
        items?.forEach {
            when (it) {
                is ToggleGroupModel -> {

                    // The item fields map across as they stand: columns feeds orientation, enabled
                    // feeds singleSelection, onChangeListener feeds button clicks and
                    // onClickListener feeds group selection changes.
                    ToggleButtonGroupModel_()
                            .id(StringLookup.a(10973))
                            .title(it.title)
                            .buttonMap(it.attributes)
                            .orientation(it.columns)
                            .singleSelection(it.enabled)
                            .onButtonClick(it.onChangeListener)
                            .onGroupSelectionChanged(it.onClickListener)
                            .addTo(this)
                }
                is TextInputItem -> {
                    EditTextModel().apply {
                        // The id joins the item id and placeholder, so two inputs get different
                        // ids if either value differs.
                        id(it.id, it.placeholderText)
                        title(it.id)
                        text(it.text)
                        footerText(it.footerText)
                        inputErrorText(it.inputErrorText)
                        // The text-changed hook is set only when a done callback exists, and the
                        // value passed on is asserted non-null with !!.
                        it.imeActionDoneCallback?.let { callback ->
                            onTextChanged { value: String? -> callback(value!!) }
                        }
                        placeholderText(it.placeholderText)
                        currency(it.currency)
                        editable(it.editable)
                        validationRegex(it.validationRegex)
                        // This listener receives the text and a flag telling whether the change
                        // was programmatic.
                        onValueChanged(it.textChangeListenerCallback)
                        type(it.type)
                    }.addTo(this)
                }
            }
        }
    }
}
