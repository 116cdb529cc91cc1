/*
 * An empty interface; it declares no methods or constants.
 */
package binding;

public interface LifecycleBinding {
}
