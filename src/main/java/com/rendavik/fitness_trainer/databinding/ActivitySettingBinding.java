/*
 * Binds the activity_setting layout, giving direct references to its six Switch views under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves each switch
 * by id in order. If every lookup succeeds it constructs the binding; otherwise it throws
 * NullPointerException naming the first missing id. The binding neither reads nor stores switch
 * state; callers use the fields for that.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch swAlarm;

  @NonNull
  public final Switch swDietSchedule;

  @NonNull
  public final Switch swNotification;

  @NonNull
  public final Switch swProfile;

  /**
   * The field and its id are both spelled swProgressReoprt, and the two spellings must match for
   * bind to find the view.
   */
  @NonNull
  public final Switch swProgressReoprt;

  @NonNull
  public final Switch swWorkOut;

  /**
   * Private, so bind is the only way in and all six arguments are non-null by the time they are
   * stored.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Switch swAlarm,
      @NonNull Switch swDietSchedule, @NonNull Switch swNotification, @NonNull Switch swProfile,
      @NonNull Switch swProgressReoprt, @NonNull Switch swWorkOut) {
    this.rootView = rootView;
    this.swAlarm = swAlarm;
    this.swDietSchedule = swDietSchedule;
    this.swNotification = swNotification;
    this.swProfile = swProfile;
    this.swProgressReoprt = swProgressReoprt;
    this.swWorkOut = swWorkOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false are passed on, so the returned root is detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still holding that switch's id. For example, if only
    // swProfile is absent, the three switches before it were found and the message names
    // swProfile.
    missingId: {
      id = R.id.swAlarm;
      Switch swAlarm = rootView.findViewById(id);
      if (swAlarm == null) {
        break missingId;
      }

      id = R.id.swDietSchedule;
      Switch swDietSchedule = rootView.findViewById(id);
      if (swDietSchedule == null) {
        break missingId;
      }

      id = R.id.swNotification;
      Switch swNotification = rootView.findViewById(id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.swProfile;
      Switch swProfile = rootView.findViewById(id);
      if (swProfile == null) {
        break missingId;
      }

      id = R.id.swProgressReoprt;
      Switch swProgressReoprt = rootView.findViewById(id);
      if (swProgressReoprt == null) {
        break missingId;
      }

      id = R.id.swWorkOut;
      Switch swWorkOut = rootView.findViewById(id);
      if (swWorkOut == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, swAlarm, swDietSchedule,
          swNotification, swProfile, swProgressReoprt, swWorkOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
