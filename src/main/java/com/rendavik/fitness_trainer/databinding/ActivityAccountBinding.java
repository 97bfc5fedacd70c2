/*
 * Holds typed references to the account screen's list and text view under a ConstraintLayout root.
 * Both inflate overloads build the layout and pass its root to bind, which looks up each required
 * child by ID. If a required child is absent, bind fails at once and names the missing ID, so a
 * successfully built instance always has every field set.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvAccount;

  @NonNull
  public final TextView tvNot;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvAccount, @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.rcvAccount = rcvAccount;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by hand when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are created against it, while
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every lookup one shared exit: a missing view breaks out with id
    // still holding its ID, and the code after the block reports it.
    missingId: {
      id = R.id.rcv_account;
      RecyclerView rcvAccount = rootView.findViewById(id);
      if (rcvAccount == null) {
        break missingId;
      }

      id = R.id.tv_not;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAccountBinding((ConstraintLayout) rootView, rcvAccount, tvNot);
    }
    // Turns the int ID into its "package:type/name" resource name, so the message reads as the ID
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
