/*
 * Binds the about-gym layout to a RecyclerView and a TextView under a RelativeLayout root. inflate
 * produces the view tree and bind checks both ids before building the binding, so neither field is
 * ever null.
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

public final class FragmentAboutGymBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout; any other root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvBranch;

  @NonNull
  public final TextView tvNot;

  private FragmentAboutGymBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvBranch, @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.rcvBranch = rcvBranch;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutGymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives parent-derived layout params while
    // still returning the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_about_gym, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutGymBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // If rcvBranch is absent the break skips the tvNot lookup, so only rcvBranch's id is reported.
    missingId: {
      id = R.id.rcvBranch;
      RecyclerView rcvBranch = rootView.findViewById(id);
      if (rcvBranch == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      return new FragmentAboutGymBinding((RelativeLayout) rootView, rcvBranch, tvNot);
    }
    // Converts the int id into its resource name so the exception text is readable rather than
    // numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
