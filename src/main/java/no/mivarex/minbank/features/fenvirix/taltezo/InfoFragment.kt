/*
 * Runs a loan application form. A slider picks the amount within the credit limits of the shared
 * view model's infoDto, and five radio buttons pick the repayment years. Each change to the slider
 * or the years recomputes the payment, rate and total estimates into one disclaimer text.
 * Submitting logs an analytics event and sends the truncated slider amount with the product code.
 * The fragment then observes createAppLiveData and navigates to the result screen with an
 * eligibility flag on success, or to the error screen on failure. The binding is valid only
 * between onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.fenvirix.taltezo

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import no.mivarex.minbank.R
import com.google.android.material.slider.Slider
import databinding.FormLayoutBinding
import kotlinx.coroutines.launch
import livedata.isLoading
import analytics.logAnalyticEvent
import app.money.toMoneyDto
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.LoanCalculator
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest
import util.largestDivisorSuspend
import java.math.BigDecimal
import no.mivarex.minbank.R as CommonR

class InfoFragment : InfoFragmentBase(R.layout.form_layout) {

    private var binding: FormLayoutBinding? = null
    /**
     * Throws if used outside the view's lifetime.
     */
    private val bindingNotNull get() = binding!!
    lateinit var detailsController: DetailsListController

    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.loan_credit_nav_graph)
    }

    // Shared with the other consumer finance screens through the navigation graph's back stack entry
    private val viewModel by createViewModelLazy(
        TalteZoViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory })



    private fun submitApplication() {
        // Without loaded product info, nothing is sent.
        val infoDto = viewModel.infoDto ?: return
        val request = TalteZoCreateAppRequest(bindingNotNull.slider.value.toInt(), infoDto.productCode)
        viewModel.createApplication(request)
        observeResult()
    }



    /**
     * Builds five equally weighted buttons labelled 1 to 5. updateEstimates turns the checked
     * button's index into years by adding one. Removing the button drawable leaves only the
     * selector background, so each choice looks like a button. The fifth button is clicked after
     * it is added to the group, which makes 5 years the default. Because setupListeners runs
     * first, that click already triggers updateEstimates.
     */
    private fun setupRatingButtons() {
        for (i in 1..5) {
            val group = RadioButton(context)
            val lp = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            lp.marginEnd = resources.getDimension(CommonR.dimen.spacing_m).toInt()
            lp.weight = 1f
            group.layoutParams = lp
            group.gravity = Gravity.CENTER

            group.text = (i).toString()
            group.buttonDrawable = null
            group.setBackgroundResource(CommonR.drawable.button_selector)
            TextViewCompat.setTextAppearance(group, CommonR.style.RadioButtonText)


            bindingNotNull.radioGroup.addView(group)
            if (i == 5) {
                group.performClick()
            }
        }
    }

    /**
     * With no button checked, the id is -1, findViewById returns null and indexOfChild gives -1,
     * so updateEstimates would use 0 years.
     */
    private fun getSelectedIndex(): Int {
        val checkedRadioButtonId = bindingNotNull.radioGroup.checkedRadioButtonId
        val checkedRadioButton = bindingNotNull.radioGroup.findViewById<RadioButton>(checkedRadioButtonId)
        return bindingNotNull.radioGroup.indexOfChild(checkedRadioButton)
    }

    private fun observeResult() {
        viewModel.createAppLiveData.observe(viewLifecycleOwner) {
            when (it.status()) {
                Status.LOADING -> {
                    // isInvisible keeps the button's space in the layout while the progress bar
                    // shows.
                    bindingNotNull.button.isInvisible = true
                    bindingNotNull.progressBar.isVisible = true
                    bindingNotNull.progressBar.show()
                }
                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    // A success without data is ignored and leaves the progress bar showing.
                    val data = it.data() ?: return@observe

                    bindingNotNull.progressBar.hide()
                    // Stored in the shared view model so later screens in the same navigation
                    // graph can read it.
                    viewModel.createAppDto = data
                    // A null credit decision means eligible, so the result screen receives true.
                    // Any decision present makes the flag false.
                    val isEligible = data.creditDecision == null
                    val action = TalteZoFragmentDirections.actionToResult(isEligible)
                    findNavController().navigate(action)
                }
                Status.ERROR -> {
                    viewModel.applicationsLiveData.removeObservers(viewLifecycleOwner)
                    findNavController().navigate(TalteZoFragmentDirections.actionToError())
                    bindingNotNull.progressBar.hide()
                }
                else -> {}
            }
        }

    }


    private fun setupListeners() {
        bindingNotNull.button.setOnClickListener {
            logAnalyticEvent(
                loggingModel,
                LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                "consumer_loan_application", "create"
            )
            submitApplication()
        }

        // Changing the year count recomputes the estimates for the current slider amount.
        bindingNotNull.radioGroup.setOnCheckedChangeListener { _, _ ->
            updateEstimates(bindingNotNull.slider.value.toInt())
        }

        bindingNotNull.button2.setOnClickListener {
            bindingNotNull.slider.stepUp()
        }
        bindingNotNull.button3.setOnClickListener {
            bindingNotNull.slider.stepDown()
        }

        // Runs for every value change, including ones set from code.
        bindingNotNull.slider.addOnChangeListener { slider, value, fromUser ->
            onSliderChanged(slider, value, fromUser)
        }
    }

    private fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Going through toString keeps the short decimal form. For example, 25000.0f becomes
        // exactly 25000.0 and does not pick up the float's binary expansion.
        val money = BigDecimal(value.toString()).toMoneyDto("NOK")
        val formatMoney = formatMoney(money, showCurrency = false)
        val text = getString(CommonR.string.grsf_how_much_input_header_2, formatMoney)
        bindingNotNull.valueText.text = text
        // Reads the new amount aloud for screen reader users.
        bindingNotNull.slider.announceForAccessibility(text)
        updateEstimates(value.toInt())
    }

    private fun setOverviewData() {
        val infoDto = viewModel.infoDto
        if (infoDto != null) {
            // The header template receives the maximum limit without currency, the maximum down
            // payment time and the product name, in that order.
            val header = getString(CommonR.string.grsf_knp_height2_header).format(
                formatMoney(infoDto.maxCreditLimit, showCurrency = false),
                infoDto.maxDownPaymentTime,
                infoDto.productName
            )
            bindingNotNull.titleText.text = header
            with(bindingNotNull.slider) {
                valueTo = infoDto.maxCreditLimit.value.toFloat()
                valueFrom = infoDto.minCreditLimit.value.toFloat()
                // The slider starts at the lowest allowed amount.
                value = infoDto.minCreditLimit.value.toFloat()

                // The step size is derived from the credit range in the background
                lifecycleScope.launch {
                    // The range width is truncated to Int. For example, limits of 10000 and 100000
                    // give 90000, which is passed with 5000 to largestDivisorSuspend. Until the
                    // coroutine finishes, the slider keeps its earlier step size.
                    val diff: Int = (infoDto.maxCreditLimit.value - infoDto.minCreditLimit.value).toInt()
                    stepSize = largestDivisorSuspend(5000, diff).toFloat()
                }

            }
        }

        bindingNotNull.hintText.text = getString(CommonR.string.grsf_knp_height2_input_hint)
    }

    /**
     * The order matters: a year must be checked first, the slider range and start value are set
     * next, and only then are the estimates computed for that start value.
     */
    private fun setupData() {
        setupRatingButtons()
        setOverviewData()
        updateEstimates(bindingNotNull.slider.value.toInt())
    }

    private fun updateEstimates(amount: Int) {
        // The checked index 0 to 4 maps to 1 to 5 years.
        val year = getSelectedIndex() + 1
        val infoDto = viewModel.infoDto
        // Without infoDto, fee and interest fall back to zero.
        val fee = infoDto?.establishmentFee?.value ?: 0.toBigDecimal()
        val interest = infoDto?.defaultInterestRate?.toBigDecimal() ?: 0.toBigDecimal()

        // Called with 12 periods per year and a final value of 0.0. The result is used as the
        // periodic payment, and the rate derived from it is multiplied by 100 to give a
        // percentage.
        val payment = LoanCalculator.INSTANCE.futureValue(amount.toDouble(), interest.toDouble(), year, 12, fee.toDouble(), 0.0)
        var newInterest = LoanCalculator.INSTANCE.annualRateFromPayment(amount.toDouble(), payment, year, 12, fee.toDouble()) * 100
        val totalAmount = LoanCalculator.INSTANCE.totalAmount(payment, year, 12)
        // Total minus borrowed amount. For example, a total of 60000 on 50000 borrowed shows
        // 10000.
        val numbers = totalAmount - amount
        newInterest = if (newInterest.isNaN()) 0.0 else newInterest
        // NaN and infinite results become 0 before reaching BigDecimal, whose Double constructor
        // throws on them.
        val safePayment = if (payment.isNaN() || payment.isInfinite()) 0.0 else payment
        val safeTotal = if (totalAmount.isNaN() || totalAmount.isInfinite()) 0.0 else totalAmount

        val estPayment = formatMoney(BigDecimal(safePayment).toMoneyDto("NOK"), showCurrency = false)
        val localInterest = CurrencyFormatter.formatBigDecimal(interest)

        val effectiveRateText = CurrencyFormatter.formatDouble(newInterest)
        val feeText = formatMoney(fee.toMoneyDto("NOK"), showCurrency = false)
        val savings = formatMoney(BigDecimal(if (numbers.isNaN() || numbers.isInfinite()) 0.0 else numbers).toMoneyDto("NOK"), showCurrency = false)
        val nominal = formatMoney(BigDecimal(safeTotal).toMoneyDto("NOK"), showCurrency = false)

        // The template arguments are, in order: payment, nominal interest, effective rate, fee,
        // total minus amount, and total.
        val text = getString(
            CommonR.string.grsf_knp_height2_disclaimer,
            estPayment,
            localInterest,
            effectiveRateText,
            feeText,
            savings,
            nominal
        )

        bindingNotNull.subtitleText.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FormLayoutBinding.bind(view)
        // Empty title with the topbar icon.
        setTopbarWithMenu("", CommonR.drawable.topbar_icon)

        // Listeners are attached before the data is set, so the default year click already goes
        // through the radio group listener.
        setupListeners()
        setupData()

        // After the view is recreated while a request is still loading, observing resumes so the
        // result navigation still happens.
        if (viewModel.createAppLiveData.isLoading()) {
            observeResult()
        }
    }

    /**
     * The companion is inside the class scope, so it may call the private onSliderChanged.
     */
    companion object {
        /** The slider's change, for the slider listener class (InfoSliderListener). */
        @JvmStatic
        fun onSliderValueChange(fragment: InfoFragment, slider: Slider, value: Float, fromUser: Boolean) =
            fragment.onSliderChanged(slider, value, fromUser)
    }
}
