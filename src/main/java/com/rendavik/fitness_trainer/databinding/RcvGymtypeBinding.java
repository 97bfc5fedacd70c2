/*
 * Binds the two children of the rcv_gymtype layout, an ImageView and a TextView, under a
 * LinearLayout root. inflate builds the tree, attaches it to the parent on request, and passes it
 * to bind. bind looks up both ids and either returns an instance with both views set or throws,
 * naming the missing one.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvGymtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvFor;

  /**
   * Only bind calls this constructor, after both views have been found.
   */
  private RcvGymtypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView tvFor) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvFor = tvFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvGymtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvGymtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately means bind always gets the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.rcv_gymtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imgType is looked up first. If it is missing, tvFor is never looked up and the message names
   * imgType.
   */
  @NonNull
  public static RcvGymtypeBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.imgType;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tvFor;
      TextView tvFor = rootView.findViewById(id);
      if (tvFor == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root has another type.
      return new RcvGymtypeBinding((LinearLayout) rootView, imgType, tvFor);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
