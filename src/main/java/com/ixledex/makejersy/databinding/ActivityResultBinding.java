/*
 * Gives typed access to the views of the activity_result layout: the ad view, loading text, result
 * image, name and number text, and four buttons. Each inflate overload ends in either
 * DataBindingUtil.inflate or bind, and bind checks the root view's layout tag before constructing.
 * The constructor fills a 14-slot array with mapBindings, copies each slot into its field, then
 * calls invalidateAll. mDirtyFlags is the only mutable state; it is read and written while holding
 * this object's lock, and executeBindings only clears it because no values are pushed into the
 * views.
 */
package com.ixledex.makejersy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixledex.makejersy.R;
import com.ixledex.makejersy.utils.AutoResizeTextView;

public class ActivityResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot in the bindings array that mapBindings fills and the
        // constructor reads, e.g. adView goes to slot 1; slot 0 is taken by the root view.
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.fake_layout, 2);
        sViewsWithIds.put(R.id.tvLoading, 3);
        sViewsWithIds.put(R.id.activity_result, 4);
        sViewsWithIds.put(R.id.cv, 5);
        sViewsWithIds.put(R.id.second, 6);
        sViewsWithIds.put(R.id.imgResult, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvNumber, 9);
        sViewsWithIds.put(R.id.btnShare, 10);
        sViewsWithIds.put(R.id.btnMakeWallPaper, 11);
        sViewsWithIds.put(R.id.btnSaveToSd, 12);
        sViewsWithIds.put(R.id.btnShareInstra, 13);
    }

    @NonNull
    public final RelativeLayout activityResult;
    @NonNull
    public final AdView adView;
    @NonNull
    public final Button btnMakeWallPaper;
    @NonNull
    public final Button btnSaveToSd;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final Button btnShareInstra;
    @NonNull
    public final RelativeLayout cv;
    @NonNull
    public final RelativeLayout fakeLayout;
    @NonNull
    public final ImageView imgResult;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout second;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final AutoResizeTextView tvName;
    @NonNull
    public final TextView tvNumber;
    /**
     * Starts with every bit set, so hasPendingBindings returns true from construction until the
     * first executeBindings; invalidateAll then sets only bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at index 0 plus the 13 ids registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityResult = (RelativeLayout) bindings[4];
        this.adView = (AdView) bindings[1];
        this.btnMakeWallPaper = (Button) bindings[11];
        this.btnSaveToSd = (Button) bindings[12];
        this.btnShare = (Button) bindings[10];
        this.btnShareInstra = (Button) bindings[13];
        this.cv = (RelativeLayout) bindings[5];
        this.fakeLayout = (RelativeLayout) bindings[2];
        this.imgResult = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's "layout/activity_result_0" tag after it has been checked in bind;
        // setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.second = (RelativeLayout) bindings[6];
        this.tvLoading = (TextView) bindings[3];
        this.tvName = (AutoResizeTextView) bindings[8];
        this.tvNumber = (TextView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass is
        // queued right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads hold the lock on this, so hasPendingBindings and executeBindings
        // never see a half-updated value.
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
        // Nothing is stored; the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock; nothing follows, so running bindings
            // only clears the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_result has a different tag, or none, and is rejected
        // with a RuntimeException that shows the tag it found.
        if (!"layout/activity_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResultBinding(bindingComponent, view);
    }
}
