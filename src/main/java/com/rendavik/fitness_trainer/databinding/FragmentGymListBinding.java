/*
 * Binds a ConstraintLayout-rooted layout to a LinearLayout, a RecyclerView and a RelativeLayout,
 * exposed as public final fields. The inflate overloads and bind share one path. The layout is
 * inflated without attaching and optionally added to the parent. bind then resolves the three
 * views in order and either constructs the binding or throws with the first missing resource name.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentGymListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView rcvBranch;

  @NonNull
  public final RelativeLayout tvNot;

  private FragmentGymListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull RecyclerView rcvBranch, @NonNull RelativeLayout tvNot) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.rcvBranch = rcvBranch;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view to the parent; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_gym_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rcv_Branch;
      RecyclerView rcvBranch = rootView.findViewById(id);
      if (rcvBranch == null) {
        break missingId;
      }

      id = R.id.tvNot;
      // Here tvNot is a RelativeLayout, so a view with this ID of another type throws
      // ClassCastException on assignment.
      RelativeLayout tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      return new FragmentGymListBinding((ConstraintLayout) rootView, ll1, rcvBranch, tvNot);
    }
    // Reached only after a break; id holds the ID whose lookup returned null, for example
    // R.id.rcv_Branch when ll1 was found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
