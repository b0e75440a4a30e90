package headers

/** A section header row (its title is the header text), under the name the profile details' view model uses. */
typealias SectionHeaderModel = app.items.SectionHeader
