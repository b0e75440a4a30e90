/*
 * Keeps the app bar fixed in place: its connection's x1 touches only contentOffset, recording how
 * far content has scrolled, and only while canScroll returns true.
 */
package no.mivarex.tetris.library.components.appbar;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PinnedBehavior implements ScrollBehavior {
   private final TopAppBarState state;
   /**
    * Neither spec is set by the constructor or any method here, so getAnimationSpec and
    * getDecaySpec return null.
    */
   private AnimationSpec animationSpec;
   private DecayAnimationSpec decaySpec;
   private final kotlin.jvm.functions.Function0 canScroll;
   private final boolean reverseScrolling;
   private NestedScrollConnection connection;

   public PinnedBehavior(TopAppBarState state, kotlin.jvm.functions.Function0 canScroll) {
      Intrinsics.checkNotNullParameter(state, StringLookup.a(4506));
      Intrinsics.checkNotNullParameter(canScroll, "canScroll");
      this.state = state;
      this.canScroll = canScroll;
      // True here, unlike the enter-always and exit-until-collapsed behaviors, which fix it at
      // false.
      this.reverseScrolling = true;
      // Only x1 is overridden; the other connection methods keep the interface defaults.
      this.connection = (NestedScrollConnection)(new NestedScrollConnection() {
         @Override
         public long x1(long consumed, long available, int source) {
            // With canScroll false nothing is recorded and Offset.b.c() is returned.
            if (!(Boolean)PinnedBehavior.this.getCanScroll().invoke()) {
               return Offset.b.c();
            } else {
               boolean consumedNothing;
               if (Offset.p(consumed) == 0.0F) {
                  consumedNothing = true;
               } else {
                  consumedNothing = false;
               }

               // Nothing consumed plus a positive available value resets contentOffset to 0;
               // otherwise the consumed value is added, so 50 with a consumed -20 gives 30.
               if (consumedNothing && Offset.p(available) > 0.0F) {
                  TopAppBarState current = PinnedBehavior.this.getState();
                  current.setContentOffset(0.0F);
               } else {
                  TopAppBarState current = PinnedBehavior.this.getState();
                  current.setContentOffset(current.getContentOffset() + Offset.p(consumed));
               }

               // Returns Offset.b.c() whichever branch ran.
               return Offset.b.c();
            }
         }
      });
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
