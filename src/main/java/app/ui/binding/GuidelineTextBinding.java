/*
 * Looks up a guideline, an icon, a row layout and five text views under a ConstraintLayout root
 * and holds them in final fields. bind casts the root first, then searches for the eight children
 * in a fixed order, each check nested inside the last success, and returns only when all are
 * present. At the first absent child it throws a NullPointerException naming that id's resource. A
 * layout missing several children therefore reports only the earliest one in this order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class GuidelineTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, not a child; it is the same object returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Found by id among the root's children, like the other views here, even though a Guideline is
     * a ConstraintLayout helper.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout row;

    /**
     * Found under ViewIds.infoText, while the other four texts use guideline ids.
     */
    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    @NonNull
    public final EufemiaTextView textThree;

    @NonNull
    public final EufemiaTextView textFour;

    @NonNull
    public final EufemiaTextView textFive;

    private GuidelineTextBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout layout, @NonNull Guideline guideline,
                                 @NonNull ImageView icon, @NonNull LinearLayout row,
                                 @NonNull EufemiaTextView textOne,
                                 @NonNull EufemiaTextView textTwo,
                                 @NonNull EufemiaTextView textThree,
                                 @NonNull EufemiaTextView textFour,
                                 @NonNull EufemiaTextView textFive) {
        this.rootView = rootView;
        this.layout = layout;
        this.guideline = guideline;
        this.icon = icon;
        this.row = row;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineTextBinding bind(@NonNull View rootView) {
        // Records the id being searched; when a lookup fails, control falls out of the nested ifs
        // with id unchanged.
        int id;
        missingId:
        {
            // The cast happens before any lookup, so a root of the wrong type throws
            // ClassCastException even when children are missing.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ViewIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = ViewIds.guidelineIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds.guidelineRow;
                    LinearLayout row = ViewBindings.findChildViewById(rootView, id);
                    if (row != null) {
                        id = ViewIds.infoText;
                        EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
                        if (textOne != null) {
                            id = ViewIds.guidelineTextTwo;
                            EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                            if (textTwo != null) {
                                id = ViewIds.guidelineTextThree;
                                EufemiaTextView textThree = ViewBindings.findChildViewById(rootView, id);
                                if (textThree != null) {
                                    id = ViewIds.guidelineTextFour;
                                    EufemiaTextView textFour = ViewBindings.findChildViewById(rootView, id);
                                    if (textFour != null) {
                                        // Last of the eight checks; reaching the constructor means
                                        // every earlier lookup succeeded.
                                        id = ViewIds.guidelineTextFive;
                                        EufemiaTextView textFive = ViewBindings.findChildViewById(rootView, id);
                                        if (textFive != null) {

                                            return new GuidelineTextBinding((ConstraintLayout) rootView, layout,
                                                    guideline, icon, row,
                                                    textOne, textTwo, textThree, textFour, textFive);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the guideline, icon and row exist but ViewIds.infoText does not, id is
        // that id here and the message carries its resource name. getResourceName throws
        // Resources.NotFoundException for an id that is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12318).concat(missingId));
    }
}
