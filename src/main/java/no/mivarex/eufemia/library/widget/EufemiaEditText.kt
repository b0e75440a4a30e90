/*
 * A Material text input whose behaviour is chosen by an integer type, read from XML attributes or
 * set through eufInputType. applyInputType maps the type to an Android input type, a key listener,
 * text watchers and a text appearance. Types 2, 3 and 10 use textWatcher for account-number
 * formatting or regex checks, types 7 to 9 attach a MaskTextWatcher with a fixed pattern, and
 * eufemiaWatcher is added after them for every type. Amount text is turned by sanitizeAmount into
 * a plain string with '.' as the decimal point, then rendered by formatAmount with the locale's
 * grouping and a currency suffix. The companion's static accessors let EufemiaEditTextWatcher
 * reach the private state.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import constants.EufemiaStyleable
import constants.EufemiaStyles
import app.constants.IntConstants
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern
import masking.MaskFormatter
import masking.MaskTextWatcher
import strings.StringLookup
import theme2.ThemeUtils

/**
 * The context is wrapped in a ContextThemeWrapper with EufemiaStyles.EDIT_TEXT before reaching the
 * superclass, so that base style applies before the XML attributes are read.
 */
class EufemiaEditText(
    context: Context?,
    attrs: AttributeSet?
) : TextInputEditText(ContextThemeWrapper(context, EufemiaStyles.EDIT_TEXT), attrs) {

    private val textKeyListener = TextKeyListener.getInstance()
    /**
     * Types 2, 4 and 5 accept digits only. The decimal listener (types 3 and 6) admits both ','
     * and '.', because sanitizeAmount understands either. The signed listener (type 10) adds '-'.
     */
    private val digitsKeyListener = DigitsKeyListener.getInstance("0123456789")
    private val decimalKeyListener = DigitsKeyListener.getInstance("0123456789,.")
    private val signedDigitsKeyListener = DigitsKeyListener.getInstance("0123456789-")

    /**
     * Read from attributes. When it is not blank, types 1, 3, 5 and 6 replace locale with
     * Locale.forLanguageTag of it each time the type is applied.
     */
    private var languageTag : String? = null
    /**
     * Null means currencyText is empty, so amounts get no suffix. Types 5 and 6 reset it to
     * defaultCurrencyCode, or "NOK", whenever the type is applied.
     */
    var currencyCode : String? = null
    private var defaultCurrencyCode: String? = null
    private var highlighted: Boolean = false
    private var hintText: String? = null
    /**
     * Both limits feed the DecimalFormat in formatCurrencyAmount and formatAmount. The defaults
     * come from readAttributes: 2 fraction digits, and 15 integer digits, or 8 when the XML type
     * is 5 or 6.
     */
    private var maxFractionDigits = 0
    private var maxIntegerDigits = 0
    private var inputStyle : Int = STYLE_AMOUNT
    /**
     * Property initializers run in declaration order before the init block, so locale already
     * holds the system-based choice when readAttributes runs.
     */
    private var locale : Locale = getSupportedLanguageLocale()
    var validationRegex : String? = null
    private var mask: MaskFormatter? = null
    private var maskWatcher: MaskTextWatcher? = null
    private var validationListener: ValidationListener? = null
    /**
     * -1 matches no branch in applyInputType, so only eufemiaWatcher is attached.
     */
    private var eufInputTypeValue: Int = -1
    var eufInputType: Int
        get() = eufInputTypeValue
        set(value) {
            // The watchers are removed first because TextView keeps every added listener, so
            // re-applying a type would otherwise register textWatcher twice or leave the previous
            // mask active.
            removeTextChangedListener(textWatcher)
            removeTextChangedListener(maskWatcher)
            removeTextChangedListener(eufemiaWatcher)
            eufInputTypeValue = value
            applyInputType()
            // Sets the current text again so that the newly attached watchers process it and it is
            // reformatted for the new type.
            text?.let { setText(it) }
        }
    var textChangeListenerCallback: ((String, String) -> Unit)? = null
    // Read by EufemiaEditTextWatcher: the last text of a type-1 field, and whether a change came from code.
    private var originalValue: String? = null
    private var programmaticChange: Boolean = false

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            when(eufInputType) {
                2 -> {
                    handleDigitsInput(editable.toString())
                }
                5 -> {
                    setFormattedAmount(
                        nonlocalizedSanitizedCurrencyAmount,
                        locale,
                        currencyCode ?: "NOK")
                }
                6 -> {
                    amountChangeListener?.onAmountChanged(
                        this@EufemiaEditText,
                        amount
                    )
                }
                // Runs only when a validation listener is set. A null or empty validationRegex
                // always matches, so onReset is sent in that case.
                3, 10 -> {
                    if (validationListener != null) {
                        if (!matchesValidationRegex()) {
                            validationListener?.onInvalidNumber()
                        } else {
                            validationListener?.onReset()
                        }
                    }
                }
            }
        }
    }

    // Formats types 4 to 6, reports amounts and hands every change on to textChangeListenerCallback.
    private val eufemiaWatcher = EufemiaEditTextWatcher(this)

    /**
     * Runs after textWatcher and eufemiaWatcher are initialized, because they are declared above
     * it. applyInputType needs both to be non-null when readAttributes calls it.
     */
    init {
        readAttributes(context, attrs)
    }

    /**
     * Picks a theme attribute from inputStyle and highlighted, with any unknown style falling back
     * to the amount appearance. It resolves that attribute through
     * ThemeUtils.INSTANCE.resolveAttrResId before applying it.
     */
    private fun applyTextAppearance() {
        val styleResId = when(inputStyle) {
            STYLE_TEXT -> IntConstants.TEXT_APPEARANCE
            STYLE_CURRENCY -> if (highlighted) IntConstants.CURRENCY_HIGHLIGHTED_APPEARANCE else IntConstants.CURRENCY_APPEARANCE
            STYLE_NUMBER -> if (highlighted) IntConstants.NUMBER_HIGHLIGHTED_APPEARANCE else IntConstants.NUMBER_APPEARANCE
            STYLE_AMOUNT -> if (highlighted) IntConstants.AMOUNT_HIGHLIGHTED_APPEARANCE else IntConstants.AMOUNT_APPEARANCE
            else -> IntConstants.AMOUNT_APPEARANCE
        }

        setTextAppearance(ThemeUtils.INSTANCE.resolveAttrResId(context, styleResId))
    }

    // Configures input type, key listener and text watchers for the current eufInputType value
    private fun applyInputType() {
        // The appearance is applied again on every type change, so a highlighted flag or style
        // read earlier takes effect here too.
        applyTextAppearance()
        when (eufInputType) {
            0 -> {
                inputType = InputType.TYPE_CLASS_TEXT
                addTextChangedListener(textWatcher)
            }
            1 -> {
                languageTag?.let {
                    if (!it.isBlank()) it else null
                }?.let {
                    locale = java.util.Locale.forLanguageTag(it)
                }
                inputType = InputType.TYPE_CLASS_TEXT
                addTextChangedListener(textWatcher)
            }
            2 -> {
                inputType = InputType.TYPE_CLASS_NUMBER
                keyListener = digitsKeyListener
                addTextChangedListener(textWatcher)
            }
            3 -> {
                languageTag?.let {
                    if (!it.isBlank()) it else null
                }?.let {
                    locale = java.util.Locale.forLanguageTag(it)
                }
                inputType = InputType.TYPE_CLASS_NUMBER
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                keyListener = decimalKeyListener
                addTextChangedListener(textWatcher)
            }
            4 -> {
                inputType = InputType.TYPE_CLASS_NUMBER
                keyListener = digitsKeyListener
                addTextChangedListener(textWatcher)
            }
            5 -> {
                languageTag?.let {
                    if (!it.isBlank()) it else null
                }?.let {
                    locale = java.util.Locale.forLanguageTag(it)
                }
                // Any currency the field held before is discarded here, so setAmount must be
                // called after eufInputType to keep a different currency.
                currencyCode = defaultCurrencyCode ?: "NOK"
                inputType = InputType.TYPE_CLASS_NUMBER
                keyListener = digitsKeyListener
                addTextChangedListener(textWatcher)
            }
            6 -> {
                languageTag?.let {
                    if (!it.isBlank()) it else null
                }?.let {
                    locale = java.util.Locale.forLanguageTag(it)
                }

                currencyCode = defaultCurrencyCode ?: "NOK"
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                keyListener = decimalKeyListener
                addTextChangedListener(textWatcher)
            }
            // Mask
            7 -> {
                inputType = InputType.TYPE_CLASS_NUMBER
                removeTextChangedListener(textWatcher)
                // Types 7 to 9 differ only in the mask pattern. textWatcher is detached so no
                // regex check runs, and the new maskWatcher replaces the previous one.
                mask = MaskFormatter("###### #####")
                maskWatcher = MaskTextWatcher(mask!!, this)
                addTextChangedListener(maskWatcher)
            }
            8 -> {
                inputType = InputType.TYPE_CLASS_NUMBER
                removeTextChangedListener(textWatcher)
                mask = MaskFormatter("##.##.##")
                maskWatcher = MaskTextWatcher(mask!!, this)
                addTextChangedListener(maskWatcher)
            }
            9 -> {
                inputType = InputType.TYPE_CLASS_NUMBER
                removeTextChangedListener(textWatcher)
                mask = MaskFormatter("### ## ###")
                maskWatcher = MaskTextWatcher(mask!!, this)
                addTextChangedListener(maskWatcher)
            }
            // Signed digits
            10 -> {
                inputType = InputType.TYPE_CLASS_NUMBER
                keyListener = signedDigitsKeyListener
                addTextChangedListener(textWatcher)
            }
        }
        // Added last, after the watchers that reformat, so the callback gets each change once. Types 5 and 6 are
        // formatted and reported by eufemiaWatcher alone.
        if (eufInputType == 5 || eufInputType == 6) removeTextChangedListener(textWatcher)
        addTextChangedListener(eufemiaWatcher)
        // A hint from XML or code is kept. Otherwise the hint becomes the currency symbol without
        // its leading space, for example "kr" for NOK, or empty when currencyCode is null.
        val currentHint = hint
        if (currentHint == null || currentHint.isBlank()) {
            hint = currencyText.trim()
        }
        setTextLocale(locale)
    }

    /**
     * Has a side effect: a non-null currencyCode argument overwrites the field, and currencyText
     * changes with it. Currency.getInstance throws if the resulting code is null or not an ISO
     * 4217 code. With RoundingMode.DOWN and 2 fraction digits, 12.349 becomes 12.34, and -1.999
     * becomes -1.99, before the " kr" suffix is added.
     */
    private fun formatCurrencyAmount(amount: BigDecimal, currencyCode: String?): String {
        this.currencyCode = currencyCode ?: this.currencyCode
        val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        format.currency = Currency.getInstance(this.currencyCode)
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = maxFractionDigits
        format.maximumIntegerDigits = maxIntegerDigits
        format.roundingMode = RoundingMode.DOWN
        format.positiveSuffix = currencyText
        format.negativeSuffix = currencyText
        format.positivePrefix = ""
        format.negativePrefix = "-"
        return format.format(amount)
    }

    /**
     * Regex.matches requires the whole value to match. For types 5 and 6 the check runs on the
     * sanitized amount, so "1 234,50 kr" is tested as "1234.50".
     */
    private fun matchesRegex(regex: String?): Boolean {
        if (regex.isNullOrEmpty()) {
            return true
        }

        val currentText: String = text.toString()
        val value = when (eufInputType) {
            5, 6 -> amountAsString
            else -> currentText
        }

        return Regex(regex).matches(value)
    }

    private fun matchesValidationRegex(): Boolean {
        return matchesRegex(validationRegex)
    }

    /**
     * Looks for the first available locale whose name is nb_NO or nn_NO. The system default is
     * kept only if its language equals that locale's language. Otherwise, including when neither
     * locale is available, Locale.ENGLISH is used.
     */
    private fun getSupportedLanguageLocale(): Locale {
        val defaultLocale = Locale.getDefault()
        val norwegianLocale = Locale.getAvailableLocales().firstOrNull {
            it.toString().lowercase() in listOf(
                "nb_no",
                "nn_no"
            )
        }

        return if (defaultLocale.language == norwegianLocale?.language) {
            defaultLocale
        } else {
            Locale.ENGLISH
        }
    }

    interface AmountChangeListener {
        fun onAmountChanged(text: EufemiaEditText, amount: BigDecimal)
    }

    private var amountChangeListener: AmountChangeListener? = null

    /**
     * amount as BigDecimal
     */
    private val amount: BigDecimal
        get() = amountAsString.ifEmpty { null }?.let { BigDecimal(it) } ?: BigDecimal.valueOf(0.0)

    /**
     * amount as String
     */
    private val amountAsString: String
        get() = text.toString().sanitizeAmount()

    /**
     * currency with leading space
     */
    private val currencyText: String
        get() {
            // NOK is fixed to " kr". Any other code takes the symbol DecimalFormatSymbols reports
            // for that currency in the current locale, with a space in front.
            return when (currencyCode) {
                null -> ""
                "NOK" -> " kr"
                else -> {
                    val format = NumberFormat.getCurrencyInstance(locale)
                    format.currency = Currency.getInstance(currencyCode)
                    " " + (format as DecimalFormat).decimalFormatSymbols.currencySymbol
                }
            }
        }

    /**
     * localized decimal separator
     */
    private val localizedDecimalSeparator: Char
        get() {
            // sanitizeAmount uses this as its default decimal separator, so the locale decides
            // whether ',' or '.' is treated as the decimal point.
            val format = NumberFormat.getCurrencyInstance(locale)
            return (format as DecimalFormat).decimalFormatSymbols.monetaryDecimalSeparator
        }

    /**
     * localized grouping separator
     */
    private val localizedGroupingSeparator: Char
        get() {
            // Only reached through the companion's getGroupingSeparator.
            val format = NumberFormat.getCurrencyInstance(locale)
            return (format as DecimalFormat).decimalFormatSymbols.groupingSeparator
        }

    /**
     * Sanitized amount with '.' as decimal separator.
     */
    val nonlocalizedSanitizedCurrencyAmount: String
        get() = amountAsString

    /**
     * Set EufemiaEditText validation listener
     */
    fun setValidationListener(validationListener: ValidationListener) {
        this.validationListener = validationListener
    }

    private fun setAmountChangeListener(amountChangeListener: AmountChangeListener) {
        this.amountChangeListener = amountChangeListener
    }

    /**
     * Set formatted amount
     */
    fun setAmount(amount: BigDecimal, currencyCode: String?) {
        // The amount is formatted with the field's fraction and integer limits before it is shown.
        setAmountTextWithCurrency(formatCurrencyAmount(amount, currencyCode))
    }

    /**
     * Sets amount text with currency element.
     * Clears the text for a blank string.
     */
    private fun setAmountTextWithCurrency(formatted: String) {
        // Blank text clears the field instead of leaving the currency suffix on its own.
        if (!formatted.isBlank()) {
            setText(formatted + currencyText)
        } else {
            text?.clear()
        }
    }

    /**
     * Formats text as amount with currency element
     */
    fun String.formatAmount(locale: Locale, currencyCode: String): String {
        // Declared inside the class so it can read maxFractionDigits, maxIntegerDigits and
        // currencyText. Code outside needs the field in scope, as the companion's stripFormatting
        // does. In a comma locale, "1234,5" sanitizes to "1234.5", is scaled down to 1234.50 and
        // prints as "1 234,5 kr", because minimumFractionDigits is 0.
        val sb = StringBuilder()

        if (!isBlank()) {
            val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
            format.currency = Currency.getInstance(currencyCode)
            format.minimumFractionDigits = 0
            format.maximumFractionDigits = maxFractionDigits
            format.maximumIntegerDigits = maxIntegerDigits
            format.roundingMode = RoundingMode.DOWN
            format.positiveSuffix = currencyText
            format.negativeSuffix = currencyText
            format.positivePrefix = ""
            format.negativePrefix = "-"

            val sanitized = this.sanitizeAmount()

            if (!sanitized.isBlank()) {
                // The value is scaled to 2 places first. appendDecimalSeparator then puts back any
                // separator or trailing zero the user typed that DecimalFormat drops.
                sb.append(format.format(BigDecimal(sanitized).setScale(2, BigDecimal.ROUND_DOWN)))
                appendDecimalSeparator(sanitized, sb, format)
            }
        }

        return sb.toString()
    }
    /**
     * Sets an amount change listener.
     */
    fun setOnAmountChangeListener(block: BigDecimal.() -> Unit) {
        // The block receives the amount as its receiver. setScale(2) has no rounding mode, so it
        // throws ArithmeticException if the amount has more than two fraction digits.
        setAmountChangeListener(object : AmountChangeListener {
            override fun onAmountChanged(text: EufemiaEditText, amount: BigDecimal) {
                block(amount.setScale(2))
            }
        })
    }

    /**
     * Strips non-digit characters and returns the amount
     * with '.' as decimal separator
     */
    fun String.sanitizeAmount(decimalSeparator: Char = localizedDecimalSeparator): String {
        // Keeps digits, ',' and '.'. Currency symbols, spaces and grouping characters fall away,
        // so "1 234,50 kr" becomes "1234,50".
        val sb = StringBuilder()

        forEach {
            if (it.isDigit() || it in "0123456789,.") {
                sb.append(it)
            }
        }
        var cleaned = sb.toString()

        // In a comma locale, a '.' within the last three characters is taken as the decimal point:
        // "12.5" becomes "12,5" and then "12.5". In "1.234" the dot is further back, so it is
        // dropped as grouping and the result is "1234".
        if (decimalSeparator == ',') {
            if (cleaned.takeLast(3).contains('.')) {
                val i = cleaned.indexOf('.')
                cleaned = cleaned.replaceRange(i, i + 1, ",").toString()
            }
        }

        // Drops whichever of ',' or '.' is not the locale's decimal separator.
        sb.clear()
        cleaned.forEach {
            if (it.isDigit() || it == decimalSeparator) {
                sb.append(it)
            }
        }

        // replace first decimalSeparator with § char
        cleaned = sb.toString().replaceFirst(decimalSeparator, '§')

        // remove remaining decimal separators
        sb.clear()
        // Only the first decimal separator survives, so "1,2,3" in a comma locale ends as "1.23".
        // A lone separator ends as "", which amount reads as zero.
        cleaned.forEach {
            if (it != decimalSeparator) {
                sb.append(it)
            }
        }

        // replace § with . type decimalSeparator
        cleaned = sb.toString().replace('§', '.')
        return if (cleaned != ".") cleaned else ""
    }

    /**
     * Does nothing without a listener. After separators are stripped, the value must be exactly 11
     * characters and match VALIDATION_PATTERN. ThemeUtils.INSTANCE.isValidAccount then sends a
     * true result to onMaleNumber and a false one to onFemaleNumber. Anything else is reported
     * through onInvalidNumber.
     */
    private fun validateNumber(formatted: String) {
        validationListener?.let {
            val stripped = ThemeUtils.INSTANCE.stripSeparators(formatted)
            if (stripped.length == 11 && VALIDATION_PATTERN.matcher(stripped).matches()) {
                if (ThemeUtils.INSTANCE.isValidAccount(stripped)) {
                    validationListener?.onMaleNumber(formatted)
                } else {
                    validationListener?.onFemaleNumber(formatted)
                }
            } else {
                validationListener?.onInvalidNumber()
            }
        }
    }

    /**
     * Input under 4 characters is left alone, as is input that still holds non-digits after
     * stripping. Otherwise the text is replaced by ThemeUtils' formatted form. Fewer than 11
     * digits reports onInvalidNumber on each change, and 11 or more goes to validateNumber.
     */
    private fun handleDigitsInput(text: String?) {
        if (!TextUtils.isEmpty(text) && text!!.length >= 4) {
            var digits: String? = ThemeUtils.INSTANCE.stripSeparators(text)
            if (!TextUtils.isDigitsOnly(digits)) {
                digits = null
            }
            digits?.let { d ->
                val formatted = ThemeUtils.INSTANCE.formatAccountNumber(d)
                setText(formatted)
                if (d.length >= 11) {
                    validateNumber(formatted)
                } else {
                    validationListener?.onInvalidNumber()
                }
            }
        }
    }
    /**
     * With a null context every value takes its default. The integer-digit default is 8 only when
     * the XML type is 5 or 6.
     */
    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(
            attrs,
            EufemiaStyleable.EUFEMIA_EDIT_TEXT)
        highlighted = array?.getBoolean(EufemiaStyleable.HIGHLIGHTED, false) ?: false
        inputStyle = array?.getInt(EufemiaStyleable.INPUT_STYLE, STYLE_AMOUNT) ?: STYLE_AMOUNT
        eufInputTypeValue = array?.getInt(EufemiaStyleable.EUF_INPUT_TYPE, -1) ?: -1

        var defaultMaxInt = 15
        if (eufInputTypeValue == 6 || eufInputTypeValue == 5){
            defaultMaxInt = 8
        }

        maxFractionDigits = array?.getInt(EufemiaStyleable.MAX_FRACTION_DIGITS, 2) ?: 2
        maxIntegerDigits = array?.getInt(EufemiaStyleable.MAX_INTEGER_DIGITS, defaultMaxInt) ?: defaultMaxInt
        defaultCurrencyCode = array?.getString(EufemiaStyleable.DEFAULT_CURRENCY_CODE)
        hintText = array?.getString(EufemiaStyleable.HINT_TEXT)
        languageTag = array?.getString(EufemiaStyleable.LANGUAGE_TAG)
        array?.recycle()
        // Called last because applyInputType reads the currency code, language tag and style
        // values set above.
        applyInputType()

    }
    private fun appendDecimalSeparator(
        textStr: String,
        sb: StringBuilder,
        format: DecimalFormat
    ) {
        val comma = format.decimalFormatSymbols.decimalSeparator

        // "12." is formatted as "12 kr", so the locale separator is inserted before the suffix,
        // giving "12, kr". This keeps a separator the user has just typed.
        if (textStr.last() == '.') {
            sb.insert(
                sb.length - format.positiveSuffix.length,
                format.decimalFormatSymbols.decimalSeparator
            )
        } else if (Regex("\\.[1-9]0")
                .matches(textStr.takeLast(3))
        ) {
            // For "12.50" the pattern ".[1-9]0" matches and DecimalFormat gives "12,5 kr". The two
            // characters before the suffix are replaced with ",50", giving "12,50 kr".
            val i = sb.length - format.positiveSuffix.length
            sb.replace(i - 2, i, "${comma}${textStr.takeLast(2)}")
        } else if (textStr.takeLast(2) == ".0" || textStr.takeLast(3) == ".00") {
            sb.insert(
                sb.length - format.positiveSuffix.length,
                "${comma}0"
            )
        }
    }

    /**
     * onReset comes from the regex check for types 3 and 10. onInvalidNumber comes from that check
     * and from account-number input. The two value callbacks come only from validateNumber.
     */
    interface ValidationListener {
        fun onReset()
        fun onFemaleNumber(value: String)
        fun onMaleNumber(value: String)
        fun onInvalidNumber()
    }

    companion object {
        private const val STYLE_TEXT = 0
        private const val STYLE_CURRENCY = 1
        private const val STYLE_NUMBER = 2
        private const val STYLE_AMOUNT = 3

        /**
         * Compiled once for all instances. validateNumber matches it against the 11-character
         * value with separators stripped.
         */
        private val VALIDATION_PATTERN = Pattern.compile(StringLookup.lookup(14894))

        // The members EufemiaEditTextWatcher calls on the field, each delegating to the field's own logic.
        @JvmStatic fun setTextAndShowCursor(editText: EufemiaEditText, s: String) {
            // The cursor is made visible after the text is set.
            editText.setText(s)
            editText.isCursorVisible = true
        }
        // Called in the form of sanitizeAmount's default-argument bridge: bit 1 of defaults keeps the localized separator.
        @JvmStatic fun stripFormatting(editText: EufemiaEditText, s: String, decimalSeparator: Char, defaults: Int, marker: Any?): String =
            with(editText) { if (defaults and 1 != 0) s.sanitizeAmount() else s.sanitizeAmount(decimalSeparator) }
        @JvmStatic fun getMaxIntegerDigits(editText: EufemiaEditText): Int = editText.maxIntegerDigits
        @JvmStatic fun getMaxDecimalDigits(editText: EufemiaEditText): Int = editText.maxFractionDigits
        @JvmStatic fun getGroupingSeparator(editText: EufemiaEditText): Char = editText.localizedGroupingSeparator
        @JvmStatic fun getFormatLocale(editText: EufemiaEditText): Locale = editText.locale
        // Puts the amount, formatted for the locale and currency, in the field.
        @JvmStatic fun formatAmount(editText: EufemiaEditText, s: String, locale: Locale, currencyCode: String) =
            editText.setFormattedAmount(s, locale, currencyCode)
        @JvmStatic fun getAmountChangeListener(editText: EufemiaEditText): AmountChangeListener? = editText.amountChangeListener
        @JvmStatic fun getAmount(editText: EufemiaEditText): BigDecimal = editText.amount
        @JvmStatic fun setOriginalValue(editText: EufemiaEditText, value: String) { editText.originalValue = value }
        @JvmStatic fun isProgrammaticChange(editText: EufemiaEditText): Boolean = editText.programmaticChange
        @JvmStatic fun getValidationListener(editText: EufemiaEditText): ValidationListener? = editText.validationListener
    }

    /**
     * Current input mask
     */
    fun getMask(): MaskFormatter? {
        // Null until a type from 7 to 9 is applied. The last mask stays here after switching to
        // another type.
        return mask
    }

    /**
     * Sets text formatted as amount with currency
     */
    private fun setFormattedAmount(input: String, locale: Locale, currencyCode: String) {
        // The formatted string replaces the whole text, which triggers the attached watchers
        // again.
        setText(input.formatAmount(locale, currencyCode))
    }

    /**
     * Keeps the selection before the currency suffix
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // With text "12 kr" (length 5, suffix " kr"), a start of 4 is moved back to 2. A start
        // exactly at 2 is allowed, so the nested call made by setSelection leaves the selection as
        // it is.
        super.onSelectionChanged(selStart, selEnd)

        if (eufInputType == 5 || eufInputType == 6) {
            text?.let {
                if (!it.isBlank() && it.endsWith(currencyText) &&
                    selStart > it.length - currencyText.length) {
                    setSelection(it.length - currencyText.length)
                }
            }
        }
    }
}
