/*
 * Binds a ConstraintLayout root holding three ImageViews and a description EufemiaTextView,
 * exposing the root again as container. bind casts the root and looks up the four children in a
 * fixed order. It returns the binding only when every one is found; otherwise it throws a
 * NullPointerException that names the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ThreeImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final EufemiaTextView text;

    private ThreeImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                                  @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                  @NonNull ImageView thirdImage, @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeImageTextBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a root of the wrong type fails with ClassCastException
        // even if all children exist.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // The order is first, second and third icon, then the description. With the first two
        // icons found and the third missing, control skips to the throw with id equal to the third
        // icon ID.
        int id = ViewIds.firstIcon;
        ImageView first = ViewBindings.findChildViewById(rootView, id);
        if (first != null) {
            id = ViewIds.secondIcon;
            ImageView second = ViewBindings.findChildViewById(rootView, id);
            if (second != null) {
                id = ViewIds.thirdIcon;
                ImageView third = ViewBindings.findChildViewById(rootView, id);
                if (third != null) {
                    id = ViewIds.descriptionText;
                    EufemiaTextView txt = ViewBindings.findChildViewById(rootView, id);
                    if (txt != null) {
                        return new ThreeImageTextBinding((ConstraintLayout) rootView, container, first, second, third, txt);
                    }
                }
            }
        }
        // Only the null branches reach here, so id always names a view that was searched for and
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13679).concat(missingId));
    }
}
