/*
 * Supplier-style interface; lambdas and method references implement get across AppComponent.
 */
package inject;

public interface ValueProvider<T> {
  T get();
}
