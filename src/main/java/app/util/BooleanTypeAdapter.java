/*
 * Gson adapter that turns loosely typed JSON flags into Boolean and writes them back as JSON
 * booleans or null.
 */
package app.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Reads a boolean given as true/false, a number (0 is false), "true"/"false", "1"/"0" or null. */
public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
  @Override
  public void write(JsonWriter out, Boolean value) throws IOException {
    out.value(value);
  }

  @Override
  public Boolean read(JsonReader in) throws IOException {
    switch (in.peek()) {
      case NULL:
        in.nextNull();
        return null;
      case NUMBER:
        // Any nonzero number is true, so 2 or 0.5 read as true and only 0 reads as false.
        return in.nextDouble() != 0;
      case STRING:
        String value = in.nextString();
        // parseBoolean ignores case, so "TRUE" is true, while "0", "yes" and other text read as
        // false.
        return "1".equals(value) || Boolean.parseBoolean(value);
      default:
        return in.nextBoolean();
    }
  }
}
