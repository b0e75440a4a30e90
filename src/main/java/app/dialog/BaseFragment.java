/*
 * Base dialog fragment that takes its style from a shared theme service keyed by the flow it was
 * built with. That one style themes the inflater, the dialog and the dialog's status bar color. A
 * screen view is logged once the view exists, so the logger must be injected before onViewCreated
 * or getMultilogger throws.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import logging.AnalyticsLogger;
import logging.LoggerExtensionsKt;

import no.mivarex.eufemia.library.Flow;

import org.jetbrains.annotations.NotNull;

import attrs.ThemeAttrs;

import theme2.ThemeServiceHolder;

import strings.StringLookup;

public abstract class BaseFragment extends DialogFragment {
    /**
     * The resource id of the view, used when creating the UI
     */
    private final int layoutResId;
    /**
     * Taken from the runtime class, so a subclass named SettingsFragment reports
     * "SettingsFragment" unless getScreenName is overridden.
     */
    private final String simpleName;
    @NotNull
    private final Flow flow;

    public AnalyticsLogger multilogger;

    public BaseFragment(int layoutResId, @NotNull Flow flow) {
        this.layoutResId = layoutResId;
        Intrinsics.checkNotNullParameter(flow, StringLookup.a(13530));
        this.flow = flow;
        simpleName = this.getClass().getSimpleName();
    }

    /**
     * Throws UninitializedPropertyAccessException when no logger has been set; the trailing return
     * is never reached.
     */
    public final AnalyticsLogger getMultilogger() {
        AnalyticsLogger logger = multilogger;
        if (logger != null) {
            return logger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("multilogger");
        return null;
    }

    public String getScreenName() {
        return simpleName;
    }

    private void logScreen() {
        LoggerExtensionsKt.logScreen(getMultilogger(), getScreenName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping the context in the flow style makes the inflated views resolve theme attributes
        // from that style and not from the host's theme.
        LayoutInflater inflaterWithTheme = inflater.cloneInContext(new ContextThemeWrapper(getContext(), resolveTheme()));
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflaterWithTheme.inflate(layoutResId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logScreen();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int theme = resolveTheme();
        // Must come before super.onCreateDialog, which builds the dialog from this style; setting
        // the style afterwards does not change an existing dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, theme);

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();

        if(window != null) {
            int statusBarColor = resolveThemeColor(ThemeAttrs.themeStatusBarColor, theme);
            window.setStatusBarColor(statusBarColor);
        }

        return dialog;
    }

    protected final int resolveThemeColor(int attrId, int theme) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme contextTheme = new ContextThemeWrapper(getContext(), theme).getTheme();
        if (contextTheme != null) {
            contextTheme.resolveAttribute(attrId, typedValue, true);
        }
        // If the attribute is missing from the theme, data keeps its default of 0, so the caller
        // gets a fully transparent color.
        return typedValue.data;
    }

    protected final int resolveTheme() {
        return ThemeServiceHolder.INSTANCE.getService().getStyleRes(flow);
    }

}
