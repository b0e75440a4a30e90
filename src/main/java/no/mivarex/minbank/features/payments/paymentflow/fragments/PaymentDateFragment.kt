/*
 * Lets the user choose when a payment or transfer runs: now as an instant payment, on a picked
 * start date, or on a repeating schedule with a frequency, or, when editing a stop date, a stop
 * date. All choices are written into PaymentDateViewModel, and the fragment reads its state back
 * to decide which rows are shown and what they say. The instant switch (switchOne, headerLayout),
 * the date row (contentLayout) and the recurring switch (switchTwo, panelLayout) with its
 * frequency row (footerLayout) hide one another as they change. The submit button, or a date pick
 * while the payment is pending, publishes the view model's PaymentDateData as a fragment result
 * and pops back.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments

import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import no.mivarex.minbank.R as CommonR
import ui.binding.ScrollPageBinding
import no.mivarex.minbank.R as DesignR
import app.store.ItemStateStore
import invoice.mapping.AgreementFrequencyFormatter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import navigation.NavigationHelper
import app.ui.formatDate
import app.ui.hideKeyboard
import app.ui.isTouchExplorationEnabled
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentDateViewModel
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.aws.PaymentExecutionType
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.R as PaymentR
import toggles.RecurringPaymentToggle
import toggles.RecurringTransferToggle
import app.ui.CustomActionAccessibilityDelegate
import no.mivarex.minbank.R as UiR

/**
 * Screen for choosing the execution date, instant mode and recurrence of a payment, reporting the
 * outcome through setFragmentResult under PAYMENT_DATE_REQUEST_KEY.
 */
class PaymentDateFragment : PaymentDateFragmentBase(PaymentR.layout.fragment_payment_date) {

    /**
     * Assigned in onViewCreated; every helper below reads it, so none may run before the view is
     * created.
     */
    private lateinit var binding: ScrollPageBinding

    /**
     * Fragment-scoped; its state.value is read synchronously throughout, so each view update
     * reflects the latest setter call.
     */
    private val viewModel: PaymentDateViewModel by viewModels()

    /**
     * Feature-toggle store; updateSecondaryOption asks it whether the recurring options may be
     * shown.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Wires the toolbar and submit button, then hands off to setupViews, which fills the rows from
     * the view model's current state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTransitions()
        binding = ScrollPageBinding.bind(view)
        with(binding) {
            toolbarBinding.run {
                root.setExpanded(true)
                collapsingToolbar.title = getString(CommonR.string.payment_date_title)
                collapsingToolbar.setExpandedTitleTypeface(
                    ResourcesCompat.getFont(
                        requireContext(), DesignR.font.heading
                    )
                )
                collapsingToolbar.setCollapsedTitleTypeface(
                    ResourcesCompat.getFont(
                        requireContext(), DesignR.font.heading
                    )
                )
                backButton.setImageResource(CommonR.drawable.ic_back)
                backButton.contentDescription = getString(
                    UiR.string.back
                )
                backButton.setOnClickListener {
                    navigateBack()
                }
            }
            submitButton.setOnClickListener {
                // Submit sends whatever the view model holds now, so every earlier switch or date
                // choice is already in the result.
                sendResult(viewModel.state.value.data)
                navigateBack()
            }
        }
        hideKeyboard()
        setupViews()
    }

    /**
     * Publishes the data under PAYMENT_DATE_BUNDLE; the receiving screen must listen on
     * PAYMENT_DATE_REQUEST_KEY to get it.
     */
    private fun sendResult(data: PaymentDateData) {
        setFragmentResult(
            PAYMENT_DATE_REQUEST_KEY,
            bundleOf(PAYMENT_DATE_BUNDLE to data)
        )
    }

    /**
     * END is resolved to an absolute side, so the page slides in from the right in left-to-right
     * layouts and from the left in right-to-left ones.
     */
    private fun setupTransitions() {
        val direction = GravityCompat.getAbsoluteGravity(
            Gravity.END,
            resources.configuration.layoutDirection
        )
        enterTransition = Slide(direction).setInterpolator(DecelerateInterpolator()).setDuration(200)
        exitTransition = Fade()
    }

    /**
     * Order matters: setupStopRow attaches the switchTwo listener before setupFrequencyRow sets
     * switchTwo.isChecked, so restoring a saved recurrence runs onInstantToggled(true) if the
     * switch was off. loadInitialDate writes the date into the view model before the frequency row
     * is read.
     */
    private fun setupViews() {
        setupRecurringSwitch()
        setupDateRow()
        setupStopRow()
        loadInitialDate()
        setupFrequencyRow()
    }

    /**
     * The popup lists every AgreementFrequency except DAILY, SEMI_MONTHLY and TERTIARLY, in enum
     * order. Each item's id is the enum ordinal, which is how the click handler maps the item back
     * with values()[itemId].
     */
    private fun setupFrequencyRow() {
        binding.footerLayout.setOnClickListener {
            val popup = PopupMenu(activity, binding.secondaryButton)
            AgreementFrequency.values().filter {
                it !in listOf(
                    AgreementFrequency.DAILY,
                    AgreementFrequency.SEMI_MONTHLY,
                    AgreementFrequency.TERTIARLY
                )
            }.forEach {
                popup.menu.add(
                    Menu.NONE,
                    it.ordinal,
                    it.ordinal,
                    AgreementFrequencyFormatter.formatAgreementFrequency(it, requireContext(), null)
                )
            }
            popup.setOnMenuItemClickListener { item ->
                AgreementFrequency.values()[item.itemId].also { frequency ->
                    viewModel.setFrequency(frequency)
                    binding.secondaryButton.text =
                        AgreementFrequencyFormatter.formatAgreementFrequency(
                            frequency, requireContext(), null
                        )
                }
                true
            }
            popup.show()
        }
        // With no stored recurrence the switch is off but the button still shows MONTHLY, the same
        // default onInstantToggled applies when recurrence is turned on.
        viewModel.state.value.data.recurrence?.also {
            binding.switchTwo.isChecked = true
            binding.secondaryButton.text =
                AgreementFrequencyFormatter.formatAgreementFrequency(it, requireContext(), null)
        } ?: run {
            binding.switchTwo.isChecked = false
            binding.secondaryButton.text = AgreementFrequencyFormatter.formatAgreementFrequency(
                AgreementFrequency.MONTHLY,
                requireContext(),
                null
            )
        }
    }

    /**
     * A start date falls back to today. A stop date may be null, which applyDate shows as "no stop
     * date".
     */
    private fun loadInitialDate() {

        val date = when (viewModel.state.value.dateType) {
            DateType.START_DATE ->
                viewModel.state.value.data.date ?: DateUtils.INSTANCE.todayDate()

            DateType.STOP_DATE ->
                viewModel.state.value.data.stopDate
        }
        applyDate(date)
    }

    /**
     * While shouldUpdateInstantPayFee is set, the generic label shows and a fee fetch starts. Once
     * a fee is known and non-zero, its amount is shown; a zero or missing fee shows the generic
     * label.
     */
    private fun updateFeeLabel() {
        val text = if (viewModel.state.value.data.shouldUpdateInstantPayFee) {
            observeFeeState()
            getString(CommonR.string.instant_payment_fee)
        } else {
            viewModel.state.value.data.instantPaymentFee?.takeIf {
                !with(CurrencyFormatter) { it.feeAmount.value.isZero() }
            }?.let {
                getString(
                    CommonR.string.instant_payment_fee_amount,
                    MoneyFormatting.formatMoneyDefaults(it.feeAmount, null, false, 6, null)
                )
            } ?: getString(CommonR.string.instant_payment_fee)
        }
        binding.labelThree.text = text
    }

    /**
     * Despite its name, this builds the instant-payment section. The header is only visible for
     * TRANSFER and PAYMENT, but the fee label, info text and listeners are set for other types
     * too. On the first call isChecked is set before any listener exists. On a later call from
     * onInstantToggled, the earlier listener is still attached, so a changed value fires
     * onEnabledChanged.
     */
    private fun setupRecurringSwitch() {
        with(binding) {
            if (viewModel.state.value.isInstantPaymentEnabled) {
                if (viewModel.state.value.paymentType in listOf(PaymentType.TRANSFER, PaymentType.PAYMENT)) {
                    switchOne.isChecked =
                        viewModel.state.value.data.executionType == PaymentExecutionType.INSTANT
                    headerLayout.visibility = View.VISIBLE
                } else {
                    headerLayout.visibility = View.GONE
                }
                updateFeeLabel()
                labelTwo.text = if (viewModel.state.value.data.isPaymentFromInternalAccount) {
                    getString(CommonR.string.instant_payment_info_internal)
                } else {
                    getString(CommonR.string.instant_payment_info_external)
                }
                switchOne.setOnCheckedChangeListener { _, isChecked ->
                    onEnabledChanged(isChecked)
                }
                // Tapping the whole header flips the switch, which goes through the same listener
                // as a direct toggle.
                headerLayout.setOnClickListener {
                    switchOne.isChecked = !switchOne.isChecked
                }
            } else {
                headerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * fetchInstantFee may return null, in which case nothing is observed. On success the fee is
     * stored and updateFeeLabel runs again to show the amount. On error the fee is cleared and the
     * label is left unchanged.
     */
    private fun observeFeeState() {
        viewModel.fetchInstantFee()?.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    viewModel.setInstantFee(it.data)
                    updateFeeLabel()
                }

                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    viewModel.setInstantFee(null)
                }

                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Instant mode hides the date, recurring and frequency rows. Turning it off rebuilds them from
     * the view model, which setExecutionType has just updated.
     */
    private fun onEnabledChanged(isEnabled: Boolean) {
        viewModel.setExecutionType(isEnabled)
        if (isEnabled) {
            with(binding) {
                contentLayout.visibility = View.GONE
                panelLayout.visibility = View.GONE
                footerLayout.visibility = View.GONE
            }
        } else {
            with(binding) {
                setupDateRow()
                setupStopRow()
                loadInitialDate()
                setupFrequencyRow()
            }
        }
    }

    /**
     * The accessibility delegate gives the click action a spoken label ("change date") instead of
     * the default click wording.
     */
    private fun setupDateRow() {
        if (viewModel.state.value.data.executionType ==
            PaymentExecutionType.INSTANT
        ) {
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.contentLayout.setOnClickListener {
                showDatePicker()
            }
            updateDescription(viewModel.state.value.data.date)
            ViewCompat.setAccessibilityDelegate(
                binding.contentLayout,
                CustomActionAccessibilityDelegate(
                    mapOf(
                        AccessibilityNodeInfoCompat.ACTION_CLICK to getString(CommonR.string.payment_date_change_action)
                    )
                )
            )
        }
    }

    /**
     * The switchTwo listener and panel click are attached even when the panel is hidden, so a
     * programmatic isChecked change still reaches onInstantToggled.
     */
    private fun setupStopRow() {
        if (viewModel.state.value.isRecurringPaymentEnabled) {
            updateSecondaryOption()
        } else {
            binding.panelLayout.visibility = View.GONE
        }
        binding.switchTwo.setOnCheckedChangeListener { _, isChecked ->
            onInstantToggled(isChecked)
        }
        binding.panelLayout.setOnClickListener {
            binding.switchTwo.isChecked = !binding.switchTwo.isChecked
        }
    }

    /**
     * Checked turns recurrence on and drops instant mode. The frequency row only opens when a
     * start date is being edited. Unchecked clears the frequency and pending confirmation, then
     * restores the instant section through setupRecurringSwitch.
     */
    private fun onInstantToggled(isChecked: Boolean) {
        if (isChecked) {
            viewModel.setExecutionType(false)
            binding.headerLayout.visibility = View.GONE
            if (viewModel.state.value.dateType == DateType.START_DATE) {
                if (viewModel.state.value.data.recurrence == null) {
                    viewModel.setFrequency(AgreementFrequency.MONTHLY)
                }
                // The !! depends on setFrequency(MONTHLY) just above being visible in state.value
                // straight away.
                val frequency = viewModel.state.value.data.recurrence!!
                binding.secondaryButton.text = AgreementFrequencyFormatter.formatAgreementFrequency(
                    frequency,
                    requireContext(),
                    null
                )
                viewModel.setPendingConfirmation(true)
                // The delayed transition must begin before the visibility change so that change is
                // animated as a slide.
                TransitionManager.beginDelayedTransition(
                    binding.footerLayout,
                    androidx.transition.Slide(Gravity.TOP)
                )
                binding.footerLayout.visibility = View.VISIBLE
            }
        } else {
            viewModel.setFrequency(null)
            viewModel.setPendingConfirmation(false)
            TransitionManager.beginDelayedTransition(
                binding.footerLayout,
                androidx.transition.Slide(Gravity.TOP)
            )
            binding.footerLayout.visibility = View.GONE
            setupRecurringSwitch()
        }
    }

    private fun navigateBack() {
        binding.root.hideKeyboard()
        NavigationHelper.controllerFor(this).popBackStack()
    }

    /**
     * roll moves the calendar one year ahead. That point serves both as the picker's end bound and
     * as the validator's exclusive upper limit, while DateValidatorPointForward.now() blocks past
     * days.
     */
    private fun showDatePicker() {

        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.roll(Calendar.YEAR, 1)
        val constraints = CalendarConstraints.Builder()
            .setStart(Calendar.getInstance(Locale.getDefault()).timeInMillis)
            .setEnd(calendar.timeInMillis)
            .setValidator(
                CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointForward.now(),
                        DateValidatorPointBackward.before(calendar.timeInMillis)
                    )
                )
            )

        val initialDateMillis = viewModel.state.value.data.date ?: DateUtils.INSTANCE.todayDate()
        // MaterialDatePicker works in UTC-midnight milliseconds, so the stored LocalDate is
        // converted at UTC, not the device zone, to preselect the same calendar day.
        val initialDate = initialDateMillis.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(CommonR.string.date_picker_title)
            .setCalendarConstraints(constraints.build())
            .setSelection(initialDate)
            .setInputMode(
                if (isTouchExplorationEnabled(requireContext()))
                    MaterialDatePicker.INPUT_MODE_TEXT
                else
                    MaterialDatePicker.INPUT_MODE_CALENDAR
            )
            .build()

        picker.addOnPositiveButtonClickListener { selection ->
            handleSelectedDateMillis(selection)
        }
        picker.show(parentFragmentManager, null)
    }

    /**
     * The UTC-midnight selection is read in the zone from getOsloZoneId. Picking the current stop
     * date again yields null, which clears the stop date. A pending payment is sent and closed
     * right away, without needing the submit button.
     */
    private fun handleSelectedDateMillis(selection: Long) {
        val date = Instant.ofEpochMilli(selection).atZone(
            ZoneId.of(DateUtils.INSTANCE.getOsloZoneId())
        ).toLocalDate().let {
            if (viewModel.state.value.dateType == DateType.STOP_DATE &&
                viewModel.state.value.data.stopDate == it
            ) {
                null
            } else {
                it
            }
        }
        applyDate(date)

        if (viewModel.state.value.data.isPendingPayment) {
            sendResult(viewModel.state.value.data)
            navigateBack()
        }
    }

    /**
     * A start date goes to setDueDate and a stop date to setDate. Today shows the default_date
     * text instead of a formatted date. A null start date leaves state and button unchanged, while
     * a null stop date is cleared and shown as "no stop date". The description is refreshed in
     * every case.
     */
    private fun applyDate(date: LocalDate?) {
        date?.also {
            when (viewModel.state.value.dateType) {
                DateType.START_DATE -> {
                    viewModel.setDueDate(it)
                }

                DateType.STOP_DATE -> {
                    viewModel.setDate(it)
                }
            }
            binding.actionButton.text =
                if (DateUtils.INSTANCE.isToday(it)) getText(CommonR.string.default_date) else
                    DateUtils.INSTANCE.formatDate(it)
            // When the device zone differs from DateUtils.INSTANCE.getOsloZoneId(), the date is labelled with
            // the time zone it is interpreted in.
            if (TimeZone.getDefault() != TimeZone.getTimeZone(DateUtils.INSTANCE.getOsloZoneId())) {
                binding.actionButton.text = getString(
                    CommonR.string.date_with_time_zone,
                    binding.actionButton.text
                )
            }
        } ?: run {
            if (viewModel.state.value.dateType == DateType.STOP_DATE) {
                viewModel.setDate(null)
                binding.actionButton.text = getString(CommonR.string.no_stop_date)
            }
        }
        updateDescription(date)
    }

    /**
     * Null, today, or a null from formatDate all fall back to default_date, so the spoken
     * description never lacks a date phrase.
     */
    private fun updateDescription(date: LocalDate?) {
        binding.contentLayout.contentDescription = binding.contentLayout.context.getString(
            CommonR.string.payment_date_content_description, date?.let {
                (if (DateUtils.INSTANCE.isToday(it)) null else formatDate(date)) ?: getString(
                    CommonR.string.default_date
                )
            } ?: getString(CommonR.string.default_date)
        )
    }

    /**
     * The recurring panel needs all three: the type's toggle is on, a start date (not a stop date)
     * is being edited, and recurrence is allowed for this payment. Otherwise the frequency row is
     * hidden along with the panel. Other payment types hide only the panel.
     */
    private fun updateSecondaryOption() {
        when (viewModel.state.value.paymentType) {
            PaymentType.TRANSFER -> {
                if (featureTogglingService.load(RecurringTransferToggle) &&
                    viewModel.state.value.dateType != DateType.STOP_DATE &&
                    !viewModel.state.value.data.isRecurrenceNotAllowedForTransfer
                ) {
                    binding.panelLayout.visibility = View.VISIBLE
                    binding.labelFive.text = getString(CommonR.string.recurring_transfer_label)
                } else {
                    binding.panelLayout.visibility = View.GONE
                    binding.footerLayout.visibility = View.GONE
                }
            }

            PaymentType.PAYMENT -> {
                if (featureTogglingService.load(RecurringPaymentToggle) &&
                    viewModel.state.value.dateType != DateType.STOP_DATE &&
                    !viewModel.state.value.data.isRecurrenceNotAllowedForPayment
                ) {
                    binding.panelLayout.visibility = View.VISIBLE
                    binding.labelFive.text = getString(CommonR.string.recurring_payment_label)
                } else {
                    binding.panelLayout.visibility = View.GONE
                    binding.footerLayout.visibility = View.GONE
                }
            }

            else -> binding.panelLayout.visibility = View.GONE
        }
    }

    /**
     * Shared keys: the receiving screen must use the same request key and bundle key to read the
     * PaymentDateData.
     */
    companion object {
        const val PAYMENT_DATE_REQUEST_KEY = "PAYMENT_DATE_REQUEST_KEY"
        const val PAYMENT_DATE_BUNDLE = "PAYMENT_DATE_BUNDLE"
    }
}
