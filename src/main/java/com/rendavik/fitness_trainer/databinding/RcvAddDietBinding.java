/*
 * Binds the rcv_add_diet layout to typed fields: an add image, a nested RecyclerView and a diet
 * name text under a LinearLayout root. inflate feeds the built tree to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first absent id, so a returned
 * binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvAddDietBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  /**
   * Only holds the reference; the nested list shows nothing until an adapter and a layout manager
   * are set on it elsewhere.
   */
  @NonNull
  public final RecyclerView rcvInnerDiet;

  @NonNull
  public final TextView tvDietName;

  private RcvAddDietBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull RecyclerView rcvInnerDiet, @NonNull TextView tvDietName) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.rcvInnerDiet = rcvInnerDiet;
    this.tvDietName = tvDietName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvAddDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvAddDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_add_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvAddDietBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      // The resource id is rcv_innerDiet while the field is rcvInnerDiet. The lookup depends on
      // the id exactly as written in the layout.
      id = R.id.rcv_innerDiet;
      RecyclerView rcvInnerDiet = rootView.findViewById(id);
      if (rcvInnerDiet == null) {
        break missingId;
      }

      id = R.id.tvDietName;
      TextView tvDietName = rootView.findViewById(id);
      if (tvDietName == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout.
      return new RcvAddDietBinding((LinearLayout) rootView, imgAdd, rcvInnerDiet, tvDietName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
