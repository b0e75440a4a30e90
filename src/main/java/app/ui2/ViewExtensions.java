/*
 * Independent helpers for lists, app bars, navigation saved state, loading checks and invoice scan
 * images. They share no state, and each works only on the objects passed in.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.appbar.AppBarLayout;

import java.io.InputStream;

import log.Logger;

import no.mivarex.minbank.common.util.ImageDecoder;
import no.mivarex.minbank.common.util.ImageFileHelper;
import no.mivarex.minbank.models.NetworkResource;

public abstract class ViewExtensions {

    /**
     * The animator is left untouched when it is absent or is not a SimpleItemAnimator.
     */
    public static final void disableChangeAnimations(final RecyclerView recyclerView) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator animator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
    }

    /**
     * Registers a listener that recomputes the view's alpha every time the app bar offset changes.
     */
    public static final void fadeOnScroll(@NonNull AppBarLayout layout, @NonNull View view) {
        layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> updateViewAlpha(view, appBarLayout, verticalOffset));
    }

    private static void updateViewAlpha(@NonNull View view,
                                        @NonNull AppBarLayout barLayout,
                                        int offset) {
        // Alpha equals the absolute offset divided by the total scroll range: 0 when fully
        // expanded and 1 when fully collapsed. For example, an offset of -100 with a range of 200
        // gives 0.5.
        view.setAlpha((float) Math.abs(offset) / (float) barLayout.getTotalScrollRange());
    }

    /**
     * Reads from the current navigation back stack entry's SavedStateHandle, and returns null when
     * there is no current entry.
     */
    public static final LiveData getSavedStateLiveData(Fragment fragment, String key) {
        androidx.navigation.NavBackStackEntry currentBackStackEntry = androidx.navigation.fragment.FragmentKt.findNavController(fragment).getCurrentBackStackEntry();
        if (currentBackStackEntry == null) {
            return null;
        }
        SavedStateHandle currentEntrySavedStateHandle = currentBackStackEntry.getSavedStateHandle();
        if (currentEntrySavedStateHandle == null) {
            return null;
        }
        return currentEntrySavedStateHandle.getLiveData(key);
    }

    public static final boolean isLoading(LiveData liveData) {
        // True only when the current value is a NetworkResource.Loading; a null value gives false.
        return liveData.getValue() instanceof NetworkResource.Loading;
    }

    /**
     * Scales the bitmap with maxEdge, logs its height and then its width, and returns it
     * JPEG-encoded at the given quality as a stream.
     */
    public static final InputStream toScanStream(Bitmap bitmap, int maxEdge, int quality) {
        Bitmap scaledImage = ImageDecoder.INSTANCE.scaleBitmap(bitmap, maxEdge, true);
        Logger.INSTANCE.log("Invoice scan image dimensions: (" + scaledImage.getHeight() + "x" + scaledImage.getWidth() + ")");
        return ImageFileHelper.INSTANCE.toJpegInputStream(scaledImage, quality);
    }
}
