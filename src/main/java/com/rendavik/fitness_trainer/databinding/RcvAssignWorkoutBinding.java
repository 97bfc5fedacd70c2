/*
 * Wraps the views of the rcv_assign_workout layout, whose root is a CardView, so callers reach its
 * buttons, checkbox, images, layouts, spinner and text fields through final fields instead of
 * repeated findViewById calls. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each child by id in a fixed order and builds the object only once all
 * fourteen are found. A missing child stops construction with a NullPointerException naming that
 * id, so every instance that exists holds non-null views.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvAssignWorkoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which returns it
   * typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAssign;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final CheckBox chkSchedule;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgWorkout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final LinearLayout rlMid;

  @NonNull
  public final Spinner spPackage;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvExciseCount;

  @NonNull
  public final TextView tvExciseName;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor just stores the references.
   */
  private RcvAssignWorkoutBinding(@NonNull CardView rootView, @NonNull Button btnAssign,
      @NonNull Button btnRemove, @NonNull CheckBox chkSchedule, @NonNull ImageView imgDot,
      @NonNull ImageView imgWorkout, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlDay,
      @NonNull RelativeLayout rlImage, @NonNull LinearLayout rlMid, @NonNull Spinner spPackage,
      @NonNull TextView tvDay, @NonNull TextView tvDayName, @NonNull TextView tvExciseCount,
      @NonNull TextView tvExciseName) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnRemove = btnRemove;
    this.chkSchedule = chkSchedule;
    this.imgDot = imgDot;
    this.imgWorkout = imgWorkout;
    this.llBottom = llBottom;
    this.rlDay = rlDay;
    this.rlImage = rlImage;
    this.rlMid = rlMid;
    this.spPackage = spPackage;
    this.tvDay = tvDay;
    this.tvDayName = tvDayName;
    this.tvExciseCount = tvExciseCount;
    this.tvExciseName = tvExciseName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the returned
   * root belongs to no ViewGroup.
   */
  @NonNull
  public static RcvAssignWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvAssignWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.rcv_assign_workout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the CardView root of this layout; the cast in the return statement
   * throws ClassCastException for any other view type.
   */
  @NonNull
  public static RcvAssignWorkoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first child that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error at the end; the lookup order decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.btnAssign;
      Button btnAssign = rootView.findViewById(id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.chkSchedule;
      CheckBox chkSchedule = rootView.findViewById(id);
      if (chkSchedule == null) {
        break missingId;
      }

      id = R.id.imgDot;
      ImageView imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.imgWorkout;
      ImageView imgWorkout = rootView.findViewById(id);
      if (imgWorkout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlDay;
      RelativeLayout rlDay = rootView.findViewById(id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_mid;
      LinearLayout rlMid = rootView.findViewById(id);
      if (rlMid == null) {
        break missingId;
      }

      id = R.id.sp_package;
      Spinner spPackage = rootView.findViewById(id);
      if (spPackage == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = rootView.findViewById(id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvExciseCount;
      TextView tvExciseCount = rootView.findViewById(id);
      if (tvExciseCount == null) {
        break missingId;
      }

      id = R.id.tvExciseName;
      TextView tvExciseName = rootView.findViewById(id);
      if (tvExciseName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new RcvAssignWorkoutBinding((CardView) rootView, btnAssign, btnRemove, chkSchedule,
          imgDot, imgWorkout, llBottom, rlDay, rlImage, rlMid, spPackage, tvDay, tvDayName,
          tvExciseCount, tvExciseName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers need no try block and a layout that
    // lacks a view fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
