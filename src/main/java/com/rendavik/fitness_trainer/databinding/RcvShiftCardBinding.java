/*
 * Declares the view holder for the rcv_shift_card layout on top of the data binding base class
 * ViewDataBinding, exposing its layouts and text views as final public fields. The class is
 * abstract, so callers never construct it directly. The inflate methods go through
 * ViewDataBinding.inflateInternal, bind goes through the base class bind, and each returns an
 * instance of this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The overloads that take an explicit component are marked
 * deprecated.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavik.fitness_trainer.R;

public abstract class RcvShiftCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llShiftButton;

  @NonNull
  public final LinearLayout llTotalShiftTime;

  @NonNull
  public final RelativeLayout rlShiftEnd;

  @NonNull
  public final RelativeLayout rlShiftEnded;

  @NonNull
  public final RelativeLayout rlShiftStart;

  @NonNull
  public final RelativeLayout rlShiftStarted;

  @NonNull
  public final TextView tvEarlyMarkEnd;

  @NonNull
  public final TextView tvEndShift;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvInTimePunch;

  @NonNull
  public final TextView tvLateMarkStart;

  @NonNull
  public final TextView tvOutTimePunch;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvShiftStatus;

  @NonNull
  public final TextView tvStartShift;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalShiftTime;

  /**
   * Callable only by subclasses. The base constructor receives the binding component, root view
   * and local field count first, and the view fields are assigned afterward.
   */
  protected RcvShiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShiftButton, LinearLayout llTotalShiftTime, RelativeLayout rlShiftEnd,
      RelativeLayout rlShiftEnded, RelativeLayout rlShiftStart, RelativeLayout rlShiftStarted,
      TextView tvEarlyMarkEnd, TextView tvEndShift, TextView tvEndTime, TextView tvHours,
      TextView tvInTimePunch, TextView tvLateMarkStart, TextView tvOutTimePunch,
      TextView tvShiftName, TextView tvShiftStatus, TextView tvStartShift, TextView tvStartTime,
      TextView tvTotalShiftTime) {
    // Must run before the field assignments, as Java requires; the base class keeps the component,
    // root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.llShiftButton = llShiftButton;
    this.llTotalShiftTime = llTotalShiftTime;
    this.rlShiftEnd = rlShiftEnd;
    this.rlShiftEnded = rlShiftEnded;
    this.rlShiftStart = rlShiftStart;
    this.rlShiftStarted = rlShiftStarted;
    this.tvEarlyMarkEnd = tvEarlyMarkEnd;
    this.tvEndShift = tvEndShift;
    this.tvEndTime = tvEndTime;
    this.tvHours = tvHours;
    this.tvInTimePunch = tvInTimePunch;
    this.tvLateMarkStart = tvLateMarkStart;
    this.tvOutTimePunch = tvOutTimePunch;
    this.tvShiftName = tvShiftName;
    this.tvShiftStatus = tvShiftStatus;
    this.tvStartShift = tvStartShift;
    this.tvStartTime = tvStartTime;
    this.tvTotalShiftTime = tvTotalShiftTime;
  }

  @NonNull
  public static RcvShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component so callers need not pass one; the result is cast-free
    // because inflateInternal is typed with this class.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding holders, attaching is left to the library call, which receives
    // attachToParent directly instead of a manual addView.
    return ViewDataBinding.<RcvShiftCardBinding>inflateInternal(inflater, R.layout.rcv_shift_card, parent, attachToParent, component);
  }

  @NonNull
  public static RcvShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant that still uses the default component, then defers to the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attaching set to false, so the result has no parent
    // layout params.
    return ViewDataBinding.<RcvShiftCardBinding>inflateInternal(inflater, R.layout.rcv_shift_card, null, false, component);
  }

  public static RcvShiftCardBinding bind(@NonNull View view) {
    // Binds an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvShiftCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding tied to this layout ID, so the cast narrows
    // it to this class.
    return (RcvShiftCardBinding)bind(component, view, R.layout.rcv_shift_card);
  }
}
