/*
 * Binds a layout whose root is itself the text view, so rootView and textView are the same object.
 */
package binding;

import android.view.View;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class TextViewBinding implements androidx.viewbinding.ViewBinding {
    private final EufemiaTextView rootView;
    public final EufemiaTextView textView;

    private TextViewBinding(EufemiaTextView rootView, EufemiaTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static TextViewBinding bind(View rootView) {
        // A null root throws with the looked-up message; a root of another type throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException(StringLookup.get(9576));
        }
        EufemiaTextView textView = (EufemiaTextView) rootView;
        return new TextViewBinding(textView, textView);
    }

    @Override
    public EufemiaTextView getRoot() {
        return rootView;
    }
}
