/*
 * Binds the fragment_trainer_schedule layout: a RelativeLayout root holding a TextView with id
 * custom and a RecyclerView with id main. bind looks both up after inflate creates the tree, and a
 * missing id makes bind throw rather than return a binding.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentTrainerScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView custom;

  @NonNull
  public final RecyclerView main;

  private FragmentTrainerScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView custom, @NonNull RecyclerView main) {
    this.rootView = rootView;
    this.custom = custom;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainerScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container LayoutParams; the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trainer_schedule, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainerScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom;
      TextView custom = rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.main;
      RecyclerView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      return new FragmentTrainerScheduleBinding((RelativeLayout) rootView, custom, main);
    }
    // id still holds the value from the failed lookup, for example R.id.main when custom was found
    // but main was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
