/*
 * Binds the fragment_schedule layout, whose root is a ConstraintLayout, to a button, four image
 * views, two linear layouts and a heading text view. The inflate overloads differ only in whether
 * a parent is given and whether the root is added to it, and both finish in bind. bind resolves
 * the eight children in declaration order and stops at the first one that is absent. It reports
 * that view's resource name in a NullPointerException, so a binding it returns never holds a null
 * field.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartWorkout;

  @NonNull
  public final ImageView imgClosDiet;

  @NonNull
  public final ImageView imgCloseWorkout;

  @NonNull
  public final ImageView imgOpenDiet;

  @NonNull
  public final ImageView imgOpenWorkout;

  @NonNull
  public final LinearLayout llDiet;

  @NonNull
  public final LinearLayout llWorkout;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartWorkout, @NonNull ImageView imgClosDiet,
      @NonNull ImageView imgCloseWorkout, @NonNull ImageView imgOpenDiet,
      @NonNull ImageView imgOpenWorkout, @NonNull LinearLayout llDiet,
      @NonNull LinearLayout llWorkout, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnStartWorkout = btnStartWorkout;
    this.imgClosDiet = imgClosDiet;
    this.imgCloseWorkout = imgCloseWorkout;
    this.imgOpenDiet = imgOpenDiet;
    this.imgOpenWorkout = imgOpenWorkout;
    this.llDiet = llDiet;
    this.llWorkout = llWorkout;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it without
   * a check. The returned binding is the same whether or not the root was attached.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which ID failed. For example, if imgOpenDiet
    // is missing, id still equals R.id.imgOpenDiet when control leaves the block.
    int id;
    missingId: {
      id = R.id.btnStartWorkout;
      Button btnStartWorkout = rootView.findViewById(id);
      if (btnStartWorkout == null) {
        break missingId;
      }

      id = R.id.imgClosDiet;
      ImageView imgClosDiet = rootView.findViewById(id);
      if (imgClosDiet == null) {
        break missingId;
      }

      id = R.id.imgCloseWorkout;
      ImageView imgCloseWorkout = rootView.findViewById(id);
      if (imgCloseWorkout == null) {
        break missingId;
      }

      id = R.id.imgOpenDiet;
      ImageView imgOpenDiet = rootView.findViewById(id);
      if (imgOpenDiet == null) {
        break missingId;
      }

      id = R.id.imgOpenWorkout;
      ImageView imgOpenWorkout = rootView.findViewById(id);
      if (imgOpenWorkout == null) {
        break missingId;
      }

      id = R.id.llDiet;
      LinearLayout llDiet = rootView.findViewById(id);
      if (llDiet == null) {
        break missingId;
      }

      id = R.id.llWorkout;
      LinearLayout llWorkout = rootView.findViewById(id);
      if (llWorkout == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight children are found. A layout with the
      // wrong root type but every child present therefore fails here rather than earlier.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, btnStartWorkout, imgClosDiet,
          imgCloseWorkout, imgOpenDiet, imgOpenWorkout, llDiet, llWorkout, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
