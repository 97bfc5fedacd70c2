/*
 * Declares the data-binding class for the rcv_branch layout, holding an ImageView, a LinearLayout,
 * a RelativeLayout and three TextViews as final fields. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.rcv_branch. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * ones take a caller-supplied component.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavik.fitness_trainer.R;

@SuppressWarnings("unchecked")
public abstract class RcvBranchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvTransaction;

  /**
   * Subclasses pass views already cast to the right types; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected RcvBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, LinearLayout llBranch, RelativeLayout rel1, TextView tvBranchName,
      TextView tvCenterName, TextView tvTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.llBranch = llBranch;
    this.rel1 = rel1;
    this.tvBranchName = tvBranchName;
    this.tvCenterName = tvCenterName;
    this.tvTransaction = tvTransaction;
  }

  /**
   * attachToRoot true adds the inflated view to root; false leaves it detached, with root used
   * only for layout params.
   */
  @NonNull
  public static RcvBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the default-component overloads delegate
   * here.
   */
  @NonNull
  @Deprecated
  public static RcvBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcvBranchBinding>inflateInternal(inflater, R.layout.rcv_branch, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is attached nowhere.
   */
  @NonNull
  public static RcvBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcvBranchBinding>inflateInternal(inflater, R.layout.rcv_branch, null, false, component);
  }

  /**
   * For a view already inflated from rcv_branch; uses the default component.
   */
  public static RcvBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvBranchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from rcv_branch, because the library returns a
    // general ViewDataBinding.
    return (RcvBranchBinding)bind(component, view, R.layout.rcv_branch);
  }
}
