/*
 * Binds a shimmer container and four placeholder views whose root is a CardView. bind looks up the
 * shimmer layout first and then the four placeholders in a fixed order. The root is cast only
 * after all five children are found. The first missing child is named in a NullPointerException,
 * so a partly matching layout never produces a holder.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class ShimmerCardBinding implements ViewBinding {
    /**
     * Typed as CardView, so the bound root must be a CardView or bind throws ClassCastException.
     */
    @NonNull private final CardView root;

    @NonNull public final ShimmerLayout shimmerLayout;
    /**
     * Filled from placeholder_serviceprovider_logo; the three fields after it come from
     * placeholder_first_account_title, placeholder_first_account_amount and
     * placeholder_second_account_amount, in that order.
     */
    @NonNull public final View firstPlaceholder;
    @NonNull public final View secondPlaceholder;
    @NonNull public final View thirdPlaceholder;
    @NonNull public final View fourthPlaceholder;

    private ShimmerCardBinding(@NonNull CardView root, @NonNull ShimmerLayout shimmerLayout, @NonNull View firstPlaceholder, @NonNull View secondPlaceholder, @NonNull View thirdPlaceholder, @NonNull View fourthPlaceholder) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.thirdPlaceholder = thirdPlaceholder;
        this.fourthPlaceholder = fourthPlaceholder;
    }

    @NonNull
    public static ShimmerCardBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup; if the shimmer layout and the first two placeholders
        // exist but placeholder_first_account_amount does not, the error names that id.
        int id;
        id = ViewIds.shimmer_layout_card_shimmer;
        ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerLayout != null) {
            id = ViewIds.placeholder_serviceprovider_logo;
            // The placeholders are kept as plain View with no cast, so any view type with these
            // ids is accepted.
            View firstPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (firstPlaceholder != null) {
                id = ViewIds.placeholder_first_account_title;
                View secondPlaceholder = ViewBindings.findChildViewById(rootView, id);
                if (secondPlaceholder != null) {
                    id = ViewIds.placeholder_first_account_amount;
                    View thirdPlaceholder = ViewBindings.findChildViewById(rootView, id);
                    if (thirdPlaceholder != null) {
                        id = ViewIds.placeholder_second_account_amount;
                        View fourthPlaceholder = ViewBindings.findChildViewById(rootView, id);
                        if (fourthPlaceholder != null) {
                            return new ShimmerCardBinding((CardView) rootView, shimmerLayout, firstPlaceholder, secondPlaceholder, thirdPlaceholder, fourthPlaceholder);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown id, which would
        // replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(11226).concat(missingId));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
