package viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import no.mivarex.minbank.R;

/**
 * The footer of the login chooser screen: the help button, in the same root as LoginFragmentBinding.
 */
public final class LoginChooserFooterBinding implements ViewBinding {
    private final View root;
    public final Button primaryButton;

    private LoginChooserFooterBinding(View root, Button primaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoginChooserFooterBinding bind(View root) {
        return new LoginChooserFooterBinding(root, Views.<Button>find(root, R.id.footer_primary_button));
    }
}
