/*
 * Binds the rcv_allowteduser layout, whose root is a CardView, to a circular logo, an inner
 * LinearLayout llUser and five text views: tvBranchName, tvEndDate, tvGoal, tvStartDate and
 * tvUserName. inflate builds the tree and calls bind. bind finds each child by id in a fixed order
 * and builds the object only when all seven are present. A missing one ends the labeled block
 * early and raises a NullPointerException with that view's resource name.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcvAllowteduserBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot() returns the card itself rather than the LinearLayout that the
   * other row bindings here return.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgLogo;

  /**
   * Unlike cdAccount in RcvAccountBinding, llUser is a child found by id, not the root.
   */
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvUserName;

  private RcvAllowteduserBinding(@NonNull CardView rootView, @NonNull CircleImageView imgLogo,
      @NonNull LinearLayout llUser, @NonNull TextView tvBranchName, @NonNull TextView tvEndDate,
      @NonNull TextView tvGoal, @NonNull TextView tvStartDate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llUser = llUser;
    this.tvBranchName = tvBranchName;
    this.tvEndDate = tvEndDate;
    this.tvGoal = tvGoal;
    this.tvStartDate = tvStartDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvAllowteduserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvAllowteduserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the card is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rcv_allowteduser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvAllowteduserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If imgLogo and tvGoal are both missing, only R.id.imgLogo is reported, because lookups
      // stop at the first failure.
      id = R.id.imgLogo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      TextView tvGoal = rootView.findViewById(id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new RcvAllowteduserBinding((CardView) rootView, imgLogo, llUser, tvBranchName,
          tvEndDate, tvGoal, tvStartDate, tvUserName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
