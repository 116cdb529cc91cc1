// Stand-in: the served lifecycle library holds no type of this name; app.contract.Loader takes its
// nested type u2bc_2.
package androidx.lifecycle;

public final class u2c8_2 {
  private u2c8_2() {
  }

  public static final class u2bc_2 {
    private u2bc_2() {
    }
  }
}
