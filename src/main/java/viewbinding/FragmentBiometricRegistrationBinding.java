/*
 * Gives a screen the five child views of layout biometric_registration as final fields, set once
 * in bind and never reassigned. The one-argument inflate passes a null parent and no attachment;
 * the three-argument one inflates, optionally attaches, then binds.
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
 * The views of layout biometric_registration.
 */
public final class FragmentBiometricRegistrationBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, the view a host attaches or returns.
     */
    private final View root;
    public final ImageView icon;
    public final EufemiaTextView title;
    public final EufemiaTextView description;
    public final EufemiaButton enableButton;
    public final EufemiaButton laterButton;

    private FragmentBiometricRegistrationBinding(View root, ImageView icon, EufemiaTextView title, EufemiaTextView description, EufemiaButton enableButton, EufemiaButton laterButton) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.enableButton = enableButton;
        this.laterButton = laterButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBiometricRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBiometricRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the attach step in this
        // class, while a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.biometric_registration, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentBiometricRegistrationBinding bind(View root) {
        // A missing id throws NullPointerException with the resource name from Views.find; the two
        // buttons share a type, so enable_button and later_button are told apart only by argument
        // order.
        return new FragmentBiometricRegistrationBinding(root,
                Views.<ImageView>find(root, R.id.biometric_icon),
                Views.<EufemiaTextView>find(root, R.id.biometric_title),
                Views.<EufemiaTextView>find(root, R.id.biometric_description),
                Views.<EufemiaButton>find(root, R.id.enable_button),
                Views.<EufemiaButton>find(root, R.id.later_button));
    }
}
