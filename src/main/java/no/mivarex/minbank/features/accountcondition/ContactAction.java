/*
 * Contact options that show a title, description and button text. Each of the three
 * implementations also holds its own target: a phone number, a host and start page, or a URL.
 * Every constructor rejects null for all of its arguments. equals and hashCode include the target,
 * so two actions with the same texts but different targets are different.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

interface ContactAction {
   /**
    * Each implementation returns the value given to its constructor, which is never null.
    */
   String getButtonText();

   String getDescription();

   String getTitle();

   public static final class CallCustomerService implements ContactAction {
      private final String title;
      private final String description;
      private final String buttonText;
      private final String phoneNumber;

      /**
       * All four arguments are null-checked.
       */
      public CallCustomerService(String title, String description, String buttonText, String phoneNumber) {
         Intrinsics.checkNotNullParameter(title, StringLookup.lookup(7472));
         Intrinsics.checkNotNullParameter(description, "description");
         Intrinsics.checkNotNullParameter(buttonText, "buttonText");
         Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
         this.title = title;
         this.description = description;
         this.buttonText = buttonText;
         this.phoneNumber = phoneNumber;
      }

      public String getTitle() {
         return this.title;
      }

      public String getDescription() {
         return this.description;
      }

      public String getButtonText() {
         return this.buttonText;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CallCustomerService)) {
            return false;
         } else {
            CallCustomerService that = (CallCustomerService)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
               return false;
            } else if (!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
               return false;
            } else {
               // The phone number is part of equality even though this type has no getter for it.
               return Intrinsics.areEqual(this.phoneNumber, that.phoneNumber);
            }
         }
      }

      @Override
      public int hashCode() {
         // Computes ((title × 31 + description) × 31 + buttonText) × 31 + phoneNumber. For
         // example, with every hash 1 this gives 30784.
         return ((this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.buttonText.hashCode()) * 31 + this.phoneNumber.hashCode();
      }

      @Override
      public String toString() {
         String title = this.title;
         String description = this.description;
         String buttonText = this.buttonText;
         String phoneNumber = this.phoneNumber;
         // The phone number appears in the text.
         return "CallCustomerService(title=" + title + ", description=" + description + ", buttonText=" + buttonText + ", phoneNumber=" + phoneNumber + ")";
      }
   }

   public static final class Sso implements ContactAction {
      private final String title;
      private final String description;
      private final String buttonText;
      private final String host;
      private final String startPage;

      /**
       * All five arguments are null-checked, including host and startPage.
       */
      public Sso(String title, String description, String buttonText, String host, String startPage) {
         Intrinsics.checkNotNullParameter(title, StringLookup.lookup(7462));
         Intrinsics.checkNotNullParameter(description, "description");
         Intrinsics.checkNotNullParameter(buttonText, "buttonText");
         Intrinsics.checkNotNullParameter(host, "host");
         Intrinsics.checkNotNullParameter(startPage, "startPage");
         this.title = title;
         this.description = description;
         this.buttonText = buttonText;
         this.host = host;
         this.startPage = startPage;
      }

      public String getTitle() {
         return this.title;
      }

      public String getDescription() {
         return this.description;
      }

      public String getButtonText() {
         return this.buttonText;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Sso)) {
            return false;
         } else {
            Sso that = (Sso)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
               return false;
            } else if (!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
               return false;
            } else if (!Intrinsics.areEqual(this.host, that.host)) {
               return false;
            } else {
               // host and startPage both take part in equality after the three display texts.
               return Intrinsics.areEqual(this.startPage, that.startPage);
            }
         }
      }

      @Override
      public int hashCode() {
         // Folds five fields, so with every hash 1 it gives 954305.
         return (((this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.buttonText.hashCode()) * 31 + this.host.hashCode()) * 31 + this.startPage.hashCode();
      }

      @Override
      public String toString() {
         String title = this.title;
         String description = this.description;
         String buttonText = this.buttonText;
         String host = this.host;
         String startPage = this.startPage;
         return "Sso(title=" + title + ", description=" + description + ", buttonText=" + buttonText + ", host=" + host + ", startPage=" + startPage + ")";
      }
   }

   public static final class Url implements ContactAction {
      private final String title;
      private final String description;
      private final String buttonText;
      private final String url;

      /**
       * All four arguments are null-checked, including url.
       */
      public Url(String title, String description, String buttonText, String url) {
         Intrinsics.checkNotNullParameter(title, StringLookup.lookup(7458));
         Intrinsics.checkNotNullParameter(description, "description");
         Intrinsics.checkNotNullParameter(buttonText, "buttonText");
         Intrinsics.checkNotNullParameter(url, "url");
         this.title = title;
         this.description = description;
         this.buttonText = buttonText;
         this.url = url;
      }

      public String getTitle() {
         return this.title;
      }

      public String getDescription() {
         return this.description;
      }

      public String getButtonText() {
         return this.buttonText;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Url)) {
            return false;
         } else {
            Url that = (Url)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
               return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
               return false;
            } else if (!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
               return false;
            } else {
               // The url is compared last, after the three display texts.
               return Intrinsics.areEqual(this.url, that.url);
            }
         }
      }

      @Override
      public int hashCode() {
         // Same shape as CallCustomerService, with url in place of the phone number.
         return ((this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.buttonText.hashCode()) * 31 + this.url.hashCode();
      }

      @Override
      public String toString() {
         String title = this.title;
         String description = this.description;
         String buttonText = this.buttonText;
         String url = this.url;
         return "Url(title=" + title + ", description=" + description + ", buttonText=" + buttonText + ", url=" + url + ")";
      }
   }
}
