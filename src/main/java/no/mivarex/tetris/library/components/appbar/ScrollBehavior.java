package no.mivarex.tetris.library.components.appbar;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * A contract for defining scroll behaviors for the top app bars.
 */
public interface ScrollBehavior {
   /**
    * May return null, because PinnedBehavior never assigns its decay or animation spec.
    */
   DecayAnimationSpec getDecaySpec();

   AnimationSpec getAnimationSpec();

   boolean isReverseScrolling();

   NestedScrollConnection getConnection();

   TopAppBarState getState();
}
