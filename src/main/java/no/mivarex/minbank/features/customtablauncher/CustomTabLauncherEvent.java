/*
 * Four data-less event types, Idle, Loading, Opened and Failed, each a singleton with a private
 * constructor and a single INSTANCE. Since no other instances can be made, callers can test events
 * by identity or instanceof, and adding a state means adding another nested class.
 */
package no.mivarex.minbank.features.customtablauncher;

public interface CustomTabLauncherEvent {
   public static final class Idle implements CustomTabLauncherEvent {
      public static final CustomTabLauncherEvent.Idle INSTANCE = new CustomTabLauncherEvent.Idle();

      private Idle() {
      }
   }

   public static final class Loading implements CustomTabLauncherEvent {
      public static final CustomTabLauncherEvent.Loading INSTANCE = new CustomTabLauncherEvent.Loading();

      private Loading() {
      }
   }

   public static final class Opened implements CustomTabLauncherEvent {
      public static final CustomTabLauncherEvent.Opened INSTANCE = new CustomTabLauncherEvent.Opened();

      private Opened() {
      }
   }

   public static final class Failed implements CustomTabLauncherEvent {
      public static final CustomTabLauncherEvent.Failed INSTANCE = new CustomTabLauncherEvent.Failed();

      private Failed() {
      }
   }
}
