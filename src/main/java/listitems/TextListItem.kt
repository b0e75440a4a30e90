package listitems

/** The text row's list item (the mortgage calculator's selection list): the app's text item, app.card.epoxy.TextModel. */
typealias TextListItem = app.card.epoxy.TextModel
