/*
 * Binds a ConstraintLayout root that holds a guideline, an image, a switch and two text views,
 * checked in that order. The first absent child ends bind with a NullPointerException. Root and
 * container are one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class SwitchGuidelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline guideline;

    /**
     * Found by the thumbnailImage id.
     */
    @NonNull
    public final ImageView image;

    /**
     * Found by the optionSwitch id.
     */
    @NonNull
    public final EufemiaSwitch toggle;

    /**
     * firstText and secondText hold the views found by the subtitleText and captionText ids; the
     * titleText id is not looked up here.
     */
    @NonNull
    public final EufemiaTextView firstText;

    @NonNull
    public final EufemiaTextView secondText;

    private SwitchGuidelineBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull Guideline guideline,
            @NonNull ImageView image, @NonNull EufemiaSwitch toggle,
            @NonNull EufemiaTextView firstText,
            @NonNull EufemiaTextView secondText) {
        this.root = root;
        this.container = container;
        this.guideline = guideline;
        this.image = image;
        this.toggle = toggle;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitchGuidelineBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of the wrong type throws a ClassCastException before any
        // child is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id is set before each lookup so that it names the missing view on failure. With the
        // switch absent, id is ViewIds.optionSwitch and neither text view is searched for.
        int id = ViewIds.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ViewIds.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage != null) {
                id = ViewIds.optionSwitch;
                EufemiaSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
                if (optionSwitch != null) {
                    id = ViewIds.subtitleText;
                    EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.captionText;
                        EufemiaTextView captionText = ViewBindings.findChildViewById(rootView, id);
                        if (captionText != null) {
                            return new SwitchGuidelineBinding(container, container, guideline, thumbnailImage, optionSwitch, subtitleText, captionText);
                        }
                    }
                }
            }
        }

        // The failing id's resource name is appended to a looked-up prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(12599).concat(missingId));
    }

}
