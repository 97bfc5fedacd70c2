/*
 * Inflates the gym timing layout and binds eight views under its LinearLayout root: two
 * ImageViews, two nested LinearLayouts, a RecyclerView, a RelativeLayout and two TextViews.
 * Callers go through one of the inflate methods, which build the view tree from the layout
 * resource and hand it to bind. Alternatively they call bind directly on a view they inflated
 * themselves. bind resolves each child in a fixed order and stops at the first absent one. So an
 * instance either has every field populated or is never created.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class GymTimingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the LinearLayout type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseTime;

  @NonNull
  public final ImageView imgOpenTime;

  @NonNull
  public final LinearLayout llAfternoonClosed;

  @NonNull
  public final LinearLayout lltiming;

  @NonNull
  public final RecyclerView rcvTiming;

  @NonNull
  public final RelativeLayout rlTiming;

  @NonNull
  public final TextView tvAfternoon;

  @NonNull
  public final TextView tvOpenTime;

  private GymTimingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCloseTime,
      @NonNull ImageView imgOpenTime, @NonNull LinearLayout llAfternoonClosed,
      @NonNull LinearLayout lltiming, @NonNull RecyclerView rcvTiming,
      @NonNull RelativeLayout rlTiming, @NonNull TextView tvAfternoon,
      @NonNull TextView tvOpenTime) {
    this.rootView = rootView;
    this.imgCloseTime = imgCloseTime;
    this.imgOpenTime = imgOpenTime;
    this.llAfternoonClosed = llAfternoonClosed;
    this.lltiming = lltiming;
    this.rcvTiming = rcvTiming;
    this.rlTiming = rlTiming;
    this.tvAfternoon = tvAfternoon;
    this.tvOpenTime = tvOpenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymTimingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymTimingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the parent size the root's layout
    // params without adding it yet. The explicit addView below then attaches only when requested,
    // and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.gym_timing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymTimingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in a fixed sequence from img_closeTime through tvOpenTime. If both
    // img_openTime and tvAfternoon are absent, the exception names img_openTime because it is
    // reached first.
    missingId: {
      id = R.id.img_closeTime;
      ImageView imgCloseTime = rootView.findViewById(id);
      if (imgCloseTime == null) {
        break missingId;
      }

      id = R.id.img_openTime;
      ImageView imgOpenTime = rootView.findViewById(id);
      if (imgOpenTime == null) {
        break missingId;
      }

      id = R.id.llAfternoonClosed;
      LinearLayout llAfternoonClosed = rootView.findViewById(id);
      if (llAfternoonClosed == null) {
        break missingId;
      }

      id = R.id.lltiming;
      LinearLayout lltiming = rootView.findViewById(id);
      if (lltiming == null) {
        break missingId;
      }

      id = R.id.rcv_timing;
      // The assignment casts the found view to RecyclerView. A view with this id of another type
      // throws a ClassCastException here rather than being treated as missing.
      RecyclerView rcvTiming = rootView.findViewById(id);
      if (rcvTiming == null) {
        break missingId;
      }

      id = R.id.rl_timing;
      RelativeLayout rlTiming = rootView.findViewById(id);
      if (rlTiming == null) {
        break missingId;
      }

      id = R.id.tvAfternoon;
      TextView tvAfternoon = rootView.findViewById(id);
      if (tvAfternoon == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root itself must be a LinearLayout for
      // this cast to pass.
      return new GymTimingLayoutBinding((LinearLayout) rootView, imgCloseTime, imgOpenTime,
          llAfternoonClosed, lltiming, rcvTiming, rlTiming, tvAfternoon, tvOpenTime);
    }
    // The id still holds the value set just before the failed lookup. Turning it into its resource
    // name makes the error message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
