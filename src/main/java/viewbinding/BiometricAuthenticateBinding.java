/*
 * Holds the biometric screen's three views under one root: a logo, an icon and a message text.
 * Inflation never attaches through the inflater, and bind does every lookup, so an id change
 * touches bind alone.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.R;

/**
 * The views of layout biometric_authenticate.
 */
public final class BiometricAuthenticateBinding implements ViewBinding {
    private final View root;
    public final ImageView logo;
    public final ImageView icon;
    public final EufemiaTextView message;

    private BiometricAuthenticateBinding(View root, ImageView logo, ImageView icon, EufemiaTextView message) {
        this.root = root;
        this.logo = logo;
        this.icon = icon;
        this.message = message;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BiometricAuthenticateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BiometricAuthenticateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the inflated root and not the parent. Attaching, when asked
        // for, follows on the next line.
        View root = inflater.inflate(R.layout.biometric_authenticate, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BiometricAuthenticateBinding bind(View root) {
        // Views are paired with fields by argument position: bank_logo goes to logo,
        // biometric_icon to icon and biometric_message to message.
        return new BiometricAuthenticateBinding(root,
                Views.<ImageView>find(root, R.id.bank_logo),
                Views.<ImageView>find(root, R.id.biometric_icon),
                Views.<EufemiaTextView>find(root, R.id.biometric_message));
    }
}
