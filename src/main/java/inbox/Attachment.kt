package inbox

/** An attachment of an inbox message as the conversation screen shows it: its name, url and type. */
data class Attachment(val name: String, val url: String, val type: String)
