// Stand-in for the maker's native library that holds the OSS key pair hidden. That library
// can't be had here; this stand-in holds no key (empty strings) and decodes nothing.
package com.hdpfans.params;

import android.content.Context;

public final class HappyParams {
  private HappyParams() {
  }

  public static String ok(Context context) {
    return "";
  }

  public static String os(Context context) {
    return "";
  }
}
