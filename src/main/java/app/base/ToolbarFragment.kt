/*
 * Base fragment for screens with their own toolbar. It inflates the subclass layout under the
 * authentication-flow theme and colours the status bar from an attribute of that theme. Call
 * setupToolbar only once the view exists, because it looks up the toolbar views in the fragment's
 * view and throws when the button is missing. The keyboard helpers use the input method service
 * and then adjust the window's soft input mode.
 */
package app.base

import android.content.Context.INPUT_METHOD_SERVICE
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import navigation.NavigationHelper
import app.theme.service.ThemeServiceHolder
import no.mivarex.eufemia.theming.service.Flow
import no.mivarex.minbank.R

abstract class ToolbarFragment(private val layoutId: Int) : Fragment(layoutId) {

    // The layout and the status bar both use the theme of the authentication flow.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().window.statusBarColor = resolveAttrData(
            R.attr.statusBarBackgroundColor,
            ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.AUTHENTICATION)
        )
        return inflater.cloneInContext(ContextThemeWrapper(context, ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.AUTHENTICATION)))
            .inflate(layoutId, container, false)
    }

    /**
     * Resolves the attribute against a new themed context with reference resolution on, so a
     * colour attribute gives its packed colour int. If the attribute is not found, nothing is
     * written into the TypedValue.
     */
    protected fun resolveAttrData(attrResId: Int, themeResId: Int): Int {
        val typedValue = TypedValue()
        ContextThemeWrapper(context, themeResId).theme
            ?.resolveAttribute(attrResId, typedValue, true)
        return typedValue.data
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft input mode is pinned hidden only when the hide call reports that it took
        // effect.
        if (imm.hideSoftInputFromWindow(view?.windowToken, 0)) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    private fun onBackClick(view: View) {
        NavigationHelper.from(this).onBack()
    }

    /**
     * Without an icon the button is hidden. An icon with a listener uses that listener. An icon
     * without a listener falls back to back navigation, but the button is hidden when the
     * navigation helper has no start destination.
     */
    fun setupToolbar(title: String? = null, @DrawableRes navigationIcon: Int? = null, onNavigationClick: View.OnClickListener? = null) {
        val navigationIconButton = view?.findViewById<ImageButton>(R.id.toolbar_navigation_button)
        val titleText = view?.findViewById<TextView>(R.id.toolbar_title)
        navigationIconButton?.let { button ->
            if (navigationIcon != null) {
                button.setImageResource(navigationIcon)
                if (onNavigationClick != null) {
                    button.setOnClickListener(onNavigationClick)
                } else if (NavigationHelper.from(this@ToolbarFragment).startDestination == null) {
                    button.visibility = View.GONE
                } else {
                    button.setOnClickListener(::onBackClick)
                }
            } else {
                button.visibility = View.GONE
            }

            // A null title clears the text, and a missing title view is skipped without an error.
            titleText?.text = title
        } ?: throw NullPointerException("Toolbar is null. Include toolbar before calling setupToolbar()")
    }

    fun showKeyboard(editText: View?) {
        if (editText != null && editText.requestFocus()) {
            val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val result = imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            // Focus was granted but the direct show request failed, so the window is told to keep
            // the soft input visible instead.
            if (!result) {
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }
}
