/*
 * Binds a summary panel whose ConstraintLayout root holds a button, a frame, two images and four
 * text views. bind finds the button, casts the root into layout, then searches the other seven
 * children in order. root and layout end up as the same object, and getRoot returns it. Any
 * missing child ends the chain with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class SummaryPanelBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final EufemiaButton button;

    /**
     * Same object as root, because bind casts the view it was given instead of looking up a child.
     */
    public final ConstraintLayout layout;

    public final FrameLayout frame;

    public final ImageView mainImage;

    public final ImageView panelImage;

    public final EufemiaTextView firstText;

    public final EufemiaTextView secondText;

    public final EufemiaTextView thirdText;

    public final EufemiaTextView fourthText;

    private SummaryPanelBinding(ConstraintLayout root, EufemiaButton button, ConstraintLayout layout, FrameLayout frame, ImageView mainImage, ImageView panelImage, EufemiaTextView firstText, EufemiaTextView secondText, EufemiaTextView thirdText, EufemiaTextView fourthText) {
        this.root = root;
        this.button = button;
        this.layout = layout;
        this.frame = frame;
        this.mainImage = mainImage;
        this.panelImage = panelImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static SummaryPanelBinding bind(View view) {
        // id is reassigned before each lookup, so it always names the search in progress. With
        // only the fourth text missing, seven lookups pass and the message ends with the resource
        // name of ViewIds.summaryPanelFourthText.
        int id = ViewIds.summaryPanelButton;
        EufemiaButton button = ViewBindings.findChildViewById(view, id);
        if(button != null) {
            // The cast waits until the button is found. A root of another type then throws
            // ClassCastException rather than the NullPointerException below, so an absent button
            // is still reported as such even when the root type is wrong.
            ConstraintLayout layout = (ConstraintLayout)view;
            id = ViewIds.summaryPanelFrame;
            FrameLayout frame = ViewBindings.findChildViewById(view, id);
            if(frame != null) {
                // ViewIds.mainImage is shared with ProfileHeaderBinding2, so that id has to stay
                // on an ImageView in both layouts for both binds to succeed.
                id = ViewIds.mainImage;
                ImageView mainImage = ViewBindings.findChildViewById(view, id);
                if(mainImage != null) {
                    id = ViewIds.summaryPanelImage;
                    ImageView panelImage = ViewBindings.findChildViewById(view, id);
                    if(panelImage != null) {
                        id = ViewIds.summaryPanelFirstText;
                        EufemiaTextView firstText = ViewBindings.findChildViewById(view, id);
                        if(firstText != null) {
                            id = ViewIds.summaryPanelSecondText;
                            EufemiaTextView secondText = ViewBindings.findChildViewById(view, id);
                            if(secondText != null) {
                                id = ViewIds.summaryPanelThirdText;
                                EufemiaTextView thirdText = ViewBindings.findChildViewById(view, id);
                                if(thirdText != null) {
                                    id = ViewIds.summaryPanelFourthText;
                                    EufemiaTextView fourthText = ViewBindings.findChildViewById(view, id);
                                    if(fourthText != null) {
                                        return new SummaryPanelBinding(((ConstraintLayout)view), button, layout, frame, mainImage, panelImage, firstText, secondText, thirdText, fourthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message joins the looked-up text with the resource name of the failing id.
        throw new NullPointerException(StringLookup.get(14750).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
