/*
 * Inflates the workout rename popup and binds a Button, an EditText and a Spinner beneath its
 * LinearLayout root. inflate builds the tree from the layout resource and passes it to bind. bind
 * looks up btnRename, et_exerciseName and sp_day in that order. It creates the holder only after
 * all three are found, and otherwise throws naming the first one missing. The holder only keeps
 * view references; any listeners or spinner adapter must be attached by the caller through the
 * public fields.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class PopupWorkoutRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRename;

  @NonNull
  public final EditText etExerciseName;

  @NonNull
  public final Spinner spDay;

  private PopupWorkoutRenameBinding(@NonNull LinearLayout rootView, @NonNull Button btnRename,
      @NonNull EditText etExerciseName, @NonNull Spinner spDay) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.etExerciseName = etExerciseName;
    this.spDay = spDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWorkoutRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWorkoutRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attaching is done separately below only when
    // attachToParent is true. In that case the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.popup_workout_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWorkoutRenameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // btnRename is looked up before et_exerciseName and sp_day. For example, a layout missing both
    // the EditText and the Spinner reports et_exerciseName.
    missingId: {
      id = R.id.btnRename;
      Button btnRename = rootView.findViewById(id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.et_exerciseName;
      EditText etExerciseName = rootView.findViewById(id);
      if (etExerciseName == null) {
        break missingId;
      }

      id = R.id.sp_day;
      // The found view is cast to Spinner on assignment. A different widget under sp_day throws a
      // ClassCastException here.
      Spinner spDay = rootView.findViewById(id);
      if (spDay == null) {
        break missingId;
      }

      // Succeeds only when the popup's root element is a LinearLayout.
      return new PopupWorkoutRenameBinding((LinearLayout) rootView, btnRename, etExerciseName,
          spDay);
    }
    // Converts the id of the failed lookup into its resource name so the exception identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
