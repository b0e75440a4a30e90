/*
 * Binds a LinearLayout panel with a circular progress view and title, subtitle and value texts.
 * bind checks them in that order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.CircularProgressView;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ProgressPanelBinding implements ViewBinding {
    /**
     * The root itself, because bind passes the same LinearLayout for rootLayout and contentLayout.
     */
    public final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    public final CircularProgressView progressView;
    public final EufemiaTextView subtitleText;
    public final EufemiaTextView titleText;
    public final EufemiaTextView valueText;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    private ProgressPanelBinding(LinearLayout linearLayout, LinearLayout linearLayout2, CircularProgressView circularProgressView, EufemiaTextView eufemiaTextView, EufemiaTextView eufemiaTextView2, EufemiaTextView eufemiaTextView3) {
        this.rootLayout = linearLayout;
        this.contentLayout = linearLayout2;
        this.progressView = circularProgressView;
        this.titleText = eufemiaTextView;
        this.subtitleText = eufemiaTextView2;
        this.valueText = eufemiaTextView3;
    }

    public static ProgressPanelBinding bind(View view) {
        // The cast precedes every lookup, so a root of another type fails with ClassCastException
        // before any missing child is reported.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = ViewIds.progressView;
        CircularProgressView circularProgressView = (CircularProgressView) ViewBindings.findChildViewById(view, i);
        if (circularProgressView != null) {
            int i2 = ViewIds.titleText;
            EufemiaTextView eufemiaTextView = (EufemiaTextView) ViewBindings.findChildViewById(view, i2);
            if (eufemiaTextView != null) {
                int i3 = ViewIds.subtitleText;
                EufemiaTextView eufemiaTextView2 = (EufemiaTextView) ViewBindings.findChildViewById(view, i3);
                if (eufemiaTextView2 != null) {
                    // i is reused for the value id, so a missing value text reaches the throw at
                    // the end of the subtitle branch with i naming it.
                    i = ViewIds.valueText;
                    EufemiaTextView eufemiaTextView3 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                    if (eufemiaTextView3 != null) {
                        return new ProgressPanelBinding(linearLayout, linearLayout, circularProgressView, eufemiaTextView, eufemiaTextView2, eufemiaTextView3);
                    }
                } else {
                    // A missing subtitle sets i to its id and shares the same throw as a missing
                    // value text.
                    i = i3;
                }
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException(StringLookup.get(10868).concat(resourceName));
            }
            // A missing title is reported through i2 directly, because i still holds the progress
            // view's id here.
            String resourceName2 = view.getResources().getResourceName(i2);
            throw new NullPointerException(StringLookup.get(10868).concat(resourceName2));
        }
        // Reached only when the progress view is missing.
        String resourceName3 = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(10868).concat(resourceName3));
    }
}
