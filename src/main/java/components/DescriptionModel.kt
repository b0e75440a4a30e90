package components

/** A description text row, under the name the profile details' view model uses. */
typealias DescriptionModel = app.card.epoxy.Description
