/*
 * Gives a screen the five child views of layout obne_za as final fields: an image, a title, a text
 * input, an error text and a button. Both inflate overloads end in bind, which finds each child
 * once.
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
 * The views of layout obne_za.
 */
public final class ObneZaBinding implements ViewBinding {
    private final View root;
    public final ImageView illustration;
    public final EufemiaTextView title;
    public final EufemiaEditText input;
    public final EufemiaTextView errorText;
    public final EufemiaButton continueButton;

    private ObneZaBinding(View root, ImageView illustration, EufemiaTextView title, EufemiaEditText input, EufemiaTextView errorText, EufemiaButton continueButton) {
        this.root = root;
        this.illustration = illustration;
        this.title = title;
        this.input = input;
        this.errorText = errorText;
        this.continueButton = continueButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ObneZaBinding inflate(LayoutInflater inflater) {
        // No parent: the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    public static ObneZaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so with attachToParent true a null parent throws there;
        // with false the parent only supplies layout params.
        View root = inflater.inflate(R.layout.obne_za, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ObneZaBinding bind(View root) {
        // title and error_text are both EufemiaTextView, so their order here must match the
        // constructor; any missing id throws NullPointerException naming it, before the binding
        // exists.
        return new ObneZaBinding(root,
                Views.<ImageView>find(root, R.id.illustration),
                Views.<EufemiaTextView>find(root, R.id.title),
                Views.<EufemiaEditText>find(root, R.id.input),
                Views.<EufemiaTextView>find(root, R.id.error_text),
                Views.<EufemiaButton>find(root, R.id.continue_button));
    }
}
