/*
 * Holds the two children of the rcv_services layout, an image and a text view under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind looks up both IDs in
 * order and builds the holder only when both exist. Otherwise it throws with the resource name of
 * the one that failed first.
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

public final class RcvServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgServiceName;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private RcvServicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgServiceName,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.imgServiceName = imgServiceName;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given; attaching is handled separately below.
    View root = inflater.inflate(R.layout.rcv_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names imgServiceName.
      id = R.id.imgServiceName;
      ImageView imgServiceName = rootView.findViewById(id);
      if (imgServiceName == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a type check of its own.
      return new RcvServicesBinding((LinearLayout) rootView, imgServiceName, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
