/*
 * Gives typed access to the two views of activity_gym_list and offers ways to obtain them. The
 * inflate overloads build the layout's views anew, while bind wraps a view tree that already
 * exists. Each overload ends in the library's inflateInternal or bind with this layout's id.
 * Overloads without a component argument supply the default one.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.fitness_trainer.R;

/**
 * Abstract data-binding base for activity_gym_list, the centre list of shift attendance.
 * ActivityGymListBindingImpl resolves the views and passes them to this constructor.
 */
public abstract class ActivityGymListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvGymList;

  @NonNull
  public final TextView tvNot;

  /**
   * The subclass finds and casts the views before calling this. The local field count tells the
   * base how many observable fields it watches.
   */
  protected ActivityGymListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvGymList, TextView tvNot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvGymList = rcvGymList;
    this.tvNot = tvNot;
  }

  @NonNull
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only lends layout
   * parameters, and a null root gives neither.
   */
  @NonNull
  @Deprecated
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGymListBinding>inflateInternal(inflater, R.layout.activity_gym_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityGymListBinding>inflateInternal(inflater, R.layout.activity_gym_list, null, false, component);
  }

  public static ActivityGymListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGymListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_gym_list tree for the cast to this type to hold.
    return (ActivityGymListBinding)bind(component, view, R.layout.activity_gym_list);
  }
}
