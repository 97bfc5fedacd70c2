/*
 * Binds the views of the rcv_exercise_list layout, whose root is a LinearLayout, to six typed
 * final fields. These include a CheckBox, an ImageView and a MaterialRippleLayout. The inflate
 * overloads build the tree and pass its root to bind. bind finds each child in a fixed order and
 * throws as soon as one id is missing, so any instance it returns has all six views set.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

/**
 * Each field below is found by its id under the root, and getRoot returns the root.
 */
public final class RcvExerciseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkBox;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView tvExerDescription;

  @NonNull
  public final TextView tvExerName;

  /**
   * bind is the sole caller of this constructor and passes only non-null views.
   */
  private RcvExerciseListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkBox,
      @NonNull ImageView imgChecked, @NonNull LinearLayout llBottom,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView tvExerDescription,
      @NonNull TextView tvExerName) {
    this.rootView = rootView;
    this.chkBox = chkBox;
    this.imgChecked = imgChecked;
    this.llBottom = llBottom;
    this.ripple = ripple;
    this.tvExerDescription = tvExerDescription;
    this.tvExerName = tvExerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here, and attaching is a separate step
    // controlled by attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rcv_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order chkBox, imgChecked, llBottom, ripple, tvExerDescription and
   * tvExerName. The first one missing ends the search, and id keeps its value for the message.
   */
  @NonNull
  public static RcvExerciseListBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.chkBox;
      CheckBox chkBox = rootView.findViewById(id);
      if (chkBox == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      ImageView imgChecked = rootView.findViewById(id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tvExerDescription;
      TextView tvExerDescription = rootView.findViewById(id);
      if (tvExerDescription == null) {
        break missingId;
      }

      id = R.id.tvExerName;
      TextView tvExerName = rootView.findViewById(id);
      if (tvExerName == null) {
        break missingId;
      }

      // The instance is built only after all six lookups succeed, and the cast requires the root
      // to be a LinearLayout.
      return new RcvExerciseListBinding((LinearLayout) rootView, chkBox, imgChecked, llBottom,
          ripple, tvExerDescription, tvExerName);
    }
    // The id left in the variable is resolved to its resource name, so the exception names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
