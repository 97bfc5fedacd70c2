/*
 * Binds the daily workout report layout, a LinearLayout root with eight ImageViews and nine
 * TextViews, and exposes them as typed fields. inflate creates the view tree, attaches it only
 * when asked, and always returns bind's result for the layout root. bind walks the seventeen ids
 * in a fixed order from img1 to tvTotalWeight and stops at the first one that is absent, so a
 * binding exists only when all seventeen views were found. Each field is final, so a binding
 * points at the same views for its lifetime.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class DailyWorkoutReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * img1 through img6 are six separate ImageView references with no array behind them, so code
   * that handles them as a group must name each field.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  /**
   * imgBackdate and imgNext are plain ImageViews, and this class attaches no listeners to them.
   */
  @NonNull
  public final ImageView imgBackdate;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRepetitation;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvShoulder;

  @NonNull
  public final TextView tvTotalWeight;

  /**
   * The constructor takes the root and then the seventeen views in field order. Only bind calls
   * it, after every lookup has passed.
   */
  private DailyWorkoutReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView imgBackdate,
      @NonNull ImageView imgNext, @NonNull TextView tvDate, @NonNull TextView tvDistance,
      @NonNull TextView tvExerciseName, @NonNull TextView tvRecord, @NonNull TextView tvRepetitation,
      @NonNull TextView tvRestTime, @NonNull TextView tvSession, @NonNull TextView tvShoulder,
      @NonNull TextView tvTotalWeight) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgBackdate = imgBackdate;
    this.imgNext = imgNext;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvExerciseName = tvExerciseName;
    this.tvRecord = tvRecord;
    this.tvRepetitation = tvRepetitation;
    this.tvRestTime = tvRestTime;
    this.tvSession = tvSession;
    this.tvShoulder = tvShoulder;
    this.tvTotalWeight = tvTotalWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyWorkoutReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyWorkoutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false whatever attachToParent is, so the view passed to bind is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.daily_workout_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyWorkoutReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order of checks matters only for the message. If img3 and tvDate are both absent, the
    // checks stop at img3, and the exception names img3.
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.imgBackdate;
      ImageView imgBackdate = rootView.findViewById(id);
      if (imgBackdate == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExerciseName;
      TextView tvExerciseName = rootView.findViewById(id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRepetitation;
      TextView tvRepetitation = rootView.findViewById(id);
      if (tvRepetitation == null) {
        break missingId;
      }

      id = R.id.tvRestTime;
      TextView tvRestTime = rootView.findViewById(id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvShoulder;
      TextView tvShoulder = rootView.findViewById(id);
      if (tvShoulder == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = rootView.findViewById(id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new DailyWorkoutReportBinding((LinearLayout) rootView, img1, img2, img3, img4, img5,
          img6, imgBackdate, imgNext, tvDate, tvDistance, tvExerciseName, tvRecord, tvRepetitation,
          tvRestTime, tvSession, tvShoulder, tvTotalWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException that carries the resource name, so code
    // that catches it must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
