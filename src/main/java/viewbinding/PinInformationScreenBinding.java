/*
 * Gives a screen the seven child views of layout fragment_pin_information as final fields: an
 * illustration, two title and description pairs, and two buttons. bind finds each once inside the
 * root, so a layout missing any of them fails when the binding is made.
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
 * The views of layout fragment_pin_information.
 */
public final class PinInformationScreenBinding implements ViewBinding {
    private final View root;
    public final ImageView pinIllustration;
    /**
     * defaultTitle, defaultDescription, noteTitle and noteDescription share one type, so only
     * their order in bind ties each to its id.
     */
    public final EufemiaTextView defaultTitle;
    public final EufemiaTextView defaultDescription;
    public final EufemiaTextView noteTitle;
    public final EufemiaTextView noteDescription;
    public final EufemiaButton createButton;
    public final EufemiaButton laterButton;

    private PinInformationScreenBinding(View root, ImageView pinIllustration, EufemiaTextView defaultTitle, EufemiaTextView defaultDescription, EufemiaTextView noteTitle, EufemiaTextView noteDescription, EufemiaButton createButton, EufemiaButton laterButton) {
        this.root = root;
        this.pinIllustration = pinIllustration;
        this.defaultTitle = defaultTitle;
        this.defaultDescription = defaultDescription;
        this.noteTitle = noteTitle;
        this.noteDescription = noteDescription;
        this.createButton = createButton;
        this.laterButton = laterButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PinInformationScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinInformationScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the root is added only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_pin_information, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PinInformationScreenBinding bind(View root) {
        // pin_illustration is also looked up by the other PIN bindings; each search stays inside
        // its own root, so the shared id does not clash. A missing view throws
        // NullPointerException with its resource name.
        return new PinInformationScreenBinding(root,
                Views.<ImageView>find(root, R.id.pin_illustration),
                Views.<EufemiaTextView>find(root, R.id.default_title),
                Views.<EufemiaTextView>find(root, R.id.default_description),
                Views.<EufemiaTextView>find(root, R.id.note_title),
                Views.<EufemiaTextView>find(root, R.id.note_description),
                Views.<EufemiaButton>find(root, R.id.create_button),
                Views.<EufemiaButton>find(root, R.id.later_button));
    }
}
