/*
 * Holds the views of a shift card layout for the data binding library and tracks whether a rebind
 * is pending. At construction, mapBindings walks the inflated tree and fills a 19-slot array. It
 * uses sViewsWithIds to put each view that has an id at a fixed index, with the root CardView at
 * slot 0. The constructor then passes those slots to the parent class and marks everything dirty.
 * The layout declares no variables or expressions, so executeBindings only clears the dirty flags
 * and a rebind changes no view.
 */
package com.rendavik.fitness_trainer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rendavik.fitness_trainer.R;

public class RcvShiftCardBindingImpl extends RcvShiftCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the bindings array; slots 1
        // to 18 are used, so the array size passed to mapBindings must stay above the largest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvShiftName, 1);
        sViewsWithIds.put(R.id.tvStartTime, 2);
        sViewsWithIds.put(R.id.tvInTimePunch, 3);
        sViewsWithIds.put(R.id.llTotalShiftTime, 4);
        sViewsWithIds.put(R.id.tvTotalShiftTime, 5);
        sViewsWithIds.put(R.id.tvHours, 6);
        sViewsWithIds.put(R.id.tvShiftStatus, 7);
        sViewsWithIds.put(R.id.tvEndTime, 8);
        sViewsWithIds.put(R.id.tvOutTimePunch, 9);
        sViewsWithIds.put(R.id.tvLateMarkStart, 10);
        sViewsWithIds.put(R.id.tvEarlyMarkEnd, 11);
        sViewsWithIds.put(R.id.llShiftButton, 12);
        sViewsWithIds.put(R.id.rl_shift_start, 13);
        sViewsWithIds.put(R.id.rl_shift_started, 14);
        sViewsWithIds.put(R.id.tvStartShift, 15);
        sViewsWithIds.put(R.id.rl_shift_end, 16);
        sViewsWithIds.put(R.id.rl_shift_ended, 17);
        sViewsWithIds.put(R.id.tvEndShift, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RcvShiftCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root at 0 plus the 18 ids in the table above; adding an id to the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RcvShiftCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slots are passed in the order the parent
        // constructor takes its views, which is alphabetical by field name, not by slot number:
        // tvShiftName lives in slot 1 but is the fourteenth view argument. Each cast must match
        // the view type in the layout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag, which mapBindings may read as a binding marker, before setRootTag
        // ties this binding to the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with a single bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are only written under this object's lock, and requestRebind runs after the lock
        // is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags; hasPendingBindings then reports false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
