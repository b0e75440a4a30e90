package app.flow.screens

import androidx.navigation.fragment.findNavController
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import javax.inject.Inject
import logging.AnalyticsLogger
import logging.logScreen
import no.mivarex.eufemia.library.Flow
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.R
import theme2.ThemeServiceHolder

/**
 * Inflates layoutId under the theme for flow, colours the system bars from that same theme, and
 * logs a screen view.
 */
abstract class BaseToolbarFragment(
  @LayoutRes private val layoutId: Int,
  private val flow: Flow
) : Fragment() {

  @Inject lateinit var multilogger: AnalyticsLogger

  open val logTag: String = this.javaClass.simpleName

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Runs before inflation and again on every view creation.
    setNavigationBarColor()
    return inflater
        .cloneInContext(
        ContextThemeWrapper(context, ThemeServiceHolder.INSTANCE.service.getStyleRes(flow))
        )
        .inflate(layoutId, container, false)
  }

  /**
   * Returns the raw data of attr in theme. If the attribute does not resolve, typedValue keeps its
   * default and 0 comes back.
   */
  private fun resolveThemeColor(@AttrRes attr: Int, @StyleRes theme: Int): Int {
    val typedValue = TypedValue()
    val themeWrapper = ContextThemeWrapper(context, theme)
    themeWrapper.theme?.resolveAttribute(attr, typedValue, true)
    return typedValue.data
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    logScreenView()
  }

  private fun logScreenView() {
    multilogger.logScreen(logTag)
  }

  private fun setNavigationBarColor() {
    val window = requireActivity().window
    window.navigationBarColor =
        resolveThemeColor(R.attr.colorNavigationBackground, ThemeServiceHolder.INSTANCE.service.getStyleRes(flow))

    // navigationBarDividerColor exists only from API 28 (P). Older versions keep their default
    // divider.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      window.navigationBarDividerColor =
          resolveThemeColor(R.attr.colorNavigationDivider, ThemeServiceHolder.INSTANCE.service.getStyleRes(flow))
    }
  }

  fun hideKeyboard() {
    val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
  }

  /** The recipient step's name for hiding the keyboard. */
  fun closeKeyboard() = hideKeyboard()

  /** Takes the focus off the field being edited and hides the keyboard (the payment flow, before it moves on or closes). */
  fun clearTextAndFocus() {
    activity?.currentFocus?.clearFocus()
    hideKeyboard()
  }

  fun isFragmentReady(): Boolean {
    return isAdded && isVisible && userVisibleHint
  }

  override fun onResume() {
    // super runs first, then setStatusBarColor, which subclasses may override to pick another
    // colour.
    super.onResume()
    setStatusBarColor()
  }

  open fun setStatusBarColor() {
    requireActivity().window.statusBarColor =
        resolveThemeColor(R.attr.colorStatusBarBackground, ThemeServiceHolder.INSTANCE.service.getStyleRes(flow))
  }

  fun setupToolbar(
    title: String? = null,
    icon: Int? = null,
    listener: View.OnClickListener? = null
  ) {
    // Both views are looked up in this fragment's own view. Only a missing button gets the hint to
    // include the toolbar.
    val imageButton = requireView().findViewById<ImageButton>(R.id.navigate_up_button)
    val textView = requireView().findViewById<EufemiaTextView>(R.id.toolbar_text_view)

    if (imageButton == null) {
      throw NullPointerException("Toolbar is null. Include toolbar before calling setupToolbar()")
    }

    // A null icon hides the button, and listener is then ignored. With an icon, the close icon
    // gets its own content description, and listener replaces the default navigate-up handler.
    icon?.let {
      imageButton.setImageResource(it)
      imageButton.contentDescription = if (it == R.drawable.close_icon) getString(R.string.hello_world) else getString(
          R.string.hello_blank_fragment)
      if (listener != null) {
        imageButton.setOnClickListener(listener)
      } else {
        imageButton.setOnClickListener { onNavigateUpClick(it) }
      }
    } ?: run {
      imageButton.visibility = View.GONE
    }

    // A null title clears the text.
    textView!!.text = title
  }

  /**
   * Shows title in the toolbar's text view, or the text of emptyTitle while title is empty. A
   * screen without the toolbar shows nothing.
   */
  fun setToolbarTitle(title: String, emptyTitle: Int) {
    requireView().findViewById<EufemiaTextView>(R.id.toolbar_text_view)?.text = title.ifEmpty { getString(emptyTitle) }
  }

  /** Shows title in the toolbar's text view and navigationIcon on its up button, where the screen has them. */
  @JvmName("setToolbarTitleAndIcon")
  fun setToolbarTitle(title: String?, navigationIcon: Int) {
    requireView().findViewById<EufemiaTextView>(R.id.toolbar_text_view)?.text = title
    requireView().findViewById<ImageButton>(R.id.navigate_up_button)?.setImageResource(navigationIcon)
  }

  /** Shows title in the toolbar's text view, styled with the text appearance titleAppearance, where the screen has it
   * (called by name; the parameter order keeps positional (title, icon) calls on setupToolbar above). */
  fun setupToolbar(titleAppearance: Int, title: String?) {
    requireView().findViewById<EufemiaTextView>(R.id.toolbar_text_view)?.let {
      it.text = title
      androidx.core.widget.TextViewCompat.setTextAppearance(it, titleAppearance)
    }
  }

  /** The toolbar set-up under the name and parameter names the application steps use (ApplicationFlowFragment). */
  fun setupToolbar2(title: String?, primaryIconRes: Int?, primaryClickListener: View.OnClickListener?) =
      setupToolbar(title, primaryIconRes, primaryClickListener)

  private fun onNavigateUpClick(view: View) {
    this.findNavController().navigateUp()
  }

  /** The keyboard for the view that has the focus, else for the page (the payment flow's transfer overview). */
  fun showKeyboard() = showKeyboard(activity?.currentFocus ?: requireView())

  /** Whether the soft keyboard is shown over this page. */
  fun isKeyboardVisible(): Boolean =
      view?.let { androidx.core.view.ViewCompat.getRootWindowInsets(it)?.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime()) } == true

  fun showKeyboard(focusView: View) {
    val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
  }
}
