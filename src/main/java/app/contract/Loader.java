package app.contract;

import androidx.lifecycle.u2bd_2;
import androidx.lifecycle.u2c8_2;

import binding.LifecycleBinding;

public interface Loader extends u2bd_2 {
    void refresh();

    void setTitle(CharSequence title);

    LifecycleBinding getSource(u2c8_2.u2bc_2 category);

    LifecycleBinding getDefaultSource();
}
