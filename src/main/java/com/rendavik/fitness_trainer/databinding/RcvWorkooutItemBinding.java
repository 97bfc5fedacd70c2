/*
 * Wraps a workout item card rooted in a CardView and exposes thirteen child views: a checkbox, two
 * images, four layout containers, a ripple wrapper, a spinner and four text views. inflate creates
 * the card and hands it to bind, which resolves the children in field order and throws a
 * NullPointerException naming the first missing id. Several fields take their ids from names with
 * underscores, so rlImage comes from rl_image, rlMid from rl_mid and spPackage from sp_package.
 * Renaming an id in the layout changes both the lookup and the field.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

public final class RcvWorkooutItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkSchedule;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgWorkout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlMid;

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
   * Private, so instances come only from bind, which ensures every argument was found.
   */
  private RcvWorkooutItemBinding(@NonNull CardView rootView, @NonNull CheckBox chkSchedule,
      @NonNull ImageView imgDot, @NonNull ImageView imgWorkout, @NonNull LinearLayout llBottom,
      @NonNull MaterialRippleLayout ripple, @NonNull RelativeLayout rlDay,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlMid, @NonNull Spinner spPackage,
      @NonNull TextView tvDay, @NonNull TextView tvDayName, @NonNull TextView tvExciseCount,
      @NonNull TextView tvExciseName) {
    this.rootView = rootView;
    this.chkSchedule = chkSchedule;
    this.imgDot = imgDot;
    this.imgWorkout = imgWorkout;
    this.llBottom = llBottom;
    this.ripple = ripple;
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

  @NonNull
  public static RcvWorkooutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvWorkooutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.rcv_workoout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvWorkooutItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw below can report it; a failure at the spinner, for
    // example, leaves id at R.id.sp_package.
    int id;
    missingId: {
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

      id = R.id.rlDay;
      RelativeLayout rlDay = rootView.findViewById(id);
      if (rlDay == null) {
        break missingId;
      }

      // The lookup id uses underscores while the field is camel case.
      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_mid;
      RelativeLayout rlMid = rootView.findViewById(id);
      if (rlMid == null) {
        break missingId;
      }

      id = R.id.sp_package;
      // Only the spinner view is captured; its adapter and selection are not set here.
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

      // The root cast assumes the layout root is a CardView; any other root fails here with
      // ClassCastException, after all children were found.
      return new RcvWorkooutItemBinding((CardView) rootView, chkSchedule, imgDot, imgWorkout,
          llBottom, ripple, rlDay, rlImage, rlMid, spPackage, tvDay, tvDayName, tvExciseCount,
          tvExciseName);
    }
    // Only reached on a break; getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
