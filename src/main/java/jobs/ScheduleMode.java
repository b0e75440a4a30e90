package jobs;

/**
 * A mode in which to schedule a job.
 */
public enum ScheduleMode {
   /**
    * Declaration order fixes ordinal(), so reordering changes persisted ordinals.
    */
   FIXED_PERIOD,
   FIXED_DELAY
}
