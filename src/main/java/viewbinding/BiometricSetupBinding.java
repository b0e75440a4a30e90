/*
 * Gives a screen the six child views of layout fragment_biometric_setup as final fields beside its
 * root. Both inflate overloads end in bind, which looks up every child once through Views.find, so
 * a layout lacking any of them fails when the binding is made, not at first use.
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
 * The views of layout fragment_biometric_setup.
 */
public final class BiometricSetupBinding implements ViewBinding {
    private final View root;
    public final ImageView icon;
    public final EufemiaTextView title;
    public final EufemiaTextView description;
    public final EufemiaTextView setupNotes;
    public final EufemiaButton setupButton;
    public final EufemiaButton laterButton;

    private BiometricSetupBinding(View root, ImageView icon, EufemiaTextView title, EufemiaTextView description, EufemiaTextView setupNotes, EufemiaButton setupButton, EufemiaButton laterButton) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.setupNotes = setupNotes;
        this.setupButton = setupButton;
        this.laterButton = laterButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BiometricSetupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BiometricSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added below only on request;
        // the parent still supplies its layout params. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_biometric_setup, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BiometricSetupBinding bind(View root) {
        // Arguments are matched to fields by position: the three EufemiaTextView lookups could be
        // swapped without a compile error, so their order must follow the constructor.
        return new BiometricSetupBinding(root,
                Views.<ImageView>find(root, R.id.biometric_icon),
                Views.<EufemiaTextView>find(root, R.id.biometric_title),
                Views.<EufemiaTextView>find(root, R.id.biometric_description),
                Views.<EufemiaTextView>find(root, R.id.setup_notes),
                Views.<EufemiaButton>find(root, R.id.setup_button),
                Views.<EufemiaButton>find(root, R.id.later_button));
    }
}
