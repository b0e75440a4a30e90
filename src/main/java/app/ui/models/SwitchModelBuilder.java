/*
 * Declares setters for a switch row: its texts, an icon and tint attribute, the enabled and
 * checked state, a checked-change listener and a LoadingState.
 */
package app.ui.models;

import android.widget.CompoundButton;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

/**
 * Chained setters of TextWithSwitchModel; each returns the builder.
 */
public interface SwitchModelBuilder {
    SwitchModelBuilder id(long j);
    SwitchModelBuilder id(CharSequence sequence);
    SwitchModelBuilder description(String description);
    /**
     * One of three id overloads: a long, a single key, or a key followed by varargs further keys.
     */
    SwitchModelBuilder id(CharSequence key, CharSequence... otherKeys);
    SwitchModelBuilder iconResId(Integer iconResId);
    SwitchModelBuilder iconTint(int iconTintAttr);
    SwitchModelBuilder warningText(String warningText);
    SwitchModelBuilder title(String title);
    SwitchModelBuilder switchEnabled(boolean switchEnabled);
    /**
     * Takes a boxed Boolean, so null can be passed besides true and false.
     */
    SwitchModelBuilder switchState(Boolean switchState);
    SwitchModelBuilder checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);
    SwitchModelBuilder actionProgressState(LoadingState actionProgressState);
}
