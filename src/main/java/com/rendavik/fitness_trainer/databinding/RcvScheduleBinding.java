/*
 * Wraps the rcv_schedule layout, whose root is a CardView holding text views, two image views and
 * a nested RecyclerView. Inflation and binding follow one path: inflate builds the tree and bind
 * checks the six children before constructing the holder. The holder only stores the views. The
 * nested list's adapter and layout manager are left for the caller to set. A missing child stops
 * bind with an exception naming that ID.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

public final class RcvScheduleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgRemove;

  /**
   * Inner list inside each item; binding does nothing to it, so it shows nothing until the caller
   * configures it.
   */
  @NonNull
  public final RecyclerView rcvSets;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExerciseName;

  private RcvScheduleBinding(@NonNull CardView rootView, @NonNull ImageView imgEdit,
      @NonNull ImageView imgRemove, @NonNull RecyclerView rcvSets,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView tvDescription,
      @NonNull TextView tvExerciseName) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.imgRemove = imgRemove;
    this.rcvSets = rcvSets;
    this.ripple = ripple;
    this.tvDescription = tvDescription;
    this.tvExerciseName = tvExerciseName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The CardView return type follows from the cast in bind, not from any check on the layout.
    return rootView;
  }

  @NonNull
  public static RcvScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent asks for the manual addView
    // below.
    View root = inflater.inflate(R.layout.rcv_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The children are searched anywhere under the root, not only among its direct children,
    // because findViewById walks the whole subtree.
    missingId: {
      id = R.id.imgEdit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      // Here the field name rcvSets differs from the layout ID rcv_sets; the ID is what must match
      // the XML.
      id = R.id.rcv_sets;
      RecyclerView rcvSets = rootView.findViewById(id);
      if (rcvSets == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExerciseName;
      TextView tvExerciseName = rootView.findViewById(id);
      if (tvExerciseName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here rather than the missing-view
      // exception.
      return new RcvScheduleBinding((CardView) rootView, imgEdit, imgRemove, rcvSets, ripple,
          tvDescription, tvExerciseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, for example a missing tvDescription
    // is reported with its package and id type prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
