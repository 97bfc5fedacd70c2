/*
 * Binds the views of the rcv_gym_attendance layout, whose root is a LinearLayout, to four typed
 * final fields. These are an ImageView, a RelativeLayout and two TextViews. inflate builds the
 * tree, may attach it to a parent, and then calls bind. bind resolves the ids one at a time and
 * either returns a fully filled instance or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvGymAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCenterName;

  /**
   * This private constructor can only be called by bind, so no instance ever has a null field.
   */
  private RcvGymAttendanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout rel1, @NonNull TextView tvBranchName, @NonNull TextView tvCenterName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.rel1 = rel1;
    this.tvBranchName = tvBranchName;
    this.tvCenterName = tvCenterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvGymAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvGymAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching LayoutParams, and
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.rcv_gym_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resource ids with underscores map to camelCase fields, so img_logo fills imgLogo. If img_logo
   * and rel1 are found but tvBranchName is not, the search stops there and tvCenterName is never
   * looked up.
   */
  @NonNull
  public static RcvGymAttendanceBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvCenterName;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded; the cast still requires the root to
      // be a LinearLayout.
      return new RcvGymAttendanceBinding((LinearLayout) rootView, imgLogo, rel1, tvBranchName,
          tvCenterName);
    }
    // The exception message is built from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
