package inbox

/** An attachment of an inbox message as its button shows it: file name, address and MIME type. */
data class InboxMessageAttachment(val fileName: String, val fileIri: String, val fileType: String)
