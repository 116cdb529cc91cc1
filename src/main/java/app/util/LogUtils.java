/*
 * Static helpers: tag returns the name unchanged, and log writes at debug level.
 */
package app.util;

import android.util.Log;

public final class LogUtils {
  private LogUtils() {
  }

  public static String tag(String name) {
    return name;
  }

  public static void log(String tag, String message) {
    Log.d(tag, message);
  }
}
