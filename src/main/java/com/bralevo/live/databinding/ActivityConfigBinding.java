/*
 * Binds only its layout's root view through RootViewBinding; the constructor is its sole addition.
 */
package com.bralevo.live.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

public class ActivityConfigBinding extends RootViewBinding {
    public ActivityConfigBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
