/*
 * Holds the app bar state, the two animation specs and a canScroll callback for the
 * exit-until-collapsed mode, and wires them to an ExitUntilCollapsedConnection that consults this
 * object on each nested scroll event.
 */
package no.mivarex.tetris.library.components.appbar;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

final class ExitUntilCollapsedBehavior implements ScrollBehavior {
   private final TopAppBarState state;
   private final AnimationSpec animationSpec;
   private final DecayAnimationSpec decaySpec;
   private final kotlin.jvm.functions.Function0 canScroll;
   private final boolean reverseScrolling;
   private NestedScrollConnection connection;

   public ExitUntilCollapsedBehavior(TopAppBarState state, AnimationSpec animationSpec, DecayAnimationSpec decaySpec, kotlin.jvm.functions.Function0 canScroll) {
      // Only state and canScroll are null-checked; animationSpec and decaySpec are stored as
      // given.
      Intrinsics.checkNotNullParameter(state, StringLookup.a(4513));
      Intrinsics.checkNotNullParameter(canScroll, "canScroll");
      this.state = state;
      this.animationSpec = animationSpec;
      this.decaySpec = decaySpec;
      this.canScroll = canScroll;
      // Always false here; no constructor argument sets it.
      this.reverseScrolling = false;
      // Built after all fields are assigned, since the connection reads them back through this
      // behavior rather than holding its own copies.
      this.connection = (NestedScrollConnection)(new ExitUntilCollapsedConnection(this));
   }

   @Override
   public DecayAnimationSpec getDecaySpec() {
      return this.decaySpec;
   }

   @Override
   public AnimationSpec getAnimationSpec() {
      return this.animationSpec;
   }

   @Override
   public boolean isReverseScrolling() {
      return this.reverseScrolling;
   }

   @Override
   public NestedScrollConnection getConnection() {
      return this.connection;
   }

   public final kotlin.jvm.functions.Function0 getCanScroll() {
      return this.canScroll;
   }

   @Override
   public TopAppBarState getState() {
      return this.state;
   }
}
