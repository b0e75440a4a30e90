package components

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Written from its caller (ProfileDetailViewModel, the contact rows): a list row with its
 * [title], the small text above it ([descriptionTop]), an optional icon at its end and the
 * row's background colour.
 */
data class ListItemModel(
    val title: String,
    val descriptionTop: String? = null,
    val endIcon: Int? = null,
    val backgroundColor: Int? = null,
) : CarouselDefaults()
