/*
 * Holds one Gson and builds a fresh Retrofit Gson converter factory around it on each call.
 */
package app.util;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactoryProvider {
  private final Gson gson;

  public ConverterFactoryProvider(Gson gson) {
    this.gson = gson;
  }

  public Converter.Factory converterFactory() {
    return GsonConverterFactory.create(gson);
  }
}
