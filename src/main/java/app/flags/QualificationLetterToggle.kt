package app.flags

import app.core.ConfigConstant

/** Shows the prequalification letters in the finance overview. */
object QualificationLetterToggle : ConfigConstant<Boolean>(Boolean::class.java, "qualification_letter", true)
