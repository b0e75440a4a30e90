/*
 * Gives a screen the six child views of layout pin_auth as final fields, set once by bind. The
 * one-argument inflate is the three-argument one with a null parent and no attach; both end in
 * bind, so every field is non-null once a binding exists.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaPin;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.R;

/**
 * The views of layout pin_auth.
 */
public final class PinAuthScreenBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot.
     */
    private final View root;
    public final ImageView illustration;
    public final EufemiaTextView description;
    public final EufemiaPin pinInput;
    public final EufemiaTextView messageText;
    public final EufemiaButton actionButton;
    public final EufemiaButton alternativeLoginButton;

    private PinAuthScreenBinding(View root, ImageView illustration, EufemiaTextView description, EufemiaPin pinInput, EufemiaTextView messageText, EufemiaButton actionButton, EufemiaButton alternativeLoginButton) {
        this.root = root;
        this.illustration = illustration;
        this.description = description;
        this.pinInput = pinInput;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.alternativeLoginButton = alternativeLoginButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PinAuthScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinAuthScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is a separate addView, so the inflater never adds the root itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pin_auth, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PinAuthScreenBinding bind(View root) {
        // The two EufemiaTextView and the two EufemiaButton lookups share types, so each id must
        // stay in constructor order; a missing id throws with its resource name, a view of the
        // wrong class with ClassCastException.
        return new PinAuthScreenBinding(root,
                Views.<ImageView>find(root, R.id.pin_illustration),
                Views.<EufemiaTextView>find(root, R.id.pin_description),
                Views.<EufemiaPin>find(root, R.id.pin_input),
                Views.<EufemiaTextView>find(root, R.id.pin_message_text),
                Views.<EufemiaButton>find(root, R.id.pin_action_button),
                Views.<EufemiaButton>find(root, R.id.alternative_login_button));
    }
}
