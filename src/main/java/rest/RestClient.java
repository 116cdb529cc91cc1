/*
 * Wraps a Retrofit instance behind a fluent builder whose setters forward to Retrofit.Builder and
 * return the same builder; create yields the implementation Retrofit generates.
 */
package rest;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** A REST client that hands on to Retrofit. */
public final class RestClient {
  private final Retrofit retrofit;

  /**
   * Private, so instances come only from Builder.build.
   */
  private RestClient(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  public <T> T create(Class<T> service) {
    return retrofit.create(service);
  }

  public static final class Builder {
    private final Retrofit.Builder builder = new Retrofit.Builder();

    public Builder baseUrl(String baseUrl) {
      builder.baseUrl(baseUrl);
      return this;
    }

    public Builder addConverterFactory(Converter.Factory factory) {
      builder.addConverterFactory(factory);
      return this;
    }

    public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
      builder.addCallAdapterFactory(factory);
      return this;
    }

    public Builder client(OkHttpClient client) {
      builder.client(client);
      return this;
    }

    /**
     * Throws IllegalStateException when no base URL was set.
     */
    public RestClient build() {
      return new RestClient(builder.build());
    }
  }
}
