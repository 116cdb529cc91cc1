/*
 * notNull returns its argument unchanged, and on null throws NullPointerException with a fixed
 * provider message.
 */
package check;

public final class Checks {
  private Checks() {
  }

  public static <T> T notNull(T value) {
    if (value == null) {
      throw new NullPointerException("Cannot return null from a provider method");
    }
    return value;
  }
}
