// Stand-in: the served lifecycle library holds no type of this name; app.contract.Loader extends it.
package androidx.lifecycle;

public interface u2bd_2 {
}
