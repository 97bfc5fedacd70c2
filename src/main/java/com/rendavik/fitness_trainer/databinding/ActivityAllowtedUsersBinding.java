/*
 * Gives typed access to the views of the activity_allowted_users layout, a LinearLayout, a
 * progress bar, a list and a text view, under a ConstraintLayout root. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each child by ID and throws with
 * the resource name of the first one absent, so no instance is built with a missing view.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivityAllowtedUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvActiveUser;

  @NonNull
  public final TextView tvNot;

  /**
   * Private, so construction goes through bind, which has already found all four views.
   */
  private ActivityAllowtedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ll1, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvActiveUser, @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.progressBar = progressBar;
    this.rcvActiveUser = rcvActiveUser;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowtedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand below, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityAllowtedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params sized for it, while attachment is left to
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_allowted_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowtedUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id left at its ID, which the lines after the
    // block turn into an error; checks run in order ll1, progressBar, rcv_active_user, tv_not, so
    // only the first gap is reported.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_active_user;
      RecyclerView rcvActiveUser = rootView.findViewById(id);
      if (rcvActiveUser == null) {
        break missingId;
      }

      id = R.id.tv_not;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, the type getRoot exposes.
      return new ActivityAllowtedUsersBinding((ConstraintLayout) rootView, ll1, progressBar,
          rcvActiveUser, tvNot);
    }
    // getResourceName maps the int ID back to its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
