/*
 * Binds an already inflated view tree to typed references. bind looks up eight children by id, in
 * field order, and passes them with the root to the private constructor. The first id not found
 * ends the call with a NullPointerException whose message is StringLookup.get(4933) followed by
 * that id's resource name, so no partly filled binding is built. There is no inflate method here,
 * so the caller must inflate the layout first.
 */
package viewbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import identity.errors.NavActionIds;
import no.mivarex.ciam.authenticationlib.identity.core.webview.InternalWebView;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class AuthWebViewBinding implements androidx.viewbinding.ViewBinding
{
    /**
     * Kept private and returned by getRoot; it is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;
    /**
     * The public child references are final and set once. Because bind throws on any missing id,
     * none of them is null in a built binding.
     */
    public final EufemiaButton actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final ProgressBar progressBar;
    public final EufemiaTextView titleText;
    public final EufemiaTextView messageText;
    public final InternalWebView webView;

    /**
     * Private and unchecked: bind is the only caller, and it has already verified every argument.
     */
    private AuthWebViewBinding(ConstraintLayout root,
            EufemiaButton actionButton, ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
            ProgressBar progressBar, EufemiaTextView titleText,
            EufemiaTextView messageText, InternalWebView webView)
    {
        this.root = root;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static AuthWebViewBinding bind(View rootView)
    {
        // The cast follows the lookup, so a view that has this id but a different class ends in a
        // ClassCastException instead of the NullPointerException below.
        EufemiaButton actionButton =
                (EufemiaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.action_button);
        if (actionButton == null)
        {
            // getResourceName turns the numeric id into its full package-qualified resource name,
            // so the error names the view that is absent.
            String missingId = rootView.getResources().getResourceName(NavActionIds.action_button);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        ConstraintLayout headerLayout =
                (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.header_layout);
        // If this lookup fails, the actionButton already found is discarded with the exception,
        // and bodyLayout and every later child are never searched.
        if (headerLayout == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.header_layout);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        ConstraintLayout bodyLayout =
                (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.body_layout);
        if (bodyLayout == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.body_layout);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        ConstraintLayout footerLayout =
                (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.footer_layout);
        if (footerLayout == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.footer_layout);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        ProgressBar progressBar =
                (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.progress_bar);
        if (progressBar == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.progress_bar);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        EufemiaTextView titleText =
                (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.title_text);
        if (titleText == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.title_text);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        EufemiaTextView messageText =
                (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.message_text);
        if (messageText == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.message_text);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        // This is the last child looked up; its id is internal_web_view, which differs from the
        // web_view id used by WebViewBinding.
        InternalWebView webView =
                (InternalWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.internal_web_view);
        if (webView == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.internal_web_view);
            throw new NullPointerException(StringLookup.get(4933).concat(missingId));
        }

        // rootView itself must be a ConstraintLayout; otherwise this cast throws a
        // ClassCastException after all eight children were found.
        return new AuthWebViewBinding((ConstraintLayout) rootView, actionButton, headerLayout,
                bodyLayout, footerLayout, progressBar, titleText, messageText, webView);
    }
}
