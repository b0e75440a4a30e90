package strings;

/**
 * Stand-in for the app's hidden string table, which is not part of this source tree.
 *
 * It decodes nothing and holds no text. Every string member returns a stable token made from the
 * number alone ("s" + id), never null. The table fillers, which the app calls from static blocks
 * with a class and a table number, do nothing: the fields they would fill keep their defaults.
 * All callers of the hidden table, under whatever name they used, are pointed at this class.
 */
public final class StringLookup {
  private StringLookup() {
  }

  private static String token(int id) {
    return "s" + id;
  }

  public static String get(int id) {
    return token(id);
  }

  public static String lookup(int id) {
    return token(id);
  }

  public static String a(int id) {
    return token(id);
  }

  public static String decode(int id) {
    return token(id);
  }

  public static String decrypt(int id) {
    return token(id);
  }

  public static String decryptString(int id) {
    return token(id);
  }

  public static String getString(int id) {
    return token(id);
  }

  public static String getStringFromLookupTable(int id) {
    return token(id);
  }

  public static String resolve(int id) {
    return token(id);
  }

  public static String of(int id) {
    return token(id);
  }

  public static String stringDecapitalize(int id) {
    return token(id);
  }

  // Table fillers: no table here, so nothing is filled.

  public static void a(Class<?> target, int table) {
  }

  public static void fillFields(Class<?> target, int table) {
  }

  public static void init(Class<?> target, int table) {
  }

  public static void initClass(Class<?> target, int table) {
  }

  public static void initFields(Class<?> target, int table) {
  }

  public static void initStaticFields(Class<?> target, int table) {
  }

  public static void initStatics(Class<?> target, int table) {
  }

  public static void initialize(Class<?> target, int table) {
  }

  public static void load(Class<?> target, int table) {
  }

  public static void loadFields(Class<?> target, int table) {
  }

  public static void populate(Class<?> target, int table) {
  }

  public static void register(Class<?> target, int table) {
  }

  public static void registerClass(Class<?> target, int table) {
  }
}
