package ui.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface AccountModelBuilder {
    AccountModelBuilder setAccessibilityText(String str);

    AccountModelBuilder setAccountName(String str);

    AccountModelBuilder setAccountNumber(String str);

    AccountModelBuilder setContentDescription(String str);

    AccountModelBuilder setIconRes(int i);

    /**
     * The callback receives the radio button's checked state after the click, then the raw account
     * number.
     */
    AccountModelBuilder setOnSelectionChanged(Function2<? super Boolean, ? super String, Unit> function2);

    AccountModelBuilder setSelected(boolean z);

    AccountModelBuilder setSubtitle(CharSequence charSequence);
}
