/*
 * Gives one list row of layout login_item its title, description and icon views as final fields,
 * found once in bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.R;

/**
 * One row of the login chooser list (layout login_item).
 */
public final class LoginItemBinding implements ViewBinding {
    private final View root;
    public final EufemiaTextView tvTitle;
    public final EufemiaTextView tvDescription;
    public final AppCompatImageView ivIcon;

    private LoginItemBinding(View root, EufemiaTextView tvTitle, EufemiaTextView tvDescription, AppCompatImageView ivIcon) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivIcon = ivIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoginItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only shapes the root's layout params and the caller
        // must add the row itself; true adds it at once through addView.
        View root = inflater.inflate(R.layout.login_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LoginItemBinding bind(View root) {
        // The two EufemiaTextView lookups are matched to tvTitle and tvDescription by position; a
        // missing id throws from Views.find.
        return new LoginItemBinding(root, Views.<EufemiaTextView>find(root, R.id.tv_title),
                Views.<EufemiaTextView>find(root, R.id.tv_description),
                Views.<AppCompatImageView>find(root, R.id.iv_icon));
    }
}
