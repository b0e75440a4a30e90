/*
 * Four public static ints; loading the class calls StringLookup.initClass with this class and 170.
 */
package no.mivarex.features.inbox.tasks;

import strings.StringLookup;

public abstract class TasksDimensionIds {
  public static int firstDimension;

  public static int secondDimension;

  public static int thirdDimension;

  public static int fourthDimension;

  static {
    StringLookup.initClass(TasksDimensionIds.class, 170);
  }
}
