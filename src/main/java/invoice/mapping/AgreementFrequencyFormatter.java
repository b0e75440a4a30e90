/*
 * Turns agreement and subscription frequency enums into display text. Each public entry point
 * wraps its Context or ResourceProvider in a bound function reference to getString(int) and hands
 * it to a private resolver, so one switch serves both string sources. A resolver picks a resource
 * id for each frequency. When an anchor date is given and the frequency has a dated form, it fills
 * a format string with a day name, a day of month or a month name; otherwise it falls back to the
 * undated text.
 */
package invoice.mapping;

import android.content.Context;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import java.time.LocalDate;
import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.models.aws.AgreementFrequency;
import no.mivarex.minbank.models.aws.SubscriptionFrequency;

import strings.StringLookup;

public abstract class AgreementFrequencyFormatter {
   /**
    * Entry point for callers holding a Context. frequency and context must be non-null; anchorDate
    * may be null, and then only undated text is produced.
    */
   public static final String formatAgreementFrequency(AgreementFrequency frequency, Context context, LocalDate anchorDate) {
      Intrinsics.checkNotNullParameter(frequency, StringLookup.get(1545));
      Intrinsics.checkNotNullParameter(context, "context");
      // Bound reference to Context.getString(int)
      final class ContextStringResolver extends FunctionReferenceImpl implements Function1 {
         ContextStringResolver(Object receiver) {
            // The super call records arity 1, the bound receiver, its owner class, a looked-up
            // name and the JVM signature of getString(int), as Kotlin function references carry
            // for reflection.
            super(1, receiver, Context.class, StringLookup.get(14858), "getString(I)Ljava/lang/String;", 0);
         }

         @Override
         public Object invoke(Object resId) {
            // The generic invoke unboxes the Integer resource id passed in by resolveAgreementText
            // and forwards it to the typed overload below.
            return invoke(((Number) resId).intValue());
         }

         public final String invoke(int resId) {
            return ((Context) receiver).getString(resId);
         }
      }
      return resolveAgreementText(frequency, new ContextStringResolver(context), anchorDate);
   }

   /**
    * Shared by both agreement entry points. stringResolver maps a resource id to its text, and
    * anchorDate only affects WEEKLY, FORTNIGHTLY and MONTHLY.
    */
   private static final String resolveAgreementText(AgreementFrequency frequency, Function1 stringResolver, LocalDate anchorDate) {
      String text;
      // Each known enum value has its own branch; any value reaching default throws
      // NoWhenBranchMatchedException rather than returning null.
      switch (frequency) {
         case DAILY:
            text = (String) stringResolver.invoke(SlotConstants.agreementDaily);
            break;
         case WEEKLY:
            if (anchorDate != null) {
               // The one format argument is whatever DateUtils.formatDayName returns for the
               // anchor date.
               Object[] args = {DateUtils.INSTANCE.formatDayName(anchorDate)};
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               text = String.format((String) stringResolver.invoke(Integer.valueOf(SlotConstants.agreementWeeklyOn)), Arrays.copyOf(args, 1));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               // String.format never returns null, so this always breaks here. The undated
               // fallback below is reached only when anchorDate is null.
               if (text != null) {
                  break;
               }
            }
            // Undated weekly text, used when no anchor date is given.
            text = (String) stringResolver.invoke(SlotConstants.agreementWeekly);
            break;
         case FORTNIGHTLY:
            // Same pattern as WEEKLY, using the fortnightly format with the anchor's day-name
            // text.
            if (anchorDate != null) {
               Object[] args = {DateUtils.INSTANCE.formatDayName(anchorDate)};
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               text = String.format((String) stringResolver.invoke(Integer.valueOf(SlotConstants.agreementFortnightlyOn)), Arrays.copyOf(args, 1));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            // Undated fortnightly text, used when no anchor date is given.
            text = (String) stringResolver.invoke(SlotConstants.agreementFortnightly);
            break;
         case SEMI_MONTHLY:
            text = (String) stringResolver.invoke(SlotConstants.agreementSemiMonthly);
            break;
         case MONTHLY:
            if (anchorDate != null) {
               Object[] args = new Object[1];
               // MONTHLY passes a boxed int rather than a name. If getDayOfMonth returns 15 for
               // the anchor, the monthly format receives 15 as its only argument.
               int dayOfMonth = DateUtils.INSTANCE.getDayOfMonth(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.agreementMonthlyOn);
               args[0] = dayOfMonth;
               text = String.format(format, Arrays.copyOf(args, 1));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            // Undated monthly text, used when no anchor date is given.
            text = (String) stringResolver.invoke(SlotConstants.agreementMonthly);
            break;
         case BI_MONTHLY:
            text = (String) stringResolver.invoke(SlotConstants.agreementBiMonthly);
            break;
         case QUARTERLY:
            text = (String) stringResolver.invoke(SlotConstants.agreementQuarterly);
            break;
         case TERTIARLY:
            text = (String) stringResolver.invoke(SlotConstants.agreementTertiarly);
            break;
         case SEMI_ANNUAL:
            text = (String) stringResolver.invoke(SlotConstants.agreementSemiAnnual);
            break;
         case ANNUAL:
            text = (String) stringResolver.invoke(SlotConstants.agreementAnnual);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
      return text;
   }

   /**
    * Same result as formatAgreementFrequency, but strings are read through a ResourceProvider
    * instead of a Context; anchorDate may be null.
    */
   public static final String formatAgreementFrequencyLocalized(AgreementFrequency frequency, ResourceProvider context, LocalDate anchorDate) {
      Intrinsics.checkNotNullParameter(frequency, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      // Bound reference to ResourceProvider.getString(int)
      final class AgreementStringResolver extends FunctionReferenceImpl implements Function1 {
         AgreementStringResolver(Object receiver) {
            super(1, receiver, ResourceProvider.class, StringLookup.get(14852), "getString(I)Ljava/lang/String;", 0);
         }

         @Override
         public Object invoke(Object resId) {
            return invoke(((Number) resId).intValue());
         }

         public final String invoke(int resId) {
            return ((ResourceProvider) receiver).getString(resId);
         }
      }
      return resolveAgreementText(frequency, new AgreementStringResolver(context), anchorDate);
   }

   /**
    * Subscription counterpart of resolveAgreementText. Every dated case uses the single format
    * subscriptionFrequencyWithDate, with the frequency's own label as the first argument and a
    * date text as the second. Weekly and Biweekly pass the anchor's day-name text; Monthly and the
    * longer periods pass its month-name text.
    */
   private static final String resolveSubscriptionText(SubscriptionFrequency frequency, Function1 stringResolver, LocalDate anchorDate) {
      String text;
      switch (frequency) {
         case Weekly:
            if (anchorDate != null) {
               // args[0] is the resolved weekly label and args[1] the day-name text. With a format
               // such as "%s on %s", the result is the label followed by the day text.
               Object[] args = new Object[2];
               String date = DateUtils.INSTANCE.formatDayName(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.subscriptionFrequencyWithDate);
               // The label is fetched through the same resolver, so it comes from the same string
               // source as the format.
               args[0] = stringResolver.invoke(SlotConstants.subscriptionWeekly);
               args[1] = date;
               text = String.format(format, Arrays.copyOf(args, 2));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               // String.format's result is non-null, so the undated label below is used only when
               // anchorDate is null.
               if (text != null) {
                  break;
               }
            }
            text = (String) stringResolver.invoke(SlotConstants.subscriptionWeekly);
            break;
         case Biweekly:
            if (anchorDate != null) {
               Object[] args = new Object[2];
               String date = DateUtils.INSTANCE.formatDayName(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.subscriptionFrequencyWithDate);
               args[0] = stringResolver.invoke(SlotConstants.subscriptionBiweekly);
               args[1] = date;
               text = String.format(format, Arrays.copyOf(args, 2));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            text = (String) stringResolver.invoke(SlotConstants.subscriptionBiweekly);
            break;
         case Monthly:
            if (anchorDate != null) {
               Object[] args = new Object[2];
               // From Monthly onward, the second argument is the month-name text of the anchor
               // date rather than a day name.
               String date = DateUtils.INSTANCE.formatMonthName(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.subscriptionFrequencyWithDate);
               args[0] = stringResolver.invoke(SlotConstants.subscriptionMonthly);
               args[1] = date;
               text = String.format(format, Arrays.copyOf(args, 2));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            text = (String) stringResolver.invoke(SlotConstants.subscriptionMonthly);
            break;
         case Bimonthly:
            if (anchorDate != null) {
               Object[] args = new Object[2];
               String date = DateUtils.INSTANCE.formatMonthName(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.subscriptionFrequencyWithDate);
               args[0] = stringResolver.invoke(SlotConstants.subscriptionBimonthly);
               args[1] = date;
               text = String.format(format, Arrays.copyOf(args, 2));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            text = (String) stringResolver.invoke(SlotConstants.subscriptionBimonthly);
            break;
         case Quarterly:
            if (anchorDate != null) {
               Object[] args = new Object[2];
               String date = DateUtils.INSTANCE.formatMonthName(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.subscriptionFrequencyWithDate);
               args[0] = stringResolver.invoke(SlotConstants.subscriptionQuarterly);
               args[1] = date;
               text = String.format(format, Arrays.copyOf(args, 2));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            text = (String) stringResolver.invoke(SlotConstants.subscriptionQuarterly);
            break;
         case Halfyearly:
            if (anchorDate != null) {
               Object[] args = new Object[2];
               String date = DateUtils.INSTANCE.formatMonthName(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.subscriptionFrequencyWithDate);
               args[0] = stringResolver.invoke(SlotConstants.subscriptionHalfyearly);
               args[1] = date;
               text = String.format(format, Arrays.copyOf(args, 2));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            text = (String) stringResolver.invoke(SlotConstants.subscriptionHalfyearly);
            break;
         case Yearly:
            if (anchorDate != null) {
               Object[] args = new Object[2];
               String date = DateUtils.INSTANCE.formatMonthName(anchorDate);
               StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
               String format = (String) stringResolver.invoke(SlotConstants.subscriptionFrequencyWithDate);
               args[0] = stringResolver.invoke(SlotConstants.subscriptionYearly);
               args[1] = date;
               text = String.format(format, Arrays.copyOf(args, 2));
               Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
               if (text != null) {
                  break;
               }
            }
            text = (String) stringResolver.invoke(SlotConstants.subscriptionYearly);
            break;
         // Unlike the agreement switch, an unmatched subscription value yields an empty string
         // instead of throwing.
         default:
            text = "";
            break;
      }
      return text;
   }

   /**
    * ResourceProvider entry point for subscription frequencies. frequency and context are
    * null-checked, and a null anchorDate gives undated text.
    */
   public static final String formatSubscriptionFrequencyLocalized(SubscriptionFrequency frequency, ResourceProvider context, LocalDate anchorDate) {
      Intrinsics.checkNotNullParameter(frequency, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      // Bound reference to ResourceProvider.getString(int)
      final class SubscriptionStringResolver extends FunctionReferenceImpl implements Function1 {
         SubscriptionStringResolver(Object receiver) {
            super(1, receiver, ResourceProvider.class, StringLookup.get(14881), "getString(I)Ljava/lang/String;", 0);
         }

         @Override
         public Object invoke(Object resId) {
            return invoke(((Number) resId).intValue());
         }

         public final String invoke(int resId) {
            return ((ResourceProvider) receiver).getString(resId);
         }
      }
      return resolveSubscriptionText(frequency, new SubscriptionStringResolver(context), anchorDate);
   }

   /**
    * Kotlin default-argument bridge: when bit 2 of mask is set, the caller omitted anchorDate and
    * null is passed instead. For example, mask 2 gives null, while mask 0 keeps the given date.
    */
   public static String formatAgreementFrequency$default(AgreementFrequency frequency, Context context, LocalDate anchorDate, int mask, Object marker) {
      return formatAgreementFrequency(frequency, context, (mask & 2) != 0 ? null : anchorDate);
   }

   /**
    * Same default-argument bridge for the ResourceProvider agreement variant: mask bit 2 replaces
    * anchorDate with null.
    */
   public static String formatAgreementFrequencyLocalized$default(AgreementFrequency frequency, ResourceProvider context, LocalDate anchorDate, int mask, Object marker) {
      return formatAgreementFrequencyLocalized(frequency, context, (mask & 2) != 0 ? null : anchorDate);
   }
}
