/*
 * Wraps a schedule card whose root RelativeLayout is also exposed as mainLayout, next to two text
 * views. bind requires both text views to exist and otherwise throws a NullPointerException naming
 * the one that is missing.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ScheduleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addSchedule;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final RelativeLayout mainLayout;

  private ScheduleCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView addSchedule,
      @NonNull TextView dayName, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.addSchedule = addSchedule;
    this.dayName = dayName;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the view is attached below only on request, and then a parent is
    // required.
    View root = inflater.inflate(R.layout.schedule_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addSchedule is checked first, so if both text views are missing the error names
      // addSchedule.
      id = R.id.addSchedule;
      TextView addSchedule = rootView.findViewById(id);
      if (addSchedule == null) {
        break missingId;
      }

      id = R.id.dayName;
      TextView dayName = rootView.findViewById(id);
      if (dayName == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused, so rootView and mainLayout are the same view, and
      // this step cannot fail on a missing id.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new ScheduleCardBinding((RelativeLayout) rootView, addSchedule, dayName, mainLayout);
    }
    // Only reached when one of the two text views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
