/*
 * Declares the setters that configure one profile account row before the row is added to a list.
 */
package ui.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chained setters of ProfileAccountsModel; each returns the builder.
 */
public interface ProfileAccountsModelBuilder {
    ProfileAccountsModelBuilder accessibilityActionHint(String accessibilityActionHint);
    ProfileAccountsModelBuilder accessibilityContentDescription(String accessibilityContentDescription);
    ProfileAccountsModelBuilder accountName(String accountName);
    ProfileAccountsModelBuilder accountNumber(String accountNumber);
    ProfileAccountsModelBuilder checked(boolean checked);
    ProfileAccountsModelBuilder icon(int icon);
    /**
     * There are two ways to identify a row, a numeric id or a text key, and a caller picks one of
     * them.
     */
    ProfileAccountsModelBuilder id(long id);
    ProfileAccountsModelBuilder id(CharSequence key);
    /**
     * Java sees the Kotlin lambda of two arguments as Function2: it gets a Boolean and a String
     * and returns Unit.
     */
    ProfileAccountsModelBuilder onSelectionChanged(Function2<? super Boolean, ? super String, Unit> onSelectionChanged);
}
