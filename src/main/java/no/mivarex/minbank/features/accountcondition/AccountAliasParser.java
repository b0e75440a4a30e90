/*
 * Checks an account alias against a length limit and a pattern compiled when the class loads. The
 * two wrapper methods read the limit from Android resources or from a ResourceProvider and then
 * call parseAlias. A null result means the alias passed both checks.
 */
package no.mivarex.minbank.features.accountcondition;

import android.content.Context;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.constants2.IntConstantsI;
import app.resources.ResourceProvider;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAliasParser {
   public static final AccountAliasParser INSTANCE;
   private static final Regex aliasPattern;

   // Returns an error for a length outside 1..maxLength or for a text the pattern matches, else null
   public final InputValidationError parseAlias(String alias, int maxLength) {
      Intrinsics.checkNotNullParameter(alias, "alias");
      int length = alias.length();
      InputValidationError result;
      // The length check runs before the pattern. With maxLength 20, "" and a 21-character alias
      // both give InvalidLength.
      if (1 <= length && length <= maxLength) {
         Regex pattern = aliasPattern;
         // A match makes the alias invalid, and the first matched text is returned inside
         // InvalidCharacter.
         if (pattern.containsMatchIn(alias)) {
            MatchResult match = pattern.find(alias, 0);
            if (match != null) {
               String value = match.getValue();
               if (value != null) {
                  return new InputValidationError.InvalidCharacter(value);
               }
            }
         }
         // Reached when nothing matched or no match value came back; the alias is accepted.
         result = null;
      } else {
         result = InputValidationError.InvalidLength.INSTANCE;
      }

      return result;
   }

   public final InputValidationError parseAliasFromContext(String rawAlias, Context context) {
      Intrinsics.checkNotNullParameter(rawAlias, "alias");
      Intrinsics.checkNotNullParameter(context, "context");
      return this.parseAlias(rawAlias, context.getResources().getInteger(IntConstantsI.aliasMaxLength));
   }

   public final InputValidationError parseAliasFromService(String rawAlias, ResourceProvider applicationContextService) {
      Intrinsics.checkNotNullParameter(rawAlias, "alias");
      Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
      return this.parseAlias(rawAlias, applicationContextService.getInteger(IntConstantsI.aliasMaxLength));
   }

   private AccountAliasParser() {
   }

   static {
      AccountAliasParser parser = new AccountAliasParser();
      INSTANCE = parser;
      // Compiled once and shared by every call.
      aliasPattern = new Regex(StringLookup.lookup(1923));
   }
}
