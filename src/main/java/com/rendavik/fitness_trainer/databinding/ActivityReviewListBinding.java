/*
 * Binds the activity_review_list layout: a ConstraintLayout root plus a Button, a LinearLayout, a
 * RecyclerView and a TextView, all required. inflate builds the tree and passes it to bind. bind
 * looks the children up by id in declared order and either returns the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivityReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWriteReview;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Only the RecyclerView itself is held. This class sets no adapter or layout manager; the caller
   * attaches those.
   */
  @NonNull
  public final RecyclerView rcvReview;

  @NonNull
  public final TextView tvNot;

  private ActivityReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWriteReview, @NonNull LinearLayout ll1, @NonNull RecyclerView rcvReview,
      @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.btnWriteReview = btnWriteReview;
    this.ll1 = ll1;
    this.rcvReview = rcvReview;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters during inflation; attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnWriteReview;
      Button btnWriteReview = rootView.findViewById(id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rcvReview;
      RecyclerView rcvReview = rootView.findViewById(id);
      if (rcvReview == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      // The return sits inside the labelled block, so the throw below runs only when a break left
      // the block early. The unchecked cast needs a ConstraintLayout root.
      return new ActivityReviewListBinding((ConstraintLayout) rootView, btnWriteReview, ll1,
          rcvReview, tvNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
