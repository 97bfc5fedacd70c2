/*
 * Maps the rcv_review layout to a holder of typed child views, such as a rating bar and several
 * text fields. Inflating passes the new tree to bind, and bind can also wrap an existing tree.
 * bind checks the eight children one by one and returns a holder only when all of them are
 * present. Otherwise it throws with the resource name of the first ID it could not find. The root
 * reference stays private and is handed out through getRoot.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcvReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvRateStaus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvrating;

  /**
   * Private, so callers can obtain a holder only through bind, which runs the null checks first.
   */
  private RcvReviewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgLogo,
      @NonNull RatingBar ratingBar, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvMember, @NonNull TextView tvRateStaus, @NonNull TextView tvUserName,
      @NonNull TextView tvrating) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.ratingBar = ratingBar;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvMember = tvMember;
    this.tvRateStaus = tvRateStaus;
    this.tvUserName = tvUserName;
    this.tvrating = tvrating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree itself; attaching happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.rcv_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvReviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order. For example, if both tvDate and tvMember are absent, the
    // break happens at tvDate and the message names tvDate.
    missingId: {
      id = R.id.imgLogo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvRateStaus;
      TextView tvRateStaus = rootView.findViewById(id);
      if (tvRateStaus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvrating;
      TextView tvrating = rootView.findViewById(id);
      if (tvrating == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; the children are
      // checked for null but the root type is not.
      return new RcvReviewBinding((LinearLayout) rootView, imgLogo, ratingBar, tvDate, tvDescription,
          tvMember, tvRateStaus, tvUserName, tvrating);
    }
    // Converts the numeric ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
