/*
 * Binds a layout whose root ConstraintLayout is the only view exposed. No child lookups take
 * place, so bind cannot fail on a missing id, and callers reach the content only through getRoot.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

import java.util.Objects;

public final class ActivityWorkoutMyScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWorkoutMyScheduleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workout__my_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutMyScheduleBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast is
    // reached. A non-null root of another type throws ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityWorkoutMyScheduleBinding((ConstraintLayout) rootView);
  }
}
