/*
 * Gives a screen the five child views of layout fragment_pin_input_confirm as final fields. The
 * inflate overloads build the view tree and pass it to bind, the only place the fields get their
 * values.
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
 * The views of layout fragment_pin_input_confirm.
 */
public final class PinInputScreenBinding implements ViewBinding {
    private final View root;
    public final ImageView illustration;
    public final EufemiaTextView inputDescription;
    /**
     * Found by id pin_input, the same id the pin_auth binding uses; lookups stay within each
     * binding's own root.
     */
    public final EufemiaPin pinInput;
    public final EufemiaTextView errorText;
    public final EufemiaButton confirmButton;

    private PinInputScreenBinding(View root, ImageView illustration, EufemiaTextView inputDescription, EufemiaPin pinInput, EufemiaTextView errorText, EufemiaButton confirmButton) {
        this.root = root;
        this.illustration = illustration;
        this.inputDescription = inputDescription;
        this.pinInput = pinInput;
        this.errorText = errorText;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PinInputScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinInputScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root joins parent only through addView, and only when attachToParent is true; a null
        // parent then throws.
        View root = inflater.inflate(R.layout.fragment_pin_input_confirm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PinInputScreenBinding bind(View root) {
        // Each argument's class is checked by the cast at its lookup; inputDescription and
        // errorText share a type and depend on order alone.
        return new PinInputScreenBinding(root,
                Views.<ImageView>find(root, R.id.pin_illustration),
                Views.<EufemiaTextView>find(root, R.id.input_description),
                Views.<EufemiaPin>find(root, R.id.pin_input),
                Views.<EufemiaTextView>find(root, R.id.error_text),
                Views.<EufemiaButton>find(root, R.id.confirm_button));
    }
}
