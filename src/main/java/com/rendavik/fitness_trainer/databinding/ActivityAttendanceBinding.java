/*
 * Exposes typed fields for the attendance screen's views: a CompactCalendarView, several image
 * views, a LinearLayout, a list and three text views. Unlike the ViewBinding classes, it is
 * abstract and extends ViewDataBinding, so inflation and binding go through the data binding
 * library. Each entry point resolves a binding component, and
 * DataBindingUtil.getDefaultComponent() is used when none is given.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.fitness_trainer.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Abstract, so instances are obtained only through the static inflate and bind methods, which
 * return what the data binding library builds for the activity_attendance layout.
 */
public abstract class ActivityAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final CompactCalendarView compactcalendarView;

  @NonNull
  public final ImageView imgBackdate;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgcurrnt;

  @NonNull
  public final ImageView imgdate;

  @NonNull
  public final ImageView imgselected;

  @NonNull
  public final LinearLayout llUserDayEvent;

  @NonNull
  public final RecyclerView rcvAttendance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvOutTime;

  /**
   * Passes the component, root view and local field count up to ViewDataBinding, then stores each
   * child view; no lookup or null check happens here.
   */
  protected ActivityAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompactCalendarView compactcalendarView, ImageView imgBackdate, ImageView imgNext,
      ImageView imgcurrnt, ImageView imgdate, ImageView imgselected, LinearLayout llUserDayEvent,
      RecyclerView rcvAttendance, TextView tvDate, TextView tvInTime, TextView tvOutTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compactcalendarView = compactcalendarView;
    this.imgBackdate = imgBackdate;
    this.imgNext = imgNext;
    this.imgcurrnt = imgcurrnt;
    this.imgdate = imgdate;
    this.imgselected = imgselected;
    this.llUserDayEvent = llUserDayEvent;
    this.rcvAttendance = rcvAttendance;
    this.tvDate = tvDate;
    this.tvInTime = tvInTime;
    this.tvOutTime = tvOutTime;
  }

  /**
   * Uses the default binding component and defers to the four-argument overload.
   */
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; it and the other inflate paths end in
   * inflateInternal with the activity_attendance layout ID.
   */
  @NonNull
  @Deprecated
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attaching, again through the default component.
   */
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false mean the root's layout params are not set from any
    // parent.
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default binding component.
   */
  public static ActivityAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding.bind which layout the view came from, and the result is
    // cast to this binding type.
    return (ActivityAttendanceBinding)bind(component, view, R.layout.activity_attendance);
  }
}
