/*
 * Contract for a lifecycle-aware screen that can reload, set its title, and hand out lifecycle
 * bindings per event or by default.
 */
package app.contract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import binding.LifecycleBinding;

public interface Loader extends LifecycleOwner {
    void refresh();

    void setTitle(CharSequence title);

    LifecycleBinding getSource(Lifecycle.Event event);

    LifecycleBinding getDefaultSource();
}
