package extensions

import app.util.StringUtils

/** The text without spaces, dots and other separators (an account number as typed, say). */
fun String.removeSeparators(): String = StringUtils.removeSeparators(this)

/** The text without the characters a payment message may not hold. */
fun String.removeInvalidChars(): String = StringUtils.removeInvalidChars(this)

/** The text without dots (an account number as formatted, say). */
fun String.removeDots(): String = StringUtils.removeDots(this)

/** True when the text holds digits only. */
fun String.isAllDigits(): Boolean = StringUtils.isAllDigits(this)

/** True when the text is a valid formatted account number (StringUtils.isValidCode). */
fun String.isValidCode(): Boolean = StringUtils.isValidCode(this)
