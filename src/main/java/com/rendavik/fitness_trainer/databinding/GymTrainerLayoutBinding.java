/*
 * Inflates the gym trainer layout and exposes five children of its LinearLayout root: two
 * ImageViews, a LinearLayout, a RecyclerView and a RelativeLayout. Both inflate overloads funnel
 * into bind, which finds every child by id before the private constructor stores them. If any id
 * is absent, bind throws instead of returning a partly filled holder. The object holds only these
 * view references and does no work after construction.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class GymTrainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseTrainer;

  @NonNull
  public final ImageView imgOpenTrainer;

  @NonNull
  public final LinearLayout lltrainer;

  @NonNull
  public final RecyclerView rcvTrainer;

  @NonNull
  public final RelativeLayout rlTrainers;

  private GymTrainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseTrainer, @NonNull ImageView imgOpenTrainer,
      @NonNull LinearLayout lltrainer, @NonNull RecyclerView rcvTrainer,
      @NonNull RelativeLayout rlTrainers) {
    this.rootView = rootView;
    this.imgCloseTrainer = imgCloseTrainer;
    this.imgOpenTrainer = imgOpenTrainer;
    this.lltrainer = lltrainer;
    this.rcvTrainer = rcvTrainer;
    this.rlTrainers = rlTrainers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymTrainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymTrainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens below so that it
    // occurs only when attachToParent is true; with a null parent that branch throws.
    View root = inflater.inflate(R.layout.gym_trainer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymTrainerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The five lookups run in declaration order, img_closeTrainer first and rl_trainers last. The
    // first null result jumps past the return to the error code after the block.
    missingId: {
      id = R.id.img_closeTrainer;
      ImageView imgCloseTrainer = rootView.findViewById(id);
      if (imgCloseTrainer == null) {
        break missingId;
      }

      id = R.id.img_openTrainer;
      ImageView imgOpenTrainer = rootView.findViewById(id);
      if (imgOpenTrainer == null) {
        break missingId;
      }

      id = R.id.lltrainer;
      LinearLayout lltrainer = rootView.findViewById(id);
      if (lltrainer == null) {
        break missingId;
      }

      id = R.id.rcv_trainer;
      // The found view is cast to RecyclerView on assignment, so an id bound to a different view
      // type raises a ClassCastException here.
      RecyclerView rcvTrainer = rootView.findViewById(id);
      if (rcvTrainer == null) {
        break missingId;
      }

      id = R.id.rl_trainers;
      RelativeLayout rlTrainers = rootView.findViewById(id);
      if (rlTrainers == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise this cast fails.
      return new GymTrainerLayoutBinding((LinearLayout) rootView, imgCloseTrainer, imgOpenTrainer,
          lltrainer, rcvTrainer, rlTrainers);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
