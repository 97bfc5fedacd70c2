/*
 * Wraps the views of the rcv_branch_review layout, rooted at a CardView, as typed final fields so
 * callers avoid repeated findViewById calls. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up seven children by id in a fixed order, among them a
 * CircleImageView from the de.hdodenhof library, and constructs the object only after every lookup
 * succeeds. The first missing child ends the attempt with a NullPointerException naming its id.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcvBranchReviewBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddReview;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvTransaction;

  /**
   * Private, so every instance comes from bind after all seven views were found.
   */
  private RcvBranchReviewBinding(@NonNull CardView rootView, @NonNull Button btnAddReview,
      @NonNull CircleImageView imgLogo, @NonNull LinearLayout llBranch, @NonNull RelativeLayout rel1,
      @NonNull TextView tvBranchName, @NonNull TextView tvCenterName,
      @NonNull TextView tvTransaction) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.imgLogo = imgLogo;
    this.llBranch = llBranch;
    this.rel1 = rel1;
    this.tvBranchName = tvBranchName;
    this.tvCenterName = tvCenterName;
    this.tvTransaction = tvTransaction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static RcvBranchReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvBranchReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, so bind
    // always receives this layout's root.
    View root = inflater.inflate(R.layout.rcv_branch_review, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root; any other root type makes the cast in the return
   * statement throw ClassCastException.
   */
  @NonNull
  public static RcvBranchReviewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error after the block names the first
    // missing view.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor; for example, if
    // img_logo is absent the loop never reaches llBranch and the message names img_logo.
    missingId: {
      id = R.id.btnAddReview;
      Button btnAddReview = rootView.findViewById(id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.img_logo;
      // findViewById is generic, so this lookup is typed as CircleImageView; a view of another
      // class under img_logo fails with ClassCastException here rather than with the missing-view
      // error.
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llBranch;
      LinearLayout llBranch = rootView.findViewById(id);
      if (llBranch == null) {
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

      id = R.id.tvTransaction;
      TextView tvTransaction = rootView.findViewById(id);
      if (tvTransaction == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new RcvBranchReviewBinding((CardView) rootView, btnAddReview, imgLogo, llBranch, rel1,
          tvBranchName, tvCenterName, tvTransaction);
    }
    // getResourceName gives the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
