/*
 * Binds the alloted-user layout to a progress bar, a user list, a branch-name label and a
 * container view under a ConstraintLayout root. inflate creates the tree and bind checks the four
 * ids in order before building the binding, so a constructed binding has no null fields.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentAllotedUserBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top-level view must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rcvAllotedUsers;

  @NonNull
  public final TextView tvBranchName;

  /**
   * Typed as RelativeLayout because bind assigns the found view to that type; if the layout's
   * tvNot element were another class the assignment would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvNot;

  private FragmentAllotedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rcvAllotedUsers,
      @NonNull TextView tvBranchName, @NonNull RelativeLayout tvNot) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rcvAllotedUsers = rcvAllotedUsers;
    this.tvBranchName = tvBranchName;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllotedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllotedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root while taking layout
    // params from the parent.
    View root = inflater.inflate(R.layout.fragment_alloted_user, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllotedUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Breaking out of this block goes straight to the throw, with id holding the failed lookup.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // With progressbar present and rcv_allotedUsers absent, id stays at rcv_allotedUsers and the
      // message names it; the two later lookups are skipped.
      id = R.id.rcv_allotedUsers;
      RecyclerView rcvAllotedUsers = rootView.findViewById(id);
      if (rcvAllotedUsers == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvNot;
      RelativeLayout tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      return new FragmentAllotedUserBinding((ConstraintLayout) rootView, progressbar,
          rcvAllotedUsers, tvBranchName, tvNot);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
