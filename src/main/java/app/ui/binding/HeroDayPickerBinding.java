/*
 * Looks up a day picker view and a text view under a ConstraintLayout root and holds them, with
 * the root, in final fields. bind casts the root, then searches for the picker and then the text.
 * It throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.HeroSettingsDayPickerView;

import strings.StringLookup;

public final class HeroDayPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The cast root, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final HeroSettingsDayPickerView dayPicker;

    @NonNull
    public final EufemiaTextView text;

    private HeroDayPickerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout layout,
                                 @NonNull HeroSettingsDayPickerView dayPicker,
                                 @NonNull EufemiaTextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.dayPicker = dayPicker;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeroDayPickerBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the message below names whichever of the two children
        // was missing.
        int id;
        missingId:
        {
            // Casting first means a root that is not a ConstraintLayout fails with
            // ClassCastException before any child is checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            id = ViewIds.heroDayPicker;
            HeroSettingsDayPickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker != null) {
                id = ViewIds.heroDayPickerText;
                EufemiaTextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    return new HeroDayPickerBinding((ConstraintLayout) rootView, layout, dayPicker,
                            text);
                }
            }
        }
        // If the picker exists but the text does not, id is ViewIds.heroDayPickerText here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12290).concat(missingId));
    }
}
