package no.mivarex.minbank.features.accountdetails.filter

import app.card.epoxy.RemovableTag
import app.ui.models.RemovableTagModel
import filter.FilterSelectionState
import filter.GroupState
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.util.popup.SnackBarData
import status.Resource
import ui.binding.SwipeRefreshBinding

/*
 * The names that the account filter (AccountFilterFragment, its view model and tag controller) uses on the
 * shared classes, each the value or call that the class holds under its own name.
 */

/** The filter screen's navigation arguments (the account and its name). */
typealias AccountFilterFragmentArgs = AccountFilterArgs

/** The selection with these filters. */
fun FilterSelectionState.apply(filters: List<GroupState>): FilterSelectionState = FilterSelectionState(filters)

/** A removable tag with its title, its content description and its remove click. */
fun RemovableTag(id: String, displayTitle: String, contentDescription: String?, onClick: () -> Unit): RemovableTag =
    RemovableTag(id = id, title = displayTitle, accessibilityText = contentDescription, onCloseClickListener = onClick)

val RemovableTag.tagId: String
    get() = id

/** A snackbar with this text. */
fun SnackBarData(messageText: String): SnackBarData = SnackBarData(message = messageText)

/** The status of the load. */
val Resource<*>.state: Status
    get() = status

/** The screen's search field. */
val SwipeRefreshBinding.etSearchFilter
    get() = inputField

// The tag model's setters, as the tag controller chains them.
fun RemovableTagModel.key(key: CharSequence): RemovableTagModel = setKey(key)
fun RemovableTagModel.logoText(text: String): RemovableTagModel = setLogoText(text)
fun RemovableTagModel.logoDescription(description: String?): RemovableTagModel = setLogoDescription(description)
fun RemovableTagModel.logoIconRes(iconRes: Int): RemovableTagModel = setLogoIconRes(iconRes)
fun RemovableTagModel.logoIcon(listener: () -> Unit): RemovableTagModel = setLogoIcon(listener)
