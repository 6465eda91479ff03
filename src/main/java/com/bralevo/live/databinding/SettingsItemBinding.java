/*
 * Gives its root view to RootViewBinding and declares nothing else.
 */
package com.bralevo.live.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

public class SettingsItemBinding extends RootViewBinding {
    public SettingsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
