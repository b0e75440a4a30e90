/*
 * Shows a round avatar, either as a letter on a colored shape or as a photo loaded with Glide on
 * top of that letter. Construction reads styled attributes for colors, stroke, text style and
 * crop, then inflates the child layout into the view. onFinishInflate binds those children, and
 * setAvatar must come after that because the binding is lateinit. setAvatar takes the photo path
 * when photoUri has text and the initials path otherwise. The photo path runs the initials setup
 * first, so the letter stays laid out under the image. Colors come from the attributes, or with
 * showDynamicColors from the letter range of the initial.
 */
package no.mivarex.minbank.core.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import app.ui.binding.ImageLabelBinding
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle
import app.constants2.AttributeIdsF
import app.constants2.AttributeIdsJ
import app.constants2.IconRes
import app.constants2.IntConstantsO
import app.constants2.ResourceIdTables
import app.constants.IntConstants
import theme2.ThemeUtils

class AvatarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Input to setAvatar: a null or blank photoUri means only the initial is drawn, and
     * showDynamicColors swaps the attribute colors for ones derived from the initial.
     */
    data class Avatar(
        val initial: Char,
        val photoUri: String?,
        val showDynamicColors: Boolean = false
    )

    /**
     * readAttributes gives each of these color and stroke fields a value during construction,
     * which the later !! reads depend on.
     */
    private var backgroundColor: Int? = null
    private var textColor: Int? = null
    private var strokeColor: Int? = null
    private var strokeWidth: Float? = null
    private var textStyle = EufemiaTextStyle.BODY_EMPHASIZED
    private lateinit var viewBinding: ImageLabelBinding
    private var circleCrop = true
    /**
     * Passed to every Glide request this view starts.
     */
    private val listener: RequestListener<Drawable> = AvatarLoadListener(this)
    private val initialsTextView: EufemiaTextView
        get() = viewBinding.label
    private val photoImageView: ImageView
        get() = viewBinding.icon

    init {
        readAttributes(
            context = context,
            attrSet = attrs,
            defStyleAttr = IconRes.avatarViewStyle,
            defStyleRes = IntConstantsO.avatarDefaultStyle
        )
    }

    /**
     * Both read viewBinding, so calling them before onFinishInflate has run throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        fun initialsOf(avatarView: AvatarView): EufemiaTextView = avatarView.initialsTextView
        fun photoOf(avatarView: AvatarView): ImageView = avatarView.photoImageView
    }

    // Text and background colors picked by the letter range of the initial
    private fun colorsFor(firstLetter: Char): Pair<Int, Int> {
        // The when compares character codes of the lowercased letter. 'b' gives the first pair and
        // 'm' the second. 'r' up to 'ø' gives the third, a range that by code also takes in 'æ'
        // and 'å'. Digits and other signs fall back to the first pair.
        val ids = when (firstLetter.lowercaseChar()){
            in 'a'..'j' -> IconRes.avatarTextColorFirstRange to IconRes.avatarBackgroundColorFirstRange
            in 'k'..'q' -> IconRes.avatarTextColorSecondRange to IconRes.avatarBackgroundColorSecondRange
            in 'r'..'ø' -> IconRes.avatarTextColorThirdRange to IconRes.avatarBackgroundColorThirdRange
            else -> IconRes.avatarTextColorFirstRange to IconRes.avatarBackgroundColorFirstRange
        }
        // The pair holds the text color first and the background second, and textColorFor and
        // backgroundColorFor rely on that order.
        return ThemeUtils.INSTANCE.getDefaultColor2(context, ids.first) to
                ThemeUtils.INSTANCE.getDefaultColor2(context, ids.second)
    }

    private fun createBackground(backgroundColor: Int): Drawable {
        val drawable = ResourcesCompat.getDrawable(resources, AttributeIdsF.avatarBackground, context.theme)

        (drawable as? GradientDrawable)?.apply {
            // The stroke width is cut to whole pixels, so 2.6f becomes 2, and a missing width
            // gives a stroke 0 pixels wide.
            val borderWidth = (strokeWidth ?: 0f).toInt()
            color = ColorStateList.valueOf(backgroundColor)
            setStroke(borderWidth, strokeColor!!)
        }

        // A drawable that is not a GradientDrawable comes back without the color or stroke
        // applied.
        return drawable!!
    }
    private fun textColorFor(avatar: Avatar): Int =
        if (avatar.showDynamicColors) colorsFor(avatar.initial).first else textColor!!

    private fun backgroundColorFor(avatar: Avatar): Int =
        if (avatar.photoUri.isNullOrBlank()) {
            // With a photo the result is 0, a fully transparent color. Without one, initial 'k'
            // with dynamic colors, for example, gets the second-range background.
            if (avatar.showDynamicColors) colorsFor(avatar.initial).second else backgroundColor!!
        } else {
            0
        }
    private fun readAttributes(
        context: Context,
        attrSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrSet,
            ResourceIdTables.attrGroupA,
            defStyleAttr,
            defStyleRes
        )

        backgroundColor = typedArray.getColor(
            ResourceIdTables.attrBackgroundColor,
            ThemeUtils.INSTANCE.getDefaultColor2(context, IntConstants.defaultColor)
        )

        textColor = typedArray.getColor(
            ResourceIdTables.attrTextColor,
            ThemeUtils.INSTANCE.getDefaultColor2(context, IntConstants.defaultColor)
        )

        // getInt falls back to -1 when the attribute is unset. getOrNull turns -1 or any
        // out-of-range ordinal into null, which keeps BODY_EMPHASIZED, while a value of 2 picks
        // the third enum entry.
        EufemiaTextStyle.values().getOrNull(
            typedArray.getInt(ResourceIdTables.attrTextStyle, -1)
        )?.let {
            textStyle = it
        }

        strokeColor = typedArray.getColor(
            ResourceIdTables.attrStrokeColor,
            ThemeUtils.INSTANCE.getDefaultColor2(context, IntConstants.defaultColor)
        )
        strokeWidth = typedArray.getDimension(ResourceIdTables.attrStrokeWidth, 0f)

        circleCrop = typedArray.getBoolean(ResourceIdTables.attrCircleCrop, true)
        // The typed array is recycled before inflation, since every needed value has already been
        // copied into fields.
        typedArray.recycle()
        // Inflating with attachToRoot true adds the layout's children directly to this view, and
        // onFinishInflate then checks and binds them.
        LayoutInflater.from(context).inflate(AttributeIdsJ.avatarView, this, true)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun setupWithInitials(avatar: Avatar) {
        initialsTextView.isVisible = true
        photoImageView.isGone = true

        initialsTextView.text = avatar.initial.toString()
        initialsTextView.eufemiaTextStyle = textStyle
        initialsTextView.setTextColor(textColorFor(avatar))
        initialsTextView.gravity = Gravity.CENTER
        initialsTextView.background = createBackground(backgroundColorFor(avatar))
    }

    private fun setupWithPhoto(avatar: Avatar) {
        // The stroked background plus padding equal to the stroke width leaves a ring around the
        // photo, so a 3px stroke insets the image 3px on each side.
        if ((strokeWidth ?: 0f) > 0f)
            photoImageView.background = createBackground(backgroundColorFor(avatar))
        photoImageView.setPadding(
            (strokeWidth ?: 0f).toInt(), (strokeWidth ?: 0f).toInt(),
            (strokeWidth ?: 0f).toInt(), (strokeWidth ?: 0f).toInt()
        )
        // setupWithInitials hides the photo view, so it has to run before the photo view is made
        // visible again on the next line.
        setupWithInitials(avatar)
        photoImageView.isVisible = true
        val request = Glide.with(context)
            .load(avatar.photoUri)
            .listener(listener)

        // circleCrop comes from the attribute read at construction and defaults to true.
        if (circleCrop) request.circleCrop().into(photoImageView)
        else request.into(photoImageView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws IllegalArgumentException when there are more than two children or when any child
        // is neither a TextView nor an AppCompatImageView.
        require(
            childCount <= 2 && children.all { it is TextView || it is AppCompatImageView }
        ) { "Avatar View can have maximum two children that is either on of the following: ${TextView::class.simpleName} or ${AppCompatImageView::class.simpleName}" }

        // viewBinding is assigned only here, so every method that reaches the label or icon
        // depends on this having run.
        viewBinding = ImageLabelBinding.bind(this)
    }
    fun setAvatar(avatar: Avatar) {
        if (avatar.photoUri.isNullOrBlank()) setupWithInitials(avatar)
        else setupWithPhoto(avatar)
    }
}
