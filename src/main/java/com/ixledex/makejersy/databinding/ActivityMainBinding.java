/*
 * Gives typed access to the activity_main views. The constructor has mapBindings walk the inflated
 * tree and put each view whose id is listed in sViewsWithIds into that slot, with the root in slot
 * 0, then casts each slot into its field. Every inflate path ends in bind, directly or through
 * DataBindingUtil and DataBinderMapper, and bind refuses a view without this layout's tag.
 * mDirtyFlags only records whether a rebind is pending, since executeBindings has no values to
 * push.
 */
package com.ixledex.makejersy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;
import com.ixledex.makejersy.R;

/**
 * Binding for the activity_main layout. The layout declares no variables, so this class only
 * holds references to its views.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings binds nothing inside other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array filled by mapBindings, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; a mismatch puts a view into a
        // field of another type and the cast throws.
        sViewsWithIds.put(R.id.spLeague, 1);
        sViewsWithIds.put(R.id.spTeam, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.etNo, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    @NonNull
    public final AdView adView;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etNo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Spinner spLeague;
    @NonNull
    public final Spinner spTeam;
    @NonNull
    public final ViewPager viewPager;
    /**
     * All bits are set until invalidateAll replaces the value with 0x1, the only bit used.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the count of observed fields; this layout watches none.
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[6];
        this.etName = (EditText) bindings[4];
        this.etNo = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.spLeague = (Spinner) bindings[1];
        this.spTeam = (Spinner) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views to update; clearing the flag is what ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates, attaches when asked, and gets the binding from
        // DataBinderMapper.getDataBinder.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_main carries this tag; a view with another tag or
        // none throws before a binding is made.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
