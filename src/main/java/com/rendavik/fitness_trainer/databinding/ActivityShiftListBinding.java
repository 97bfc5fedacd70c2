/*
 * Gives typed access to activity_shift_list's one list view and offers ways to obtain it. inflate
 * creates the layout's views, and bind wraps an existing tree. Every overload reaches the
 * library's inflateInternal or bind with this layout's id. Where no component is passed, the
 * default one is used.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.fitness_trainer.R;

/**
 * Abstract data-binding base for activity_shift_list, the list of today's shifts.
 * ActivityShiftListBindingImpl resolves the views and passes them to this constructor.
 */
public abstract class ActivityShiftListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvShifts;

  /**
   * The subclass finds and casts rcvShifts before calling this and passes the observable-field
   * count.
   */
  protected ActivityShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvShifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvShifts = rcvShifts;
  }

  @NonNull
  public static ActivityShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the new tree is also
    // added under root.
    return ViewDataBinding.<ActivityShiftListBinding>inflateInternal(inflater, R.layout.activity_shift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityShiftListBinding>inflateInternal(inflater, R.layout.activity_shift_list, null, false, component);
  }

  public static ActivityShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_shift_list tree, and the result is cast to this type.
    return (ActivityShiftListBinding)bind(component, view, R.layout.activity_shift_list);
  }
}
