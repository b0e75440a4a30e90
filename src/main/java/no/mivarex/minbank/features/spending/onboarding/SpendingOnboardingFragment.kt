/*
 * Runs a three-step onboarding walk-through: a MotionLayout moves between three constraint sets,
 * three generated dot views mark the current step, and each step's bubble view is hidden when a
 * transition starts and shown when it ends. The next and previous buttons call navigate. navigate
 * updates stepIndex, the previous button's visibility and the next button's label, starts the
 * transition, repaints the dots and sends an accessibility focus event. onViewCreated must bind
 * the view first, because every helper reads the binding and that throws once onDestroyView has
 * cleared it. Orientation is left free while resumed and locked to portrait on pause.
 */
package no.mivarex.minbank.features.spending.onboarding

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.constants.IntConstants
import app.constants2.ApplicationStrings
import app.constants2.AttributeIdsF
import app.constants2.IntConstantsO
import app.constants2.ViewIds
import app.flow.screens.LayoutIds
import app.ui.binding.SpendingOnboardingBinding
import app.ui.isAccessibilityEnabled
import app.util.DpUtils
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.core.customviews.SpendingOnboardingBubbleItem
import theme2.ThemeUtils
import ui.binding.ConstraintContentBinding

internal class SpendingOnboardingFragment :
    SpendingOnboardingHiltBase(LayoutIds.Z, Flow.STANDARD) {

    /**
     * The current step, 0 to 2 through the buttons; it decides which dot is highlighted and which
     * transition each button picks.
     */
    private var stepIndex = 0
    /**
     * The three dot views from createBubbles, in step order.
     */
    private val bubbles = mutableListOf<View>()
    private var contentBinding: ConstraintContentBinding? = null
    /**
     * The !! throws if this is read before onViewCreated or after onDestroyView.
     */
    private val binding: SpendingOnboardingBinding
        get() = contentBinding?.spendingOnboarding!!

    /**
     * Step 0 moves S0 to I3 and step 1 moves I3 to t4; on any later step the button dismisses the
     * dialog instead.
     */
    private fun bindNextButton() {
        binding.secondButton.setOnClickListener {
            when (stepIndex) {
                0 -> navigate(binding.secondButton, ViewIds.S0, ViewIds.I3)
                1 -> navigate(binding.secondButton, ViewIds.I3, ViewIds.t4)
                else -> dismiss()
            }
        }
    }

    /**
     * At step 2 this goes back from t4 to I3; any other step, in practice 1 because the button is
     * invisible at 0, goes from I3 to S0.
     */
    private fun bindPreviousButton() {
        binding.firstButton.setOnClickListener {
            when (stepIndex) {
                2 -> navigate(binding.firstButton, ViewIds.t4, ViewIds.I3)
                else -> navigate(binding.firstButton, ViewIds.I3, ViewIds.S0)
            }
        }
    }

    private fun setupMotionListener() {
        binding.motionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {
            // id is the constraint set just reached, and its bubble is shown.
            override fun onTransitionCompleted(motionLayout: MotionLayout, id: Int) {
                val bubbleId = bubbleIdFor(id)
                val bubble = motionLayout.findViewById<View>(bubbleId) as SpendingOnboardingBubbleItem
                bubble.showBubble()
            }

            // prev is the set being left, so its bubble hides as the move begins.
            override fun onTransitionStarted(motionLayout: MotionLayout, prev:Int, cur: Int) {
                val bubbleId = bubbleIdFor(prev)
                val bubble = motionLayout.findViewById<View>(bubbleId) as SpendingOnboardingBubbleItem
                bubble.hideBubble()
            }

            override fun onTransitionTrigger(v: MotionLayout, id: Int, positive: Boolean, p: Float) { /* unused */ }
            override fun onTransitionChange(v: MotionLayout, start: Int, end: Int, progress: Float) { /* unused */ }
        }
        )
    }

    /**
     * Maps a constraint set id to its bubble; any id other than S0 or I3, including t4, maps to
     * H3.
     */
    private fun bubbleIdFor(transitionId: Int): Int = when (transitionId) {
        ViewIds.S0 -> ViewIds.e4
        ViewIds.I3 -> ViewIds.T0
        else -> ViewIds.H3
    }

    private fun navigate(view: TextView, startSetId: Int, endSetId: Int) {
        // Counts up when the clicked view's id is ViewIds.f3 and down otherwise; this runs first
        // because the visibility and dot updates below read the new value.
        stepIndex = if (view.id == ViewIds.f3) stepIndex + 1 else stepIndex - 1
        updatePreviousVisibility()
        // Entering t4 sets the next button's label to Vv; every other move sets Wv.
        if (endSetId == ViewIds.t4) {
            binding.secondButton.setText(ApplicationStrings.Vv)
        } else {
            binding.secondButton.setText(ApplicationStrings.Wv)
        }
        // The transition has to be set before transitionToEnd, which animates from startSetId to
        // endSetId and fires the listener above.
        binding.motionLayout.setTransition(startSetId, endSetId)
        binding.motionLayout.transitionToEnd()
        updateBubbles()
        announceStep()
    }

    private fun announceStep() {
        // Fires only when the fragment is attached and accessibility is on, so the new step's text
        // gets focus.
        context?.also { if (isAccessibilityEnabled(it)) binding.secondText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
    }

    private fun createBubbles() {
        // 12 dp in pixels, doubled below, so each dot is 24 dp square with a 4 dp margin on every
        // side.
        val bubbleSize = DpUtils.dpToPx(12)
        val margins = DpUtils.dpToPx(4)
        // Clearing both the list and the container first keeps exactly three dots if this runs
        // again.
        bubbles.clear()
        binding.linearLayout.removeAllViews()
        repeat(3) {
            val bubble = View(context).apply {
                // Generated ids keep the dots from clashing with ids already in the layout.
                id = View.generateViewId()
                val params = FrameLayout.LayoutParams(bubbleSize * 2, bubbleSize * 2).apply {
                    setMargins(margins, margins, margins, margins)
                }
                layoutParams = params
            }
            bubbles += bubble
            binding.linearLayout.addView(bubble)
        }
    }

    private fun updateBubbles() {
        // The dot at stepIndex gets l5 and the rest get r5; at step 1, for example, only the
        // middle dot differs.
        bubbles.forEachIndexed { index, bubble ->
            val bg =  if (index == stepIndex) AttributeIdsF.l5 else AttributeIdsF.r5
            bubble.background = bubble.context?.getDrawable(bg)
            bubble.backgroundTintList = ThemeUtils.INSTANCE.getColorStateList2(bubble.context, IntConstants.H0)
        }
    }

    /**
     * Made invisible rather than gone at step 0, so the layout keeps the button's space.
     */
    private fun updatePreviousVisibility() {
        if (stepIndex > 0) {
            binding.firstButton.visibility = View.VISIBLE
        } else {
            binding.firstButton.visibility = View.INVISIBLE
        }
    }



    override fun onDestroyView() {
        // Dropped so the destroyed view isn't held; any binding read after this throws.
        contentBinding = null
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        // Locked back to portrait whenever this screen pauses.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before every call below, since they all read through binding.
        contentBinding = ConstraintContentBinding.bind(view)

        // Reaches the window only when a dialog is present; otherwise the null-safe calls skip it.
        dialog?.window?.attributes?.windowAnimations = IntConstantsO.c

        createBubbles()
        // Paints the step-0 dot at once, since no navigate has run yet.
        updateBubbles()
        bindNextButton()
        bindPreviousButton()
        setupMotionListener()

        // No transition has completed at start, so the first bubble is shown directly.
        binding.firstBubble.showBubble()
    }
}
