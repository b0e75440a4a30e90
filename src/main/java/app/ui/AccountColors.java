/*
 * Maps an account's category and type, or a product type string, to a color resource id, with the
 * standard color as the fallback.
 */
package app.ui;

import app.colors.AccountColorRes;

import no.mivarex.common.data.entity.type.account.AccountCategory;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AccountColors {
    public static final int resolveAccountColor( AccountCategory category,  String type) {
        Intrinsics.checkNotNullParameter(category, StringLookup.a(1421));
        Intrinsics.checkNotNullParameter(type, "type");
        int color;
        // The BSU test is a case-insensitive prefix match that applies only to DEPOSIT, so a
        // deposit of type "bsu-young" gets the savings color; CREDITCARD ignores type entirely.
        if (category == AccountCategory.DEPOSIT && kotlin.text.StringsKt.startsWith(type, "BSU", true)) {
            color = AccountColorRes.savings;
        } else if(category == AccountCategory.CREDITCARD) {
            color = AccountColorRes.creditCard;
        }  else {
            color = AccountColorRes.standard;
        }

        return color;
    }

    public static final int resolveProductColor( String productType) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        int color;
        // String cases match exactly and case-sensitively; for example, "savings" in lower case
        // falls to default and gets the standard color, while both youth home savings variants
        // share one color.
        switch (productType) {
            case "CURRENT":
                color = AccountColorRes.standard;
                break;
            case "SAVINGS":
                color = AccountColorRes.savings;
                break;
            case "YOUTH_HOME_SAVINGS":
            case "YOUTH_HOME_SAVINGS_START":
                color =  AccountColorRes.youthHomeSavings;
                break;
            case "SUPER_SAVINGS":
                color = AccountColorRes.savings;
                break;
            default:
                color = AccountColorRes.standard;
        }

        return color;
    }
}
