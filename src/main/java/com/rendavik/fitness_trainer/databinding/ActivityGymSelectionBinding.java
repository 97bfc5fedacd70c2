/*
 * Gives typed access to the single list view of activity_gym_selection and offers ways to obtain
 * it. inflate creates the layout's views, and bind wraps an existing tree. Each overload reaches
 * the library's inflateInternal or bind with this layout's id. Overloads without a component pass
 * the default component.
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
 * Abstract data-binding base for activity_gym_selection, the branch chooser; its list is rcv_branch.
 * ActivityGymSelectionBindingImpl resolves the views and passes them to this constructor.
 */
public abstract class ActivityGymSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvBranch;

  /**
   * The subclass finds and casts rcvBranch before calling this, and it also supplies the
   * observable-field count.
   */
  protected ActivityGymSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvBranch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvBranch = rcvBranch;
  }

  @NonNull
  public static ActivityGymSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGymSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root. When it is false, a non-null root still
    // lends layout parameters to the tree's top view.
    return ViewDataBinding.<ActivityGymSelectionBinding>inflateInternal(inflater, R.layout.activity_gym_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGymSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGymSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned tree stays detached until the caller attaches it.
    return ViewDataBinding.<ActivityGymSelectionBinding>inflateInternal(inflater, R.layout.activity_gym_selection, null, false, component);
  }

  public static ActivityGymSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGymSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_gym_selection tree, and the result is cast to this
    // type.
    return (ActivityGymSelectionBinding)bind(component, view, R.layout.activity_gym_selection);
  }
}
