/*
 * Links layouts to their generated bindings: getLayoutId turns a root view's tag back into a
 * layout id, and getDataBinder uses that id to pick the binding class that wraps the view.
 */
package android.databinding;

import android.view.View;

import com.ixledex.makejersy.BR;
import com.ixledex.makejersy.R;
import com.ixledex.makejersy.databinding.ActivityMainBinding;
import com.ixledex.makejersy.databinding.ActivityResultBinding;

/**
 * Maps the app's layouts to their bindings; DataBindingUtil creates it and calls it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;

    public DataBinderMapper() {
    }

    /**
     * Unknown ids give null; a known id still throws in bind if the view lacks that layout's tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_result:
                return ActivityResultBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * No layout here has a merge root, so none binds several views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Equals is called on the constant, so a null tag gives 0, as any unknown tag does.
     */
    int getLayoutId(String tag) {
        if ("layout/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        }
        if ("layout/activity_result_0".equals(tag)) {
            return R.layout.activity_result;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Only BR._all has a name; every other id gives null.
        return id == BR._all ? "_all" : null;
    }
}
