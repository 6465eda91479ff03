/*
 * Binds a layout with several root views; the first becomes the binding's root, and all are
 * mapped.
 */
package com.bralevo.live.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

public class MenuItemBinding extends RootViewBinding {
    public MenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots);
    }
}
