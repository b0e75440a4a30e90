/*
 * Binds a CardView that contains a nested content layout and an image. bind delegates the content
 * to ImageButtonBinding.bind and throws a NullPointerException naming the first child that is
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CardBinding implements ViewBinding {
    public final ImageButtonBinding contentBinding;
    public final ImageView imageView;
    /**
     * The same object as rootView, because bind passes the card for both fields.
     */
    public final CardView cardView;
    private final CardView rootView;

    @Override
    public CardView getRoot() {
        return rootView;
    }

    private CardBinding(CardView cardView, ImageButtonBinding imageButtonBinding, ImageView imageView, CardView cardView2) {
        this.rootView = cardView;
        this.contentBinding = imageButtonBinding;
        this.imageView = imageView;
        this.cardView = cardView2;
    }

    public static CardBinding bind(View view) {
        int i = ViewIds.contentBinding;
        View contentView = ViewBindings.findChildViewById(view, i);
        if (contentView != null) {
            // The nested binding is built before the image is checked, so it exists even when the
            // image lookup then fails.
            ImageButtonBinding imageButtonBinding = ImageButtonBinding.bind(contentView);
            int i2 = ViewIds.cardImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView != null) {
                // The cast to CardView happens only once both children exist.
                return new CardBinding((CardView) view, imageButtonBinding, imageView, (CardView) view);
            }
            String resourceName = view.getResources().getResourceName(i2);
            throw new NullPointerException(StringLookup.get(6786).concat(resourceName));
        }
        // For a missing content view, i still holds ViewIds.contentBinding.
        String resourceName2 = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(6786).concat(resourceName2));
    }
}
