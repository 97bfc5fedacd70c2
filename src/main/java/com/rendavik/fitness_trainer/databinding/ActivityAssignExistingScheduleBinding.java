/*
 * Gives typed access to the views of the activity_assign_existing_schedule layout under a
 * ConstraintLayout root: a workout list, two text views and a LinearLayout held in the field
 * btnStartWorkout. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each child by ID and throws with the resource name of the first one absent, so a built instance
 * has no null fields.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivityAssignExistingScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout, so the view under btn_start_workout must be one; any other type
   * throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout btnStartWorkout;

  @NonNull
  public final RecyclerView rcvWorkout;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private ActivityAssignExistingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnStartWorkout, @NonNull RecyclerView rcvWorkout,
      @NonNull TextView tvBtnText, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnStartWorkout = btnStartWorkout;
    this.rcvWorkout = rcvWorkout;
    this.tvBtnText = tvBtnText;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignExistingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent below, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityAssignExistingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it; the explicit
    // addView does the attaching.
    View root = inflater.inflate(R.layout.activity_assign_existing_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignExistingScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and share this block's single exit; a null result breaks out with
    // id still naming the missing view.
    missingId: {
      id = R.id.btn_start_workout;
      LinearLayout btnStartWorkout = rootView.findViewById(id);
      if (btnStartWorkout == null) {
        break missingId;
      }

      id = R.id.rcv_workout;
      RecyclerView rcvWorkout = rootView.findViewById(id);
      if (rcvWorkout == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView tvBtnText = rootView.findViewById(id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, the type getRoot returns.
      return new ActivityAssignExistingScheduleBinding((ConstraintLayout) rootView, btnStartWorkout,
          rcvWorkout, tvBtnText, tvHeading);
    }
    // Resolves the int ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
