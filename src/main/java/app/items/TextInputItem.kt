/*
 * Holds a text field's content, input settings and two callbacks, one for the done action and one
 * for text changes.
 */
package app.items

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Every property except backgroundAttrRes is a var, so fields can change in place, and each change
 * also changes equals and hashCode.
 */
data class TextInputItem(
    var id: String? = null,
    var text: String? = null,
    var placeholderText: String? = null,
    var footerText: String? = null,
    var type: Int = 0,
    var editable: Boolean = true,
    var currency: String? = null,
    var validationRegex: String? = null,
    var inputErrorText: String? = null,
    var imeActionDoneCallback: ((String) -> Unit)? = null,
    var textChangeListenerCallback: ((String, Boolean) -> Unit)? = null,
    val backgroundAttrRes: Int? = null,
) : CarouselDefaults()
