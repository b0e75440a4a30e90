/*
 * Fluent setter interface for account selection rows: each method takes one row property, such as
 * name, number, icon, selection callback or accessibility text, and returns the builder so calls
 * can be chained.
 */
package ui.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface AccountModelBuilder {
    AccountModelBuilder setAccessibilityText(String accessibilityText);

    AccountModelBuilder setAccountName(String accountName);

    AccountModelBuilder setAccountNumber(String accountNumber);

    AccountModelBuilder setContentDescription(String contentDescription);

    AccountModelBuilder setIconRes(int iconRes);

    AccountModelBuilder setOnSelectionChanged(Function2<? super Boolean, ? super String, Unit> function2);

    AccountModelBuilder setSelected(boolean selected);

    AccountModelBuilder setSubtitle(CharSequence charSequence);
}
