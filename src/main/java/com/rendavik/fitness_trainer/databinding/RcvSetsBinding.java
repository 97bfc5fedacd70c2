/*
 * Binds the rcv_sets layout, a LinearLayout root with three text views. Each inflate overload
 * inflates the tree and passes it to bind. bind looks up the three IDs in order and builds the
 * holder only if all are found. Otherwise it throws with the resource name of the first one
 * missing. The holder keeps the root privately and returns it from getRoot.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvSetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRepetition;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvWeight;

  /**
   * All three text views and the root are stored as given; bind has already rejected null ones.
   */
  private RcvSetsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRepetition,
      @NonNull TextView tvSet, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvRepetition = tvRepetition;
    this.tvSet = tvSet;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvSetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with layout params not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent leads to a manual addView on the parent.
    View root = inflater.inflate(R.layout.rcv_sets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvSetsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go tvRepetition, tvSet, tvWeight. If tvSet and tvWeight are both absent, the
    // break at tvSet means only tvSet is reported.
    missingId: {
      id = R.id.tvRepetition;
      TextView tvRepetition = rootView.findViewById(id);
      if (tvRepetition == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new RcvSetsBinding((LinearLayout) rootView, tvRepetition, tvSet, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the stored ID to its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
