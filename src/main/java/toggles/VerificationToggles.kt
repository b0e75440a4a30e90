package toggles

import app.core.ConfigConstant

/** The pattern an e-mail address must match on the contact-details verification screen. */
object EmailPatternToggle : ConfigConstant<String>(
    String::class.java,
    "verification_email_pattern",
    "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$",
)

/** How long, in milliseconds, the verification screen waits for the contact-details update. */
object VerificationTimeoutToggle : ConfigConstant<Long>(Long::class.javaObjectType, "verification_timeout_millis", 30_000L)
