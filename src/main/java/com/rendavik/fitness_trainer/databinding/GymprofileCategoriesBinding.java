/*
 * Inflates the gym profile categories layout and binds nine TextViews inside its LinearLayout
 * root. A caller either uses inflate, which builds the tree from the layout resource and passes it
 * on, or calls bind with an existing view. bind fetches each TextView by id in a fixed order and
 * builds the holder through the private constructor only when all nine are present. Otherwise it
 * throws a NullPointerException naming the first missing id. All fields are final, so the view
 * references never change after bind returns.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

/**
 * Every bound child here is a TextView, so a layout change that swaps one for another widget type
 * breaks the cast in bind.
 */
public final class GymprofileCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGymFor;

  @NonNull
  public final TextView tvGymType;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanStart;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReview1;

  @NonNull
  public final TextView tvSince;

  @NonNull
  public final TextView tvTiming;

  private GymprofileCategoriesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvGymFor, @NonNull TextView tvGymType, @NonNull TextView tvPlan,
      @NonNull TextView tvPlanStart, @NonNull TextView tvRating, @NonNull TextView tvReview1,
      @NonNull TextView tvSince, @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvGymFor = tvGymFor;
    this.tvGymType = tvGymType;
    this.tvPlan = tvPlan;
    this.tvPlanStart = tvPlanStart;
    this.tvRating = tvRating;
    this.tvReview1 = tvReview1;
    this.tvSince = tvSince;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymprofileCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymprofileCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent gives the root layout params from that container. Attachment is
    // deferred to the explicit addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gymprofile_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymprofileCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from tvArea to tvTiming. For example, if tvPlan and tvSince were both removed
    // from the layout, tvArea, tvGymFor and tvGymType would be found, and the error would name
    // tvPlan.
    missingId: {
      id = R.id.tvArea;
      // findViewById searches the root and all of its descendants, so these TextViews may sit at
      // any depth below the root.
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvGymFor;
      TextView tvGymFor = rootView.findViewById(id);
      if (tvGymFor == null) {
        break missingId;
      }

      id = R.id.tvGymType;
      TextView tvGymType = rootView.findViewById(id);
      if (tvGymType == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanStart;
      TextView tvPlanStart = rootView.findViewById(id);
      if (tvPlanStart == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReview1;
      TextView tvReview1 = rootView.findViewById(id);
      if (tvReview1 == null) {
        break missingId;
      }

      id = R.id.tvSince;
      TextView tvSince = rootView.findViewById(id);
      if (tvSince == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = rootView.findViewById(id);
      if (tvTiming == null) {
        break missingId;
      }

      // Only reached after all nine lookups return non-null. The root itself must be a
      // LinearLayout or this cast throws.
      return new GymprofileCategoriesBinding((LinearLayout) rootView, tvArea, tvGymFor, tvGymType,
          tvPlan, tvPlanStart, tvRating, tvReview1, tvSince, tvTiming);
    }
    // The id variable still holds the id of the failed lookup, and its resource name is what the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
