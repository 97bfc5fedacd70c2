/*
 * Gives typed access to nine required child views of the activity_select_exercise layout and to
 * its ConstraintLayout root. Either inflate overload creates the tree and passes it to bind. bind
 * resolves each child by id in order and builds the binding only when all nine exist; otherwise it
 * throws NullPointerException with the resource name of the first absent id. All fields are final
 * and set only by the private constructor.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivitySelectExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is camel case, but bind looks it up by R.id.badge_count.
   */
  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final Button btnSave;

  /**
   * Held as a FrameLayout, so the view with id container must be a FrameLayout or a subclass; any
   * other type fails when bind assigns the lookup result.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvWorkoutCategory;

  /**
   * Three RelativeLayout fields follow, told apart only by id. Swapping two of those ids in the
   * layout would swap the references here without any error.
   */
  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvNot;

  private ActivitySelectExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeCount, @NonNull Button btnSave, @NonNull FrameLayout container,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvWorkoutCategory,
      @NonNull RelativeLayout rlCount, @NonNull RelativeLayout rlProgressBar,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.btnSave = btnSave;
    this.container = container;
    this.progressBar = progressBar;
    this.rcvWorkoutCategory = rcvWorkoutCategory;
    this.rlCount = rlCount;
    this.rlProgressBar = rlProgressBar;
    this.rlToolbar = rlToolbar;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below is the only attach step. It needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectExerciseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides which id the exception reports when several are missing. id is set
      // before every lookup, so the message matches the lookup that failed.
      id = R.id.badge_count;
      TextView badgeCount = rootView.findViewById(id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvWorkoutCategory;
      RecyclerView rcvWorkoutCategory = rootView.findViewById(id);
      if (rcvWorkoutCategory == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = rootView.findViewById(id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      return new ActivitySelectExerciseBinding((ConstraintLayout) rootView, badgeCount, btnSave,
          container, progressBar, rcvWorkoutCategory, rlCount, rlProgressBar, rlToolbar, tvNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
