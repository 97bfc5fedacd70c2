/*
 * Declares the data-binding holder for activity_shift_details_by_date, exposing four child views
 * as final fields while a concrete subclass supplies the binding logic. Every inflate and bind
 * entry point ends in ViewDataBinding's own inflateInternal or bind, which build the concrete
 * binding for the layout id. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take it as an
 * Object.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.fitness_trainer.R;

public abstract class ActivityShiftDetailsByDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBgStepDate;

  @NonNull
  public final ImageButton imgNextStepsDate;

  @NonNull
  public final RecyclerView rcvAttendance;

  @NonNull
  public final TextView tvDayMonthYear;

  /**
   * _localFieldCount goes straight to the base class, which sizes its tracking of observed fields
   * from it.
   */
  protected ActivityShiftDetailsByDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBgStepDate, ImageButton imgNextStepsDate,
      RecyclerView rcvAttendance, TextView tvDayMonthYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBgStepDate = imgBgStepDate;
    this.imgNextStepsDate = imgNextStepsDate;
    this.rcvAttendance = rcvAttendance;
    this.tvDayMonthYear = tvDayMonthYear;
  }

  @NonNull
  public static ActivityShiftDetailsByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is handed on to the inflation itself, so attaching happens there rather than
    // through a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityShiftDetailsByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShiftDetailsByDateBinding>inflateInternal(inflater, R.layout.activity_shift_details_by_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShiftDetailsByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityShiftDetailsByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivityShiftDetailsByDateBinding>inflateInternal(inflater, R.layout.activity_shift_details_by_date, null, false, component);
  }

  @NonNull
  public static ActivityShiftDetailsByDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityShiftDetailsByDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class by the layout id given here, and the cast succeeds
    // only when view is the root of this layout.
    return (ActivityShiftDetailsByDateBinding)bind(component, view, R.layout.activity_shift_details_by_date);
  }
}
