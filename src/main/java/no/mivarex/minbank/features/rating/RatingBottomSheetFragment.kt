/*
 * Shows a bottom sheet asking the user to rate the app, which cannot be closed by tapping outside
 * it. The close button stores the rejection time and app version in shared preferences, logs a
 * close event and dismisses. The rate button marks rating as done, stores the rated version,
 * clears the session dates and payment counter, opens the store page, logs an open event and
 * dismisses. The view binding exists only between onViewCreated and onDestroyView, so
 * requireBinding is valid only in that window.
 */
package no.mivarex.minbank.features.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.rating.RatingBottomSheetBase
import bottomsheet.RatingViewModel
import ui.binding.CardListBinding
import javax.inject.Inject
import app.flow.screens.LayoutIds
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.minbank.common.util.AppInfo
import no.mivarex.minbank.common.util.NavigationUtils
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class RatingBottomSheetFragment : RatingBottomSheetBase() {

  private var binding: CardListBinding? = null
  /**
   * Throws if used before onViewCreated binds the view or after onDestroyView clears it.
   */
  private val requireBinding
    get() = binding!!

  private val viewModel: RatingViewModel by navArgs()

  @Inject
  lateinit var sharedPreferences: SharedPreferences

  /**
   * Inflates the view
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(
      LayoutIds.ratingBottomSheet,
      container,
      false
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment keeps no reference to the destroyed view.
    binding = null
  }

  /**
   * Sets up views starting here
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = CardListBinding.bind(view)
    setupViews()
  }

  /**
   * Sets up views
   */
  private fun setupViews() {
    // so that they can not close the sheet just by clicking outside it.
    isCancelable = false

    // Close button
    requireBinding.imageOne.setOnClickListener { this.rejectRating() }
    // Rate button
    requireBinding.container.setOnClickListener { this.acceptRating() }

    requireBinding.subtitleText.text = viewModel.subtitle
    requireBinding.titleText.text = viewModel.title
  }

  /**
   * Rejects rating flow
   */
  private fun rejectRating() {
    val prefs = sharedPreferences.edit()
    val dateTime = ZonedDateTime.now()
    // ISO_OFFSET_DATE_TIME keeps the local zone offset in the stored string along with the time.
    val iso8601FormattedDateTime = dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    prefs.putString("preference_rating_last_rating_rejected_date", iso8601FormattedDateTime)
    prefs.putString(
      "preference_rating_last_rejected_version_number",
      AppInfo.INSTANCE.getVersionName(requireContext())
    )
    // apply updates the in-memory preferences at once and writes to disk in the background, so
    // dismissing does not wait for the write.
    prefs.apply()

    // Log user interaction
    multilogger.logAnalyticEvent(
      LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
      LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
      "rating_google_play",
      "close",
    )
    // close bottomsheet
    this.dismiss()
  }

  /**
   * Accept Rate flow
   */
  private fun acceptRating() {
    // do user rating
    val prefs = sharedPreferences.edit()
    prefs.putString("preference_rating_last_rated_version_number", AppInfo.INSTANCE.getVersionName(requireContext()))
    prefs.putBoolean("preference_rating_done", true)
    // A null set removes the key, so the stored session dates are cleared along with the payment
    // count reset to zero.
    prefs.putStringSet("preference_rating_session_dates", null)
    prefs.putInt("preference_rating_successful_payment", 0)
    prefs.apply()

    openStoreLink(NavigationUtils.marketUrl("com.example.app"))

    // Log user interaction
    multilogger.logAnalyticEvent(
      LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
      LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
      "rating_google_play",
      "open",
    )

    // close bottomsheet
    this.dismiss()
  }

  /**
   * Open store urls
   */
  fun openStoreLink(link: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(link)
    // Only ActivityNotFoundException is caught; other failures from startActivity still propagate.
    try {
      startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      // No app can open the link; the sheet closes as usual.
    }
  }
}
