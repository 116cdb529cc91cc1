/*
 * Plain JUnit checks of AppModule's JSON setup. The module is built with a null application, so
 * provideGson and provideObjectMapper must work without one.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class JsonTest {
  static class Flags {
    boolean plain;
    Boolean one;
    Boolean zero;
    Boolean text;
    Boolean textFalse;
    Boolean none;
  }

  static class Named {
    public String name;
  }

  private final AppModule module = new AppModule(null);

  @Test
  public void gsonReadsBooleansLeniently() {
    Gson gson = module.provideGson();
    // Covers each input form: a JSON boolean, 1, 0, the strings true and false, and null, which
    // stays null in the Boolean field.
    Flags flags = gson.fromJson(
        "{\"plain\":true,\"one\":1,\"zero\":0,\"text\":\"true\",\"textFalse\":\"false\",\"none\":null}",
        Flags.class);
    assertTrue(flags.plain);
    assertTrue(flags.one);
    assertFalse(flags.zero);
    assertTrue(flags.text);
    assertFalse(flags.textFalse);
    assertNull(flags.none);
  }

  @Test
  public void objectMapperIgnoresUnknownProperties() throws Exception {
    // The extra property has no matching field, so the mapper must skip it instead of failing.
    Named named = module.provideObjectMapper().readValue("{\"name\":\"a\",\"extra\":2}", Named.class);
    assertEquals("a", named.name);
  }
}
