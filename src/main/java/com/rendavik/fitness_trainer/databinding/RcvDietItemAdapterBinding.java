/*
 * Binds the views of the rcv_diet_item_adapter layout, whose root is a CardView, to typed final
 * fields so callers can reach each child without looking it up again. Both inflate overloads build
 * the view tree and then pass its root to bind. bind looks up all twelve child ids in a fixed
 * order and builds the object only when every one is present. Because the constructor is private,
 * bind is the only way to get an instance, so every field of an instance is non-null and points
 * into the same tree as getRoot.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RcvDietItemAdapterBinding implements ViewBinding {
  /**
   * The CardView that bind received; getRoot returns it, and every public field below is a
   * descendant of it, or the root itself if an id matches the root.
   */
  @NonNull
  private final CardView rootView;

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

  private RcvDietItemAdapterBinding(@NonNull CardView rootView, @NonNull ImageView imgDot,
      @NonNull ImageView imgWorkout, @NonNull LinearLayout llBottom,
      @NonNull MaterialRippleLayout ripple, @NonNull RelativeLayout rlDay,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlMid, @NonNull Spinner spPackage,
      @NonNull TextView tvDay, @NonNull TextView tvDayName, @NonNull TextView tvExciseCount,
      @NonNull TextView tvExciseName) {
    this.rootView = rootView;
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

  /**
   * With no parent, LayoutInflater cannot build LayoutParams from the root's layout attributes, so
   * the root comes back without parent-based layout params.
   */
  @NonNull
  public static RcvDietItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvDietItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams that match it, but false keeps the
    // inflater from attaching the root; attaching is done by hand below so that bind always sees
    // the inflated root itself.
    View root = inflater.inflate(R.layout.rcv_diet_item_adapter, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The ids are checked in field order and the
   * first one that is absent stops the search, so later ids are never looked up. For example, if
   * imgDot and imgWorkout are found but llBottom is not, the exception names llBottom.
   */
  @NonNull
  public static RcvDietItemAdapterBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    // A break from anywhere in this labeled block skips the return and goes to the throw below,
    // with id still holding the id that failed.
    missingId: {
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

      // The cast throws ClassCastException if rootView is not a CardView, even when every child id
      // was found.
      return new RcvDietItemAdapterBinding((CardView) rootView, imgDot, imgWorkout, llBottom,
          ripple, rlDay, rlImage, rlMid, spPackage, tvDay, tvDayName, tvExciseCount, tvExciseName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
