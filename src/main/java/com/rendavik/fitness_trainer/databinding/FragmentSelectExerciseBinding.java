/*
 * Binds the fragment_select_exercise layout, a LinearLayout root with one image view and two
 * RecyclerViews, to typed fields. inflate delegates to bind. bind checks the three children in the
 * order imgBody, rcvBodyPartOne, rcvBodyPartTwo and fails on the first one it cannot find.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentSelectExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final RecyclerView rcvBodyPartOne;

  @NonNull
  public final RecyclerView rcvBodyPartTwo;

  /**
   * The two RecyclerView parameters share a type, so their order here must match the call in bind.
   * Swapping them would compile and silently exchange the fields.
   */
  private FragmentSelectExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBody,
      @NonNull RecyclerView rcvBodyPartOne, @NonNull RecyclerView rcvBodyPartTwo) {
    this.rootView = rootView;
    this.imgBody = imgBody;
    this.rcvBodyPartOne = rcvBodyPartOne;
    this.rcvBodyPartTwo = rcvBodyPartTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the call returns the inflated root, then adds it to parent by
   * hand when asked. A null parent with attachToParent true would fail at addView.
   */
  @NonNull
  public static FragmentSelectExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBody;
      ImageView imgBody = rootView.findViewById(id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.rcvBodyPartOne;
      RecyclerView rcvBodyPartOne = rootView.findViewById(id);
      if (rcvBodyPartOne == null) {
        break missingId;
      }

      id = R.id.rcvBodyPartTwo;
      RecyclerView rcvBodyPartTwo = rootView.findViewById(id);
      if (rcvBodyPartTwo == null) {
        break missingId;
      }

      return new FragmentSelectExerciseBinding((LinearLayout) rootView, imgBody, rcvBodyPartOne,
          rcvBodyPartTwo);
    }
    // Reached only through a break, so id names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
