package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

/**
 * Wraps the views of the rcv_branch_user_alloted layout, whose root is a ConstraintLayout,
 * including a RecyclerView, two LinearLayouts, two ImageViews and three TextViews. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds each of the eight children
 * by id in a fixed order and builds the object only when none is missing. If one is missing it
 * throws a NullPointerException naming that id, so callers never see a partly filled binding.
 */
public final class RcvBranchUserAllotedBinding implements ViewBinding {
  /**
   * The root is private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gymName;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSch;

  /**
   * The list inside this item; whatever adapter and layout manager it uses are set by callers, not
   * by this class.
   */
  @NonNull
  public final RecyclerView rcvAllotedUsers;

  @NonNull
  public final LinearLayout rlAddSchedule;

  @NonNull
  public final LinearLayout rlCheckProfile;

  @NonNull
  public final TextView trinerFor;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind, which has already checked all eight views.
   */
  private RcvBranchUserAllotedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gymName, @NonNull ImageView imgLogo, @NonNull ImageView imgSch,
      @NonNull RecyclerView rcvAllotedUsers, @NonNull LinearLayout rlAddSchedule,
      @NonNull LinearLayout rlCheckProfile, @NonNull TextView trinerFor,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.gymName = gymName;
    this.imgLogo = imgLogo;
    this.imgSch = imgSch;
    this.rcvAllotedUsers = rcvAllotedUsers;
    this.rlAddSchedule = rlAddSchedule;
    this.rlCheckProfile = rlCheckProfile;
    this.trinerFor = trinerFor;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static RcvBranchUserAllotedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvBranchUserAllotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.rcv_branch_user_alloted, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the ConstraintLayout root of this layout; any other root type makes the cast in the
   * return statement throw ClassCastException.
   */
  @NonNull
  public static RcvBranchUserAllotedBinding bind(@NonNull View rootView) {
    // Last id looked up; after a break it identifies the first child that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor; the order
    // of lookups decides which id is reported when several are missing, e.g. a layout lacking both
    // imgSch and trinerFor reports imgSch.
    missingId: {
      id = R.id.gymName;
      TextView gymName = rootView.findViewById(id);
      if (gymName == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgSch;
      ImageView imgSch = rootView.findViewById(id);
      if (imgSch == null) {
        break missingId;
      }

      id = R.id.rcv_allotedUsers;
      RecyclerView rcvAllotedUsers = rootView.findViewById(id);
      if (rcvAllotedUsers == null) {
        break missingId;
      }

      id = R.id.rl_addSchedule;
      LinearLayout rlAddSchedule = rootView.findViewById(id);
      if (rlAddSchedule == null) {
        break missingId;
      }

      id = R.id.rl_checkProfile;
      LinearLayout rlCheckProfile = rootView.findViewById(id);
      if (rlCheckProfile == null) {
        break missingId;
      }

      id = R.id.trinerFor;
      TextView trinerFor = rootView.findViewById(id);
      if (trinerFor == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new RcvBranchUserAllotedBinding((ConstraintLayout) rootView, gymName, imgLogo, imgSch,
          rcvAllotedUsers, rlAddSchedule, rlCheckProfile, trinerFor, tvUserName);
    }
    // Builds the full package:id/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block and a layout mismatch surfaces as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
