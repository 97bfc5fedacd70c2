/*
 * Gives typed access to the toolbar layout's back button and two text views, and offers ways to
 * obtain them. inflate builds the views, and bind wraps a tree that already exists. Each overload
 * reaches the library's inflateInternal or bind with this layout's id. Where no component is
 * passed, the default one is used.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavik.fitness_trainer.R;

/**
 * Abstract data-binding base for toolbar, the shared toolbar.
 * ToolbarBindingImpl resolves the views and passes them to this constructor.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvToolbar;

  /**
   * The subclass resolves the three views and passes them in this order, which differs from the
   * order of their slots.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgBack, TextView tvSubTitle, TextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvSubTitle = tvSubTitle;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. If it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a toolbar tree, and the result is cast to this type.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
