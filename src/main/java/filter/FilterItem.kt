package filter

/** A selected filter as a tag shows it (its id and title) and can remove it from the selection. */
typealias FilterItem = SelectionItem
