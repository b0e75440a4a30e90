/*
 * Holds the views of the mobile-number form: an icon, title and description texts, the number
 * prefix, the phone input, an error text and a submit button. Both inflate methods end in bind,
 * which looks up each child by id and stores it in a public field. Changing an id in the layout
 * therefore means changing only bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.R;

/**
 * The views of layout bank_id_mobile_phone.
 */
public final class BankIdMobilePhoneBinding implements ViewBinding {
    /**
     * The inflated layout's top view, which getRoot returns.
     */
    private final View root;
    public final ImageView iconView;
    public final EufemiaTextView titleText;
    public final EufemiaTextView descriptionText;
    public final EufemiaTextView numberPrefixText;
    public final EufemiaEditText phoneInput;
    public final EufemiaTextView errorMsg;
    public final EufemiaButton submitButton;

    private BankIdMobilePhoneBinding(View root, ImageView iconView, EufemiaTextView titleText, EufemiaTextView descriptionText, EufemiaTextView numberPrefixText, EufemiaEditText phoneInput, EufemiaTextView errorMsg, EufemiaButton submitButton) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.numberPrefixText = numberPrefixText;
        this.phoneInput = phoneInput;
        this.errorMsg = errorMsg;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    public static BankIdMobilePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BankIdMobilePhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false here makes inflate return the layout's own root rather than the parent, even
        // when attachToParent is true. The parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.bank_id_mobile_phone, parent, false);
        // When attachToParent is true, the root is attached by hand after inflation, and bind then
        // gets that same root.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static BankIdMobilePhoneBinding bind(View root) {
        // The ids don't match the field names: icon_view fills iconView, form_title_text fills
        // titleText and phone_input fills phoneInput. Each type is named in angle brackets for
        // Views.find.
        return new BankIdMobilePhoneBinding(root,
                Views.<ImageView>find(root, R.id.icon_view),
                Views.<EufemiaTextView>find(root, R.id.form_title_text),
                Views.<EufemiaTextView>find(root, R.id.description_text),
                Views.<EufemiaTextView>find(root, R.id.number_prefix_text),
                Views.<EufemiaEditText>find(root, R.id.phone_input),
                Views.<EufemiaTextView>find(root, R.id.error_msg),
                Views.<EufemiaButton>find(root, R.id.submit_button));
    }
}
