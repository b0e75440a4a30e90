/*
 * Gives the login chooser screen the seven child views of layout fragment_login_chooser as final
 * fields. It has only the three-argument inflate, so a caller always names a parent, or passes
 * null with attach false.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import no.mivarex.minbank.R;

/**
 * The views of the login chooser screen (layout fragment_login_chooser).
 */
public final class LoginFragmentBinding implements ViewBinding {
    private final View root;
    public final ImageView logoView;
    public final TextView infoView;
    public final TextView messageView;
    public final TextView tvUserName;
    public final Button bChangeUser;
    public final CheckBox rememberCheckbox;
    public final RecyclerView recyclerView;

    private LoginFragmentBinding(View root, ImageView logoView, TextView infoView, TextView messageView,
            TextView tvUserName, Button bChangeUser, CheckBox rememberCheckbox, RecyclerView recyclerView) {
        this.root = root;
        this.logoView = logoView;
        this.infoView = infoView;
        this.messageView = messageView;
        this.tvUserName = tvUserName;
        this.bChangeUser = bChangeUser;
        this.rememberCheckbox = rememberCheckbox;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the root joins parent only through addView, which needs
        // parent non-null.
        View root = inflater.inflate(R.layout.fragment_login_chooser, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LoginFragmentBinding bind(View root) {
        // No type arguments are written: each find's type is inferred from the constructor
        // parameter it fills, so a view of the wrong class fails with ClassCastException in this
        // call, and a missing one with the NullPointerException from Views.find. The three
        // TextView lookups are told apart only by their order.
        return new LoginFragmentBinding(root,
                Views.find(root, R.id.logo_view), Views.find(root, R.id.info_view), Views.find(root, R.id.message_view),
                Views.find(root, R.id.tv_user_name), Views.find(root, R.id.b_change_user),
                Views.find(root, R.id.remember_checkbox), Views.find(root, R.id.recycler_view));
    }

}
