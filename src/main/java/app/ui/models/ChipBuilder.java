/*
 * Declares a chainable chip builder whose setters cover id, hint, checked state and the
 * check-change and click callbacks.
 */
package app.ui.models;

import app.card.epoxy.TipsData;

public interface ChipBuilder {
    ChipBuilder id(CharSequence charSequence);

    ChipBuilder setActionHint(TipsData tipsData);

    ChipBuilder setChecked(boolean z);

    ChipBuilder setOnCheckedChange(kotlin.jvm.functions.Function1 onCheckedChange);

    ChipBuilder setOnClick(kotlin.jvm.functions.Function3 onClick);
}
