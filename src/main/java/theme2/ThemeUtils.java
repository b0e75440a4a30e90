/*
 * Theme attribute lookups and account-number checks. The attribute helpers resolve an attribute
 * either through the context's theme or through a given style, and return a resource id, colour or
 * boolean, with 0, -1 or false when it cannot be found. Account numbers are validated by dropping
 * dots and spaces, requiring 11 characters and comparing the last character with a mod-11 check
 * value computed over the first ten. Formatting strips separators and regroups the characters with
 * dots.
 */
package theme2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import strings.StringLookup;

public final class ThemeUtils {
    public static final ThemeUtils INSTANCE = new ThemeUtils();

    private ThemeUtils() {
    }

    /**
     * The resource id that the theme attribute attrId points at in context's theme, or 0 when the theme does not
     * set it.
     */
    public static int resolveResourceId(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attrId, typedValue, true) ? typedValue.resourceId : 0;
    }

    // A trailing '-' stands for the check value 10, otherwise the last digit must equal the check value.
    private final boolean isValidAccountNumber(final String accountNumber) {
        int computeCheckDigit;
        // Blank input is rejected before last() is called, which would throw on an empty string.
        if (StringsKt.isBlank(accountNumber)) {
            return false;
        }
        // The '-' branch skips the numeric parse below, so only this form may end in a non-digit.
        if (StringsKt.last(accountNumber) == '-') {
            computeCheckDigit = computeCheckDigit(accountNumber);
        } else if (StringsKt.toLongOrNull(accountNumber) == null) {
            return false;
        } else {
            final int lastDigit = Character.getNumericValue(accountNumber.charAt(accountNumber.length() - 1));
            // Example: for 12345678903 the weighted sum is 195, 195 % 11 = 8, check value 11 - 8 =
            // 3, which matches the last digit.
            if (INSTANCE.computeCheckDigit(accountNumber) != lastDigit) {
                return false;
            }
            return true;
        }
        return computeCheckDigit == 10;
    }

    private final int checkDigitFor(final int remainder) {
        // A remainder of 0 gives 0 rather than 11; a remainder of 1 gives 10, which no single
        // digit can equal.
        if (remainder == 0) {
            return 0;
        }
        return 11 - remainder;
    }

    // Mod-11 sum over all but the last character, weights 2..7 repeating from the right.
    private final int computeCheckDigit(final String accountNumber) {
        int sum = 0;
        int weight = 2;
        // Starts at the second-last character and walks left; the last character is the check
        // position and is skipped.
        for (int index = accountNumber.length() - 2; index > -1; index--) {
            sum += Character.getNumericValue(accountNumber.charAt(index)) * weight;
            // Weights run 2, 3, 4, 5, 6, 7, then restart at 2.
            if (weight == 7) {
                weight = 2;
            } else {
                weight++;
            }
        }
        return checkDigitFor(sum % 11);
    }

    private final boolean matchesAccountPattern(String accountNumber) {
        // formatAccountNumber uses this to leave non-matching input untouched.
        return new Regex(StringLookup.get(433)).matches(accountNumber);
    }

    public final String stripSeparators(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Removes every dot and space, e.g. "1234 56.78903" becomes "12345678903".
        return new Regex("[. ]").replace(text, "");
    }

    public final int getAttrResId(Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same result as getColorResId; both go through resolveAttrResId.
        return resolveAttrResId(context, attrId);
    }

    public final boolean getBooleanAttr(Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            TypedValue typedValue = new TypedValue();
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(typedValue.data, new int[]{attrId});
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // False when the attribute is absent, since false is the default passed here.
            boolean value = obtainStyledAttributes.getBoolean(0, false);
            // The TypedArray is returned to the pool only after its value has been read.
            obtainStyledAttributes.recycle();
            return value;
        } catch (Resources.NotFoundException unused) {
            return false;
        }
    }

    public final int getColorAttr(Context context, int styleResId, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, new int[]{attrId});
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // 0 is returned when the attribute is absent; -1 only when the resources throw
            // NotFoundException.
            int color = obtainStyledAttributes.getColor(0, 0);
            obtainStyledAttributes.recycle();
            return color;
        } catch (Resources.NotFoundException unused) {
            return -1;
        }
    }

    public final int getColorResId(Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        return resolveAttrResId(context, attrId);
    }

    public final ColorStateList getColorStateList2(Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An unresolved attribute yields id 0, for which getColorStateList throws
        // Resources.NotFoundException.
        ColorStateList colorStateList = context.getColorStateList(getColorResId(context, attrId));
        Intrinsics.checkNotNullExpressionValue(colorStateList, "getColorStateList(...)");
        return colorStateList;
    }

    /** The colour that the theme attribute attrId names. */
    public static int resolveColor(Context context, int attrId) {
        return INSTANCE.getDefaultColor2(context, attrId);
    }

    /** The default colour of the colour state list that the theme attribute attrId names. */
    public static int getDefaultColor(Context context, int attrId) {
        return INSTANCE.getDefaultColor2(context, attrId);
    }

    public final int getDefaultColor2(Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The colour of the state list used when no state is matched.
        return getColorStateList2(context, attrId).getDefaultColor();
    }

    public final int getResourceIdAttr(Context context, int styleResId, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, new int[]{attrId});
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // 0 when the attribute is absent, -1 when NotFoundException is thrown, matching
            // getColorAttr.
            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            obtainStyledAttributes.recycle();
            return resourceId;
        } catch (Resources.NotFoundException unused) {
            return -1;
        }
    }

    public final boolean isValidAccount(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < accountNumber.length(); i++) {
            char charAt = accountNumber.charAt(i);
            // Drops the same characters as stripSeparators, so "1234.56.78903" is checked as
            // "12345678903".
            if (!(charAt == ' ' || charAt == '.')) {
                sb.append(charAt);
            }
        }
        accountNumber = sb.toString();
        Intrinsics.checkNotNullExpressionValue(accountNumber, "filterNotTo(StringBuilder(), predicate).toString()");
        // Any length other than 11 is rejected before the check digit is computed.
        return accountNumber.length() == 11 && isValidAccountNumber(accountNumber);
    }

    public final int resolveAttrResId(Context context, int attrId) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Without a theme, or when the attribute is not found, the fresh TypedValue keeps
        // resourceId 0.
        if (theme != null) {
            theme.resolveAttribute(attrId, typedValue, true);
        }
        return typedValue.resourceId;
    }

    public final String formatAccountNumber(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // The pattern check runs on the raw input, before separators are removed.
        if (!matchesAccountPattern(accountNumber)) {
            return accountNumber;
        }
        String stripSeparators = stripSeparators(accountNumber);
        // Seven or more characters become 4.2.rest, e.g. 12345678903 gives 1234.56.78903;
        // characters past the eleventh are dropped by the min.
        if (stripSeparators.length() >= 7) {
            int min = Math.min(stripSeparators.length(), 11);
            String bankPart = stripSeparators.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(bankPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String groupPart = stripSeparators.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(groupPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String accountPart = stripSeparators.substring(6, min);
            Intrinsics.checkNotNullExpressionValue(accountPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return bankPart + "." + groupPart + "." + accountPart;
        } else if (stripSeparators.length() <= 4) {
            return stripSeparators;
        } else {
            // Five or six characters become 4.rest, e.g. 123456 gives 1234.56.
            String head = stripSeparators.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(head, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String tail = stripSeparators.substring(4, stripSeparators.length());
            Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return head + "." + tail;
        }
    }
}
