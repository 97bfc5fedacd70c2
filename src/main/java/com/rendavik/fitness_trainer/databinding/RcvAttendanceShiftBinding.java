/*
 * Declares the binding for the rcv_attendance_shift layout on top of the data-binding library's
 * ViewDataBinding, holding final references to one LinearLayout and seven TextViews. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.rcv_attendance_shift. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so they differ from the deprecated ones only in that
 * argument.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendavik.fitness_trainer.R;

/**
 * Abstract; the concrete subclass shown is RcvAttendanceShiftBindingImpl, and callers get
 * instances through the static inflate and bind methods.
 */
@SuppressWarnings("unchecked")
public abstract class RcvAttendanceShiftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDayMonthYear;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInTimePunch;

  @NonNull
  public final TextView tvLateMarkStart;

  @NonNull
  public final TextView tvOutTimePunch;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Called only by subclasses; _localFieldCount goes straight to ViewDataBinding as the number of
   * observed local fields, which the Impl sets to zero.
   */
  protected RcvAttendanceShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, TextView tvDayMonthYear, TextView tvEndTime, TextView tvInTimePunch,
      TextView tvLateMarkStart, TextView tvOutTimePunch, TextView tvShiftName, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvDayMonthYear = tvDayMonthYear;
    this.tvEndTime = tvEndTime;
    this.tvInTimePunch = tvInTimePunch;
    this.tvLateMarkStart = tvLateMarkStart;
    this.tvOutTimePunch = tvOutTimePunch;
    this.tvShiftName = tvShiftName;
    this.tvStartTime = tvStartTime;
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root, if given, only supplies
   * layout params.
   */
  @NonNull
  public static RcvAttendanceShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static RcvAttendanceShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcvAttendanceShiftBinding>inflateInternal(inflater, R.layout.rcv_attendance_shift, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static RcvAttendanceShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvAttendanceShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcvAttendanceShiftBinding>inflateInternal(inflater, R.layout.rcv_attendance_shift, null, false, component);
  }

  public static RcvAttendanceShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvAttendanceShiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The library helper returns a general ViewDataBinding, so this cast relies on the view coming
    // from this layout.
    return (RcvAttendanceShiftBinding)bind(component, view, R.layout.rcv_attendance_shift);
  }
}
