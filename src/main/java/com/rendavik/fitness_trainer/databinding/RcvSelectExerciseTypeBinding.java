/*
 * Binds the rcv_select_exercise_type layout, a LinearLayout root with a single Button. inflate
 * builds the tree and passes it to bind, which finds the button and returns the holder, or throws
 * with the button's resource name if it is absent.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvSelectExerciseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this holder exposes; any other views in the layout must be looked up by hand.
   */
  @NonNull
  public final Button btnExType;

  private RcvSelectExerciseTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnExType) {
    this.rootView = rootView;
    this.btnExType = btnExType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvSelectExerciseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvSelectExerciseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the addView below attaches only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rcv_select_exercise_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvSelectExerciseTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure can only name btnExType.
      id = R.id.btnExType;
      Button btnExType = rootView.findViewById(id);
      if (btnExType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new RcvSelectExerciseTypeBinding((LinearLayout) rootView, btnExType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
