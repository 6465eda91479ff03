/*
 * A RootViewBinding for one layout: the single root view is bound, and no variables are added.
 */
package com.bralevo.live.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

public class Bet365CustomDialogBtnBinding extends RootViewBinding {
    public Bet365CustomDialogBtnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
