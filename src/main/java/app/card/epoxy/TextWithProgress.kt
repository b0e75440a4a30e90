/*
 * Holds the data for a row with a title, right-side texts, a progress bar with optional side
 * labels, an icon, accessibility texts, a bar type, a loading state, a click listener and
 * animation settings. Equality and hashing span all sixteen fields in the same order, so any
 * change, including in progress or loading state, yields an unequal model with, in general, a
 * different hash.
 */
package app.card.epoxy

import android.view.View
import no.mivarex.eufemia.library.widget.EufemiaSausageBar
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.core.epoxy.models.TextWithProgressModel

class TextWithProgress(
    val id: String,
    val title: String?,
    val rightSideDescription: String?,
    val rightSideStatus: String?,
    val subtitle: String? = null,
    val progressTextLeft: String? = null,
    val progressTextRight: String? = null,
    val icon: Int? = null,
    val accessibilityText: String? = null,
    val accessibilityActionHint: String? = null,
    progress: Int? = null,
    val sausageBarType: EufemiaSausageBar.EufemiaSausageBarType,
    val loadingState: LoadingState = LoadingState.IDLE,
    val onClickListener: View.OnClickListener? = null,
    val animationDirection: TextWithProgressModel.TextWithProgressAnimationDirection? = null,
    val animationListener: ((String) -> Unit)? = null
) : CarouselDefaults() {

    /**
     * Readable from anywhere but only assignable inside this class, which keeps the value set at
     * construction unless the class itself changes it.
     */
    var progress: Int? = progress
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextWithProgress) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (rightSideDescription != other.rightSideDescription) return false
        if (rightSideStatus != other.rightSideStatus) return false
        if (subtitle != other.subtitle) return false
        if (progressTextLeft != other.progressTextLeft) return false
        if (progressTextRight != other.progressTextRight) return false
        if (icon != other.icon) return false
        if (accessibilityText != other.accessibilityText) return false
        if (accessibilityActionHint != other.accessibilityActionHint) return false
        // A null progress and a progress of 0 both hash to 0 but are not equal here, so the two
        // cases stay distinct.
        if (progress != other.progress) return false
        if (sausageBarType != other.sausageBarType) return false
        if (loadingState != other.loadingState) return false
        if (onClickListener != other.onClickListener) return false
        if (animationDirection != other.animationDirection) return false
        if (animationListener != other.animationListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (rightSideDescription?.hashCode() ?: 0)
        result = 31 * result + (rightSideStatus?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (progressTextLeft?.hashCode() ?: 0)
        result = 31 * result + (progressTextRight?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (accessibilityText?.hashCode() ?: 0)
        result = 31 * result + (accessibilityActionHint?.hashCode() ?: 0)
        // progress is the eleventh of sixteen fields, so with all else equal, progress 40 versus
        // 41 changes the result by 31^5 = 28629151 modulo 2^32.
        result = 31 * result + (progress?.hashCode() ?: 0)
        // sausageBarType and loadingState are non-null, so they are hashed without a fallback;
        // loadingState defaults to LoadingState.IDLE when omitted.
        result = 31 * result + sausageBarType.hashCode()
        result = 31 * result + loadingState.hashCode()
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        result = 31 * result + (animationDirection?.hashCode() ?: 0)
        result = 31 * result + (animationListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Every field goes into the text, including both accessibility strings and the listener
        // objects' own toString output.
        return "TextWithProgress(id=$id, title=$title, rightSideDescription=$rightSideDescription, rightSideStatus=$rightSideStatus, subtitle=$subtitle, progressTextLeft=$progressTextLeft, progressTextRight=$progressTextRight, icon=$icon, accessibilityText=$accessibilityText, accessibilityActionHint=$accessibilityActionHint, progress=$progress, sausageBarType=$sausageBarType, loadingState=$loadingState, onClickListener=$onClickListener, animationDirection=$animationDirection, animationListener=$animationListener)"
    }
}
