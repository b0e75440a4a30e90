package util

import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager

/**
 * Input checks of the login screens (BankID national id, BankID on mobile number and birth date).
 */
object InputValidator {

    private val SSN_WEIGHTS_1 = intArrayOf(3, 7, 6, 1, 8, 9, 4, 5, 2)
    private val SSN_WEIGHTS_2 = intArrayOf(5, 4, 3, 2, 7, 6, 5, 4, 3, 2)

    /**
     * A Norwegian national identity number: 11 digits whose last two are the mod-11 control digits.
     */
    @JvmStatic
    fun isValid(ssn: String): Boolean {
        if (ssn.length != 11 || !ssn.all { it in '0'..'9' }) return false
        val d = ssn.map { it - '0' }
        val k1 = controlDigit(d, SSN_WEIGHTS_1) ?: return false
        if (k1 != d[9]) return false
        val k2 = controlDigit(d, SSN_WEIGHTS_2) ?: return false
        return k2 == d[10]
    }

    private fun controlDigit(digits: List<Int>, weights: IntArray): Int? {
        val sum = weights.indices.sumOf { weights[it] * digits[it] }
        val k = 11 - sum % 11
        return when (k) {
            11 -> 0
            10 -> null
            else -> k
        }
    }

    /**
     * A Norwegian mobile number: 8 digits starting with 4 or 9, optionally after +47 or 0047.
     */
    @JvmStatic
    fun isValidMobile(number: String): Boolean {
        val national = when {
            number.startsWith("+47") -> number.substring(3)
            number.startsWith("0047") -> number.substring(4)
            else -> number
        }
        return national.length == 8 && national.all { it in '0'..'9' } && (national[0] == '4' || national[0] == '9')
    }

    /**
     * A birth date as ddMMyy or ddMMyyyy (the dots already removed), with a day and month that exist.
     */
    @JvmStatic
    fun isValidBirthDate(date: String): Boolean {
        if ((date.length != 6 && date.length != 8) || !date.all { it in '0'..'9' }) return false
        val day = date.substring(0, 2).toInt()
        val month = date.substring(2, 4).toInt()
        val year = if (date.length == 8) date.substring(4).toInt() else 2000 + date.substring(4).toInt()
        if (month !in 1..12 || day < 1) return false
        return day <= java.time.YearMonth.of(year, month).lengthOfMonth()
    }
}

/**
 * Whether the system autofill service is available and enabled, in which case the screens drop
 * their hint so that the autofill suggestion is not hidden behind it.
 */
fun Context.isAutofillSupported(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
    val manager = getSystemService(AutofillManager::class.java) ?: return false
    return manager.isAutofillSupported && manager.isEnabled
}

/**
 * Huawei devices without Google services show their own autofill over the hint.
 */
fun Context.isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
