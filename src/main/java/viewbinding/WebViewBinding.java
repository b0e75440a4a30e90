/*
 * Inflates or binds the web_view layout and exposes its platform WebView. inflate and
 * inflateAttached both end in bind, which throws a NullPointerException with
 * StringLookup.get(4963) plus the resource name when the web_view child is missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.screens.LayoutIds;
import identity.errors.NavActionIds;

import strings.StringLookup;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding
{
    private final ConstraintLayout root;
    public final WebView webView;

    private WebViewBinding(ConstraintLayout root, WebView webView)
    {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater)
    {
        return inflateAttached(inflater, null, false);
    }

    public static WebViewBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false, so the returned view is the layout root that bind casts to
        // ConstraintLayout. Attaching is left to addView when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static WebViewBinding bind(View rootView)
    {
        WebView webView =
                (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.web_view);

        if (webView == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.web_view);
            throw new NullPointerException(StringLookup.get(4963).concat(missingId));
        }

        return new WebViewBinding((ConstraintLayout) rootView, webView);
    }
}
