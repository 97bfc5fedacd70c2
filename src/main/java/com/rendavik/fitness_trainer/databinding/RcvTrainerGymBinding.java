/*
 * Wraps a trainer gym row layout rooted in a RelativeLayout and exposes six child views found by
 * id. Callers either inflate the layout, which then binds it, or bind a view they already hold.
 * Both paths return a binding whose fields are all non-null, or they throw.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvTrainerGymBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView tvEveningTime;

  @NonNull
  public final TextView tvMorningTime;

  @NonNull
  public final TextView tvWorkingDate;

  @NonNull
  public final TextView tvwrk;

  private RcvTrainerGymBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll11,
      @NonNull TextView planName, @NonNull TextView tvEveningTime,
      @NonNull TextView tvMorningTime, @NonNull TextView tvWorkingDate,
      @NonNull TextView tvwrk) {
    this.rootView = rootView;
    this.ll11 = ll11;
    this.planName = planName;
    this.tvEveningTime = tvEveningTime;
    this.tvMorningTime = tvMorningTime;
    this.tvWorkingDate = tvWorkingDate;
    this.tvwrk = tvwrk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvTrainerGymBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvTrainerGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rcv_trainer_gym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvTrainerGymBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error after the block can report which view is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first view not found; ll11 here is a child
      // found by id, not the root.
      id = R.id.ll11;
      LinearLayout ll11 = rootView.findViewById(id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = rootView.findViewById(id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.tvEveningTime;
      TextView tvEveningTime = rootView.findViewById(id);
      if (tvEveningTime == null) {
        break missingId;
      }

      id = R.id.tvMorningTime;
      TextView tvMorningTime = rootView.findViewById(id);
      if (tvMorningTime == null) {
        break missingId;
      }

      id = R.id.tvWorkingDate;
      TextView tvWorkingDate = rootView.findViewById(id);
      if (tvWorkingDate == null) {
        break missingId;
      }

      id = R.id.tvwrk;
      TextView tvwrk = rootView.findViewById(id);
      if (tvwrk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new RcvTrainerGymBinding((RelativeLayout) rootView, ll11, planName, tvEveningTime,
          tvMorningTime, tvWorkingDate, tvwrk);
    }
    // getResourceName turns the id into its full resource name for the message, and throws its own
    // NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
