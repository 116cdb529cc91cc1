/*
 * Non-instantiable holder whose create returns Retrofit's RxJava 2 call adapter factory.
 */
package calladapter;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class CallAdapters {
  private CallAdapters() {
  }

  public static CallAdapter.Factory create() {
    return RxJava2CallAdapterFactory.create();
  }
}
