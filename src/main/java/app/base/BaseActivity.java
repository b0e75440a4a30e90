/*
 * Sets up the theme, status bar and content view for the screens built on it, and turns errors and
 * chooser effects into navigation. onCreate puts a night-mode theme service in the shared
 * ThemeServiceHolder and applies its authentication-flow theme and status-bar color. It then
 * inflates the subclass's binding and makes its root the content view. setupToolbar needs the
 * toolbar views in that layout. showError and onChooserEvent navigate on the controller hosted in
 * the fragment container, so that container must be in the layout too.
 */
package app.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.constants.IntConstants;
import app.theme.service.NightModeThemeService;
import app.theme.service.ThemeServiceHolder;

import customtab.CustomTabProviderFinder;

import identity.errors.ErrorFlowDirections;
import identity.errors.ErrorScreenMapper;
import identity.errors.NavActionIds;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException;
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel;
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType;
import no.mivarex.eufemia.theming.service.Flow;

import strings.StringLookup;

import theme2.SharedPreferenceStore;

import androidx.navigation.NavOptions;
import androidx.navigation.NavDirections;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public ViewBinding binding;

    /**
     * Called once per onCreate, after super.onCreate; the binding's root becomes the content view
     * and backs getBinding.
     */
    public abstract ViewBinding createBinding();

    private static final void onBackClicked(BaseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Asks CustomTabProviderFinder which package would serve custom tabs and returns false only
     * when it equals the hard-coded browser package; a null result fails the equality check, so it
     * returns true.
     */
    protected final boolean isNotSamsungBrowser() {
        CustomTabProviderFinder finder = CustomTabProviderFinder.INSTANCE;
        PackageManager packageManager = getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        return !Intrinsics.areEqual(finder.findCustomTabPackage(packageManager), "com.sec.android.app.sbrowser");
    }

    public final ViewBinding getBinding() {
        ViewBinding binding = this.binding;
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Resolves the status-bar color attribute from the current theme, following references; if the
     * theme is null, the TypedValue keeps its initial data of 0, which is a fully transparent
     * color.
     */
    private final void applyStatusBarColor() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        if (theme != null) {
            theme.resolveAttribute(IntConstants.statusBarColorAttr, typedValue, true);
        }
        getWindow().setStatusBarColor(typedValue.data);
    }

    /**
     * Both views are looked up in the binding's root, and a missing back button ends in the
     * NullPointerException below. With a null icon the back button is GONE and gets no click
     * listener, which would otherwise finish the activity; the title is set either way.
     */
    public final void setupToolbar(String title, Integer backButtonIcon) {
        ImageButton backButton = (ImageButton) getBinding().getRoot().findViewById(NavActionIds.BACK_BUTTON);
        TextView titleView = (TextView) getBinding().getRoot().findViewById(NavActionIds.TOOLBAR_TITLE);
        Unit unit;
        if (backButton != null) {
            if (backButtonIcon != null) {
                backButton.setImageResource(backButtonIcon.intValue());
                BaseActivity activity = this;
                backButton.setOnClickListener(view -> onBackClicked(activity, view));
            } else {
                backButton.setVisibility(View.GONE);
            }
            titleView.setText(title);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new NullPointerException("Toolbar is null. Include toolbar before calling setupToolbar()");
        }
    }

    // Default-argument entry point for setupToolbar
    public static void setupToolbar$default(BaseActivity activity, String title, Integer backButtonIcon, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupToolbar");
        }
        // Bit 1 of mask turns the title into null and bit 2 does the same for the icon; for
        // example, mask 3 calls setupToolbar(null, null).
        activity.setupToolbar((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : backButtonIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        // Theme work runs before super.onCreate so the theme is in place before any view is
        // created, and the status-bar color is read only after setTheme. Each onCreate replaces
        // the service in the shared holder with a new one backed by shared preferences.
        ThemeServiceHolder themeServiceHolder = ThemeServiceHolder.INSTANCE;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        SharedPreferenceStore prefStore = new SharedPreferenceStore(application);
        themeServiceHolder.setThemeService(new NightModeThemeService(prefStore));
        setTheme(themeServiceHolder.getThemeService().getThemeResource(Flow.AUTHENTICATION));
        applyStatusBarColor();
        super.onCreate(savedInstance);
        // The binding is set before setContentView, so getBinding is valid from this line on.
        setBinding(createBinding());
        setContentView(getBinding().getRoot());
    }

    protected final void showError(SdkException sdkException, NavOptions navOptions) {
        Intrinsics.checkNotNullParameter(sdkException, "sdkException");
        // Maps the exception to an error screen type and navigates there; a null navOptions
        // navigates with the default options.
        ErrorScreenType type = ErrorScreenMapper.INSTANCE.mapSdkError(sdkException);
        NavDirections directions = ErrorFlowDirections.Companion.errorScreen(type);
        androidx.navigation.Navigation.findNavController(this, NavActionIds.fragment_container).navigate(directions, navOptions);
    }

    // Default-argument entry point for showError
    public static void showError$default(BaseActivity activity, SdkException sdkException, NavOptions navOptions, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException(StringLookup.get(7973));
        }
        // Only bit 2 of mask is read, and it turns navOptions into null; the exception always
        // passes through.
        activity.showError(sdkException, (mask & 2) != 0 ? null : navOptions);
    }

    public final void onChooserEvent(LoginChooserViewModel.ChooserEffect event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // NavigateTo follows its own directions. Idle pops back to the login chooser but keeps it.
        // ShowError opens the error screen and first pops any error destination inclusively, so
        // errors replace each other instead of stacking. ScaExemptionFinished and any other effect
        // do nothing.
        if (event instanceof LoginChooserViewModel.ChooserEffect.NavigateTo) {
            androidx.navigation.Navigation.findNavController(this, NavActionIds.fragment_container).navigate(((LoginChooserViewModel.ChooserEffect.NavigateTo) event).getDirections());
        } else if (event instanceof LoginChooserViewModel.ChooserEffect.Idle) {
            androidx.navigation.Navigation.findNavController(this, NavActionIds.fragment_container).popBackStack(no.mivarex.minbank.R.id.login_chooser_fragment, false);
        } else if (!(event instanceof LoginChooserViewModel.ChooserEffect.ScaExemptionFinished)
                && event instanceof LoginChooserViewModel.ChooserEffect.ShowError) {
            showError(((LoginChooserViewModel.ChooserEffect.ShowError) event).getError(),
                    new NavOptions.Builder().setPopUpTo(NavActionIds.ERROR_DESTINATION, true).build());
        }
    }
}
