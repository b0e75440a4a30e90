/*
 * Binds a card layout whose root is a MaterialCardView holding a button, an icon, and title and
 * subtitle texts. bind checks the four children in a fixed order, stops at the first null and
 * throws, so an instance always has every field set. The root cast happens only once all four are
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class CardActionBinding2 implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final EufemiaButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EufemiaTextView titleText;

    @NonNull
    public final EufemiaTextView subtitleText;

    private CardActionBinding2(@NonNull MaterialCardView root, @NonNull EufemiaButton btn, @NonNull ImageView icon,
                               @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText) {
        this.root = root;
        this.button = btn;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardActionBinding2 bind(@NonNull View rootView) {
        // Each nested check reassigns id first. If, for example, the button and icon are present
        // but the title is not, control drops to the throw with id equal to the title ID.
        int id = ViewIds.cardButton;
        EufemiaButton btn = ViewBindings.findChildViewById(rootView, id);
        if (btn != null) {
            id = ViewIds.cardIcon;
            // If a view with this ID exists but is of another class, the generic result is cast on
            // assignment and throws ClassCastException instead of returning null.
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img != null) {
                id = ViewIds.titleText;
                EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ViewIds.subtitleText;
                    EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        return new CardActionBinding2((MaterialCardView) rootView, btn, img, title, subtitle);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name string, which is appended to
        // the looked-up message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13689).concat(missingId));
    }
}
