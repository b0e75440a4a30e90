package app.ui.models;

import app.card.epoxy.TipsData;

/**
 * Chained setters for a chip model; each call returns the builder.
 */
public interface ChipBuilder {
    ChipBuilder id(CharSequence charSequence);

    ChipBuilder setActionHint(TipsData tipsData);

    ChipBuilder setChecked(boolean z);

    ChipBuilder setOnCheckedChange(ve.l_2 onCheckedChange);

    ChipBuilder setOnClick(ve.q_2 onClick);
}
