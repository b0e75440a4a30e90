package toggles

import app.core.ConfigConstant

// Written from their caller (they stood nowhere): the customer-service links' remote-config toggles
// (CustomerServiceLinksViewModel), each link shown while its toggle is on.

/** Shows the book-a-meeting link. */
object BookMeetingToggle : ConfigConstant<Boolean>(Boolean::class.java, "book_meeting", true)

/** Shows the chatbot link. */
object ChatbotToggle : ConfigConstant<Boolean>(Boolean::class.java, "chatbot", true)
