/*
 * Two event kinds share one interface. NoMessage is one shared instance standing for no message.
 * SaveMessage carries a non-null message string and compares by its text.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface SaveMessageEvent {
   public final class NoMessage implements SaveMessageEvent {
       /**
        * The private constructor leaves this as the only instance, so identity comparison is
        * enough for it.
        */
       public static final SaveMessageEvent.NoMessage INSTANCE = new SaveMessageEvent.NoMessage();

       private NoMessage() {
       }
   }
   public final class SaveMessage implements SaveMessageEvent {
       private final String message;

       public SaveMessage(String message) {
           // Rejects a null message at construction, naming the parameter with looked-up text;
           // hashCode relies on this.
           Intrinsics.checkNotNullParameter(message, StringLookup.a(13922));
           this.message = message;
       }

       public final String getMessage() {
           return this.message;
       }

       @Override
        public boolean equals(Object other) {
           if (this == other) {
               return true;
           } else if (!(other instanceof SaveMessageEvent.SaveMessage)) {
               return false;
           } else {
               SaveMessageEvent.SaveMessage that = (SaveMessageEvent.SaveMessage)other;
               // Two SaveMessage events are equal when their texts are equal, even if they are
               // distinct objects.
               if (!Intrinsics.areEqual(this.message, that.message)) {
                   return false;
               } else {
                   return true;
               }
           }
       }

       @Override
        public  int hashCode() {
           // Agrees with equals, since equal texts give equal string hashes.
           return this.message.hashCode();
       }

       @Override
        public String toString() {
           return "SaveMessage(message=" + this.message + ")";
       }
   }
}
