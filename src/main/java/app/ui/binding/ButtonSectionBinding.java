/*
 * Binds a ConstraintLayout root that holds a primary EufemiaButton and an included section, which
 * is bound in turn by TwoImageTextBinding3.bind and kept as a nested binding field. bind looks the
 * views up in a fixed order and either returns a complete binding or throws. getRoot and container
 * hand back the same root object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ButtonSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EufemiaButton button;

    @NonNull
    public final TwoImageTextBinding3 section;

    /**
     * Same object as root, because the constructor receives rootView twice.
     */
    @NonNull
    public final ConstraintLayout container;

    private ButtonSectionBinding(@NonNull ConstraintLayout rootView, @NonNull EufemiaButton btn,
                                 @NonNull TwoImageTextBinding3 section, @NonNull ConstraintLayout container) {
        this.root = rootView;
        this.button = btn;
        this.section = section;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonSectionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the shared throw below it holds the ID of the
        // first view not found. For example, a found button with a missing section reports the
        // section ID.
        int id = ViewIds.primaryButton;
        EufemiaButton btn = ViewBindings.findChildViewById(rootView, id);
        if (btn != null) {
            id = ViewIds.contentSection;
            View sectionView = ViewBindings.findChildViewById(rootView, id);
            if (sectionView != null) {
                // If the section lacks one of its own children, the nested bind throws its own
                // exception rather than the one below.
                TwoImageTextBinding3 section = TwoImageTextBinding3.bind(sectionView);
                return new ButtonSectionBinding((ConstraintLayout) rootView, btn, section,
                        (ConstraintLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(7074).concat(missingId));
    }
}
