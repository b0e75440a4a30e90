/*
 * Root activity that applies the app locale to its base context and, before creation, sets the
 * theme from ThemeServiceHolder and a status-bar color resolved from that theme. It opens
 * DebugActivity from the menu key when debug settings allow. Shared preferences and debug settings
 * are injected public fields whose getters throw while unset.
 */
package no.mivarex.minbank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import settings.DevSettings;

import no.mivarex.minbank.common.util.LocaleHelper;
import no.mivarex.minbank.debugger.DebugActivity;

import theme2.ThemeServiceHolder;

import app.constants.IntConstants;

import strings.StringLookup;

public abstract class ThemedBaseActivity extends AppCompatActivity {

    public SharedPreferences sharedPreferences;

    /**
     * Throws Kotlin's uninitialized-property exception when the field was never set, so it never
     * actually returns null.
     */
    public final SharedPreferences getAppPreferences() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        return null;
    }

    public DevSettings debugSettings;

    public final DevSettings getDebugSettings() {
        DevSettings debugSettings = this.debugSettings;
        if (debugSettings != null) {
            return debugSettings;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringLookup.lookup(10238));
        return null;
    }

    @Override
    protected void attachBaseContext(Context context) {
        Unit unit;
        if (context != null) {
            // A non-null context is wrapped with the app locale before the activity binds to it,
            // and unit records that this branch ran.
            super.attachBaseContext(LocaleHelper.INSTANCE.applyAppLocale(context));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Only a null context reaches this call, and it goes to the superclass unchanged.
        if (unit == null) {
            super.attachBaseContext(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window and views created during creation
        // use it. applyStatusBarColor then resolves its attribute from this same theme.
        setTheme(ThemeServiceHolder.INSTANCE.getService().getDefaultStyleRes());
        applyStatusBarColor();
        super.onCreate(savedInstanceState);
    }

    /**
     * getDebugSettings is read on every key press before the key code is checked, so the field
     * must be injected before any key event arrives.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The menu key opens the debug screen when the debug settings allow it.
        if (getDebugSettings().isEnabled() && keyCode == KeyEvent.KEYCODE_MENU) {
            startActivity(new Intent(this, DebugActivity.class));
            // Returning true consumes the menu key, so the default handling in super does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    private final void applyStatusBarColor() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        if (theme != null) {
            theme.resolveAttribute(IntConstants.statusBarColorAttr, typedValue, true);
        }
        // If the theme is null or the attribute does not resolve, typedValue.data keeps its
        // default 0, which as an ARGB color is fully transparent.
        getWindow().setStatusBarColor(typedValue.data);
    }
}
