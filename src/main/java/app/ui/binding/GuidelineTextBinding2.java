/*
 * Gives typed access to a ConstraintLayout holding a guideline, four text views and a plain view.
 * bind casts the root first, then looks the six children up in a fixed order. It passes the root
 * twice to the private constructor, so root and layout refer to the same object, and getRoot
 * returns it. The first child not found ends the chain in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class GuidelineTextBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout layout;

    public final Guideline guideline;

    public final EufemiaTextView firstText;

    public final EufemiaTextView secondText;

    public final EufemiaTextView thirdText;

    public final EufemiaTextView fourthText;

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast of their own.
     */
    public final View plainView;

    private GuidelineTextBinding2(ConstraintLayout root, ConstraintLayout layout, Guideline guideline, EufemiaTextView firstText, EufemiaTextView secondText, EufemiaTextView thirdText, EufemiaTextView fourthText, View plainView) {
        this.root = root;
        this.layout = layout;
        this.guideline = guideline;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.plainView = plainView;
    }

    public static GuidelineTextBinding2 bind(View view) {
        // Unlike in the lookups, the cast happens before any child is searched. A root of the
        // wrong type therefore fails with ClassCastException even when every child is present.
        ConstraintLayout layout = (ConstraintLayout)view;
        int id = ViewIds.guideline;
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if(guideline != null) {
            id = ViewIds.guidelineFirstText;
            EufemiaTextView firstText = ViewBindings.findChildViewById(view, id);
            if(firstText != null) {
                id = ViewIds.guidelineSecondText;
                EufemiaTextView secondText = ViewBindings.findChildViewById(view, id);
                if(secondText != null) {
                    id = ViewIds.guidelineThirdText;
                    EufemiaTextView thirdText = ViewBindings.findChildViewById(view, id);
                    if(thirdText != null) {
                        id = ViewIds.guidelineFourthText;
                        EufemiaTextView fourthText = ViewBindings.findChildViewById(view, id);
                        if(fourthText != null) {
                            // ViewIds.plainView is also looked up by ProfileHeaderBinding2, so
                            // both layouts need a view with this id for their binds to succeed.
                            id = ViewIds.plainView;
                            View plainView = ViewBindings.findChildViewById(view, id);
                            if(plainView != null) {
                                return new GuidelineTextBinding2(layout, layout, guideline, firstText, secondText, thirdText, fourthText, plainView);
                            }
                        }
                    }
                }
            }
        }

        // The message ends with the resource name of whichever id was last assigned, which is the
        // first child that came back null.
        throw new NullPointerException(StringLookup.get(14390).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
