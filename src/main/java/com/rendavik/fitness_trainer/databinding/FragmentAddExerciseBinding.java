/*
 * Binds the add-exercise layout to six typed fields: a count badge and its container, a save
 * button, a back image, a category list and a name label. inflate produces the tree and passes it
 * to bind. bind checks every id before calling the constructor, so the binding exists only with
 * all views present. getRoot gives the LinearLayout to display.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentAddExerciseBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a layout with a different root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types follow the layout's view classes; a mismatch throws ClassCastException when bind
   * assigns the lookup result.
   */
  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcvWorkoutCategory;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final TextView tvExerciseName;

  /**
   * Private so that instances come only from bind, after its null checks.
   */
  private FragmentAddExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeCount, @NonNull Button btnSave, @NonNull ImageView imgBack,
      @NonNull RecyclerView rcvWorkoutCategory, @NonNull RelativeLayout rlCount,
      @NonNull TextView tvExerciseName) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.rcvWorkoutCategory = rcvWorkoutCategory;
    this.rlCount = rlCount;
    this.tvExerciseName = tvExerciseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached, parentless inflate; the caller is responsible for adding the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach disabled yields parent-derived layout params while the call still
    // returns the layout root.
    View root = inflater.inflate(R.layout.fragment_add_exercise, parent, false);
    // parent must be non-null when attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Each break lands after this block, where id holds the one lookup that failed.
    missingId: {
      // Checks run top to bottom: if badgeCount and btnSave are present but imgBack is not, the
      // error names imgBack and the later lookups never run.
      id = R.id.badgeCount;
      TextView badgeCount = rootView.findViewById(id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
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

      id = R.id.tvExerciseName;
      TextView tvExerciseName = rootView.findViewById(id);
      if (tvExerciseName == null) {
        break missingId;
      }

      return new FragmentAddExerciseBinding((LinearLayout) rootView, badgeCount, btnSave, imgBack,
          rcvWorkoutCategory, rlCount, tvExerciseName);
    }
    // The id is turned into its resource name so the message reads "Missing required view with ID:
    // <package>:id/<entry>".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
