/*
 * Binds a layout holding a progress bar, a submit button, a message text and three separators to
 * typed fields. bind looks up the six children in order under a ConstraintLayout root and either
 * returns the holder or throws naming the first id it could not find; getRoot returns that root.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class ProgressButtonBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final EufemiaButton submitButton;
    public final EufemiaTextView messageView;
    public final View separatorTop;
    public final View separatorMiddle;
    public final View separatorBottom;

    private ProgressButtonBinding(ConstraintLayout rootView, ProgressBar progressBar, EufemiaButton submitButton,
            EufemiaTextView messageView, View separatorTop, View separatorMiddle, View separatorBottom) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.messageView = messageView;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
    }

    public static ProgressButtonBinding bind(View rootView) {
        // Assigning id ahead of each lookup keeps the failing id available to the error path.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ViewIds.submitButton;
            EufemiaButton submitButton = (EufemiaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                // Field names differ from the ids here: messageView is found under
                // ViewIds.titleText and separatorTop under ViewIds.divider, the same ids
                // LoginHeaderBinding uses for its title and divider.
                id = ViewIds.titleText;
                EufemiaTextView messageView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (messageView != null) {
                    id = ViewIds.divider;
                    // The three separators are plain Views with no cast, so any view type at those
                    // ids is accepted.
                    View separatorTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (separatorTop != null) {
                        id = ViewIds.middleSeparator;
                        View separatorMiddle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (separatorMiddle != null) {
                            id = ViewIds.bottomSeparator;
                            View separatorBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (separatorBottom != null) {
                                // The root cast comes only after all six children were found.
                                return new ProgressButtonBinding((ConstraintLayout) rootView, progressBar,
                                        submitButton, messageView, separatorTop, separatorMiddle, separatorBottom);
                            }
                        }
                    }
                }
            }
        }
        // For example, with a layout that lacks the middle separator, id is
        // ViewIds.middleSeparator here and the bottom separator was never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(9587).concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
