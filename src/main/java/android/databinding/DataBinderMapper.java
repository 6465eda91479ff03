/*
 * Forwards each of its four calls to one lazily built DataBinderMapperImpl, so the mapper can be
 * created before that instance exists. Every call goes through impl(), which builds it at most
 * once.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates. It hands each call to DataBinderMapperImpl, which
 * overrides all four.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion. */
    public static final int TARGET_MIN_SDK = 21;

    private DataBinderMapper impl;

    /**
     * Synchronized so that threads arriving at the same moment share one instance instead of each
     * building its own.
     */
    private synchronized DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
