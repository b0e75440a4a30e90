package frontpage;

/**
 * One entry of the front page settings list: a toggle, its edit row, or the loading row.
 */
public interface FrontPageSettingEntry {
}
