/*
 * Turns a VehicleInfoDto into display strings, with "-" standing in when the dto or the needed
 * field is null. formatModel upper-cases the model and formatMake lower-cases and capitalizes the
 * brand, except for the two listed names. formatDescription and formatVehicle combine those
 * results with the model year or a separator. formatVehicleWithContext instead formats make and
 * model through a ResourceProvider string slot.
 */
package no.mivarex.minbank.features.vehicle;

import java.util.Locale;

import no.mivarex.minbank.models.dto.VehicleInfoDto;

import app.resources.ResourceProvider;

import app.constants2.SlotConstants;

import strings.StringLookup;

public abstract class VehicleInfoFormatKt {
  /**
   * A null dto gives "-". For model "golf" and year "2019" the string built is "GOLF (2019)". With
   * no year it is "GOLF " with a trailing space, before StringsKt.trim.
   */
  public static final String formatDescription(VehicleInfoDto dto) {
    if (dto != null) {
      String model = VehicleInfoFormatKt.formatModel(dto);
      String modelYear = dto.getModelYear();
      String suffix = modelYear == null ? "" : "(" + modelYear + ")";
      String description = kotlin.text.StringsKt.trim(model + " " + suffix).toString();
      if (description != null) {
        return description;
      }
    }
    return "-";
  }

  public static final String formatMake(VehicleInfoDto dto) {
    if (dto != null) {
      String brand = dto.getBrand();
      if (brand != null) {
        // These brand names are kept in upper case
        if (!kotlin.jvm.internal.Intrinsics.areEqual(brand, "BMW") && !kotlin.jvm.internal.Intrinsics.areEqual(brand, "GMC")) {
          // Locale.ENGLISH keeps the case mapping independent of the device locale: "VOLKSWAGEN"
          // becomes "volkswagen" and then "Volkswagen". The match above is exact, so "bmw" ends up
          // as "Bmw".
          Locale locale = Locale.ENGLISH;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
          String lowerCase = brand.toLowerCase(locale);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
          brand = kotlin.text.StringsKt.capitalize(lowerCase);
        }
        if (brand != null) {
          return brand;
        }
      }
    }
    return "-";
  }

  public static final String formatModel(VehicleInfoDto dto) {
    if (dto != null) {
      String model = dto.getModel();
      if (model != null) {
        Locale locale = Locale.ENGLISH;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        // Model names are upper-cased with the English locale, so "golf" becomes "GOLF"; a null
        // model gives "-".
        String upperCase = model.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        if (upperCase != null) {
          return upperCase;
        }
      }
    }
    return "-";
  }

  public static final String formatVehicle(VehicleInfoDto dto) {
    if (dto != null) {
      String make = VehicleInfoFormatKt.formatMake(dto);
      String model = VehicleInfoFormatKt.formatModel(dto);
      // Joins make and model with a separator from StringLookup; a dto with no brand and no model
      // still gives "-", the separator, then "-".
      String vehicle = make + StringLookup.lookup(6052) + model;
      if (vehicle != null) {
        return vehicle;
      }
    }
    return "-";
  }

  public static final String formatVehicleWithContext(ResourceProvider contextService, VehicleInfoDto dto) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextService, "contextService");
    String text;
    if (dto != null) {
      // A non-null dto uses the vehicleFormat slot with make and model as its two arguments; a
      // null dto uses vehicleFallback instead.
      text = contextService.getFormattedString(SlotConstants.vehicleFormat, VehicleInfoFormatKt.formatMake(dto), VehicleInfoFormatKt.formatModel(dto));
      if (text != null) {
        return text;
      }
    }
    text = contextService.getString(SlotConstants.vehicleFallback);
    return text;
  }
}
