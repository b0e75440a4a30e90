/*
 * Gives a screen the five child views of layout onboarding_complete as final fields. inflate
 * builds the view tree and hands it to bind, which resolves each child inside the root once; after
 * that a caller only reads the fields.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.R;

/**
 * The views of layout onboarding_complete.
 */
public final class HeaderBinding implements ViewBinding {
    private final View root;
    /**
     * Its partner onTopOfConfettiImage has the same type, so their ids in bind are told apart only
     * by position.
     */
    public final ImageView confettiImage;
    public final ImageView onTopOfConfettiImage;
    public final EufemiaTextView titleText;
    public final EufemiaTextView descriptionText;
    public final EufemiaButton continueButton;

    private HeaderBinding(View root, ImageView confettiImage, ImageView onTopOfConfettiImage, EufemiaTextView titleText, EufemiaTextView descriptionText, EufemiaButton continueButton) {
        this.root = root;
        this.confettiImage = confettiImage;
        this.onTopOfConfettiImage = onTopOfConfettiImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.continueButton = continueButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; attachment is a separate addView, which
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.onboarding_complete, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static HeaderBinding bind(View root) {
        // Views.find throws on a missing id, naming it, so an incomplete layout fails here.
        return new HeaderBinding(root,
                Views.<ImageView>find(root, R.id.confetti_image),
                Views.<ImageView>find(root, R.id.on_top_of_confetti_image),
                Views.<EufemiaTextView>find(root, R.id.onboarding_title_text),
                Views.<EufemiaTextView>find(root, R.id.onboarding_description_text),
                Views.<EufemiaButton>find(root, R.id.onboarding_continue_button));
    }
}
