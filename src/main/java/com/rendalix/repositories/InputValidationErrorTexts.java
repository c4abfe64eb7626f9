/*
 * Keeps one shared set of validation error messages as static DisplayText constants, built once in
 * the static initializer when the class is first used. Each getter returns its static field, so
 * INSTANCE and any instance made with the public constructor give the same objects. Two messages
 * are built from string resource ids with no format arguments, and the rest through the String
 * overload of DisplayTextKt.from.
 */
package com.rendalix.repositories;

import androidx.compose.runtime.internal.StabilityInferred;

import com.rendalix.R;
import com.rendalix.test.form_lib.DisplayText;
import com.rendalix.test.form_lib.DisplayTextKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class InputValidationErrorTexts {
   /**
    * Compose stability marker that goes with StabilityInferred; nothing in this class reads it.
    */
   public static final int $stable = 0;
   /**
    * Created before the static block runs, because static initializers execute in textual order,
    * so every DisplayText field is still null at that moment; the constructor must not read them.
    */
   @NotNull
   public static final InputValidationErrorTexts INSTANCE = new InputValidationErrorTexts();
   /**
    * Final, and assigned only in the static block below.
    */
   @NotNull
   public static final DisplayText required;
   /**
    * Holds the same object as required, so an identity comparison of the two returns true.
    */
   @NotNull
   public static final DisplayText requiredNotNull;
   @NotNull
   public static final DisplayText greaterThan;
   @NotNull
   public static final DisplayText greaterThanOrEqual;
   @NotNull
   public static final DisplayText lessThan;
   @NotNull
   public static final DisplayText lessThanOrEqual;
   @NotNull
   public static final DisplayText improperNumberFormat;
   @NotNull
   public static final DisplayText improperDateFormat;
   @NotNull
   public static final DisplayText improperTimeFormat;
   @NotNull
   public static final DisplayText improperDateTimeFormat;
   @NotNull
   public static final DisplayText improperEmailFormat;
   @NotNull
   public static final DisplayText improperPhoneFormat;
   @NotNull
   public static final DisplayText improperUrlFormat;
   @NotNull
   public static final DisplayText improperPasswordFormat;
   @NotNull
   public static final DisplayText improperUsernameFormat;
   @NotNull
   public static final DisplayText improperNameFormat;

   /**
    * Empty; an instance carries no state, because every value lives in a static field.
    */
   public InputValidationErrorTexts() {
   }

   @NotNull
   public final DisplayText getRequired() {
      return required;
   }

   @NotNull
   public final DisplayText getRequiredNotNull() {
      return requiredNotNull;
   }

   @NotNull
   public final DisplayText getGreaterThan() {
      return greaterThan;
   }

   @NotNull
   public final DisplayText getGreaterThanOrEqual() {
      return greaterThanOrEqual;
   }

   @NotNull
   public final DisplayText getLessThan() {
      return lessThan;
   }

   @NotNull
   public final DisplayText getLessThanOrEqual() {
      return lessThanOrEqual;
   }

   @NotNull
   public final DisplayText getImproperNumberFormat() {
      return improperNumberFormat;
   }

   @NotNull
   public final DisplayText getImproperDateFormat() {
      return improperDateFormat;
   }

   @NotNull
   public final DisplayText getImproperTimeFormat() {
      return improperTimeFormat;
   }

   @NotNull
   public final DisplayText getImproperDateTimeFormat() {
      return improperDateTimeFormat;
   }

   @NotNull
   public final DisplayText getImproperEmailFormat() {
      return improperEmailFormat;
   }

   @NotNull
   public final DisplayText getImproperPhoneFormat() {
      return improperPhoneFormat;
   }

   @NotNull
   public final DisplayText getImproperUrlFormat() {
      return improperUrlFormat;
   }

   @NotNull
   public final DisplayText getImproperPasswordFormat() {
      return improperPasswordFormat;
   }

   @NotNull
   public final DisplayText getImproperUsernameFormat() {
      return improperUsernameFormat;
   }

   @NotNull
   public final DisplayText getImproperNameFormat() {
      return improperNameFormat;
   }

   static {
      // The companion is passed as the receiver argument of the from extension functions.
      DisplayText.Companion companion = DisplayText.Companion;
      // The resource-id overload takes format arguments; the empty array supplies none.
      required = DisplayTextKt.from(companion, R.string.validation_required_value, new Object[0]);
      requiredNotNull = required;
      // From here on, except improperNumberFormat, each entry goes through the String overload,
      // and these calls pass no format arguments.
      greaterThan = DisplayTextKt.from(companion, "R.string.validation_greater_than");
      greaterThanOrEqual = DisplayTextKt.from(companion, "R.string.validation_greater_than_or_equal");
      lessThan = DisplayTextKt.from(companion, "R.string.validation_less_than");
      lessThanOrEqual = DisplayTextKt.from(companion, "R.string.validation_less_than_or_equal");
      // Second resource-id entry, built like required with an empty argument array.
      improperNumberFormat = DisplayTextKt.from(companion, R.string.validation_improper_number_format, new Object[0]);
      improperDateFormat = DisplayTextKt.from(companion, "R.string.validation_improper_date_format");
      improperTimeFormat = DisplayTextKt.from(companion, "R.string.validation_improper_time_format");
      improperDateTimeFormat = DisplayTextKt.from(companion, "R.string.validation_improper_date_time_format");
      improperEmailFormat = DisplayTextKt.from(companion, "R.string.validation_improper_email_format");
      improperPhoneFormat = DisplayTextKt.from(companion, "R.string.validation_improper_phone_format");
      improperUrlFormat = DisplayTextKt.from(companion, "R.string.validation_improper_url_format");
      improperPasswordFormat = DisplayTextKt.from(companion, "R.string.validation_improper_password_format");
      improperUsernameFormat = DisplayTextKt.from(companion, "R.string.validation_improper_username_format");
      improperNameFormat = DisplayTextKt.from(companion, "R.string.validation_improper_name_format");
   }
}
