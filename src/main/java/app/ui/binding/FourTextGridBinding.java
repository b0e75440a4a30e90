/*
 * Binds a ConstraintLayout root that holds two images, two column layouts and four text views.
 * Each child is checked in a fixed order, and bind fails on the first one that is absent. The root
 * is stored twice, as the private root returned by getRoot and as the public container field, so
 * both name the same view. Children are searched for only below the root, so ids shared with other
 * layouts do not clash here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class FourTextGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Same object as root; only the public handle differs.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Holds the view found by the headerImage id, while secondImage holds the one found by the
     * leadingImage id.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * leftColumn and rightColumn hold the LinearLayouts found by the leftColumn and rightColumn
     * ids.
     */
    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final EufemiaTextView firstText;

    @NonNull
    public final EufemiaTextView secondText;

    @NonNull
    public final EufemiaTextView thirdText;

    @NonNull
    public final EufemiaTextView fourthText;

    private FourTextGridBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull LinearLayout leftColumn,
            @NonNull LinearLayout rightColumn,
            @NonNull EufemiaTextView firstText,
            @NonNull EufemiaTextView secondText,
            @NonNull EufemiaTextView thirdText,
            @NonNull EufemiaTextView fourthText) {
        this.root = root;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FourTextGridBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with a
        // ClassCastException even when every child exists.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // the id that failed and the error names exactly that view. For example, if both images
        // and leftColumn are found but rightColumn is not, control falls out of the nesting with
        // id equal to ViewIds.rightColumn.
        int id = ViewIds.headerImage;
        ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
        if (headerImage != null) {
            id = ViewIds.leadingImage;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage != null) {
                id = ViewIds.leftColumn;
                LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
                if (leftColumn != null) {
                    id = ViewIds.rightColumn;
                    LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
                    if (rightColumn != null) {
                        id = ViewIds.firstGridText;
                        EufemiaTextView firstGridText = ViewBindings.findChildViewById(rootView, id);
                        if (firstGridText != null) {
                            id = ViewIds.secondGridText;
                            EufemiaTextView secondGridText = ViewBindings.findChildViewById(rootView, id);
                            if (secondGridText != null) {
                                id = ViewIds.thirdGridText;
                                EufemiaTextView thirdGridText = ViewBindings.findChildViewById(rootView, id);
                                if (thirdGridText != null) {
                                    id = ViewIds.fourthGridText;
                                    EufemiaTextView fourthGridText = ViewBindings.findChildViewById(rootView, id);
                                    if (fourthGridText != null) {
                                        // Reached only when all eight lookups succeed; the root is
                                        // passed as both root and container.
                                        return new FourTextGridBinding(container, container, headerImage, leadingImage, leftColumn, rightColumn, firstGridText, secondGridText, thirdGridText, fourthGridText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed check falls through to here. getResourceName turns the last assigned id
        // into its resource name, which is appended to a looked-up prefix to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(12610).concat(missingId));
    }

}
