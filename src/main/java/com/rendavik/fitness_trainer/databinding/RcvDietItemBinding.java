/*
 * Binds the views of the rcv_diet_item layout, whose root is a LinearLayout, to four typed final
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up each child
 * id in order and throws, naming the first missing id, before any object is made. As a result, an
 * instance only exists when all four children were found.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvDietItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageButton imgbtnDelete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  /**
   * This constructor is private, so instances come only from bind, after every view has been
   * checked against null.
   */
  private RcvDietItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDot,
      @NonNull ImageButton imgbtnDelete, @NonNull TextView tvDescription, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.imgbtnDelete = imgbtnDelete;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.rcv_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is imgDot, imgbtnDelete, tvDescription, then tvTime. If only tvTime is
   * missing, the first three lookups succeed and id is R.id.tvTime when the block is left.
   */
  @NonNull
  public static RcvDietItemBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.imgDot;
      ImageView imgDot = rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.imgbtnDelete;
      ImageButton imgbtnDelete = rootView.findViewById(id);
      if (imgbtnDelete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type passed to bind fails here with
      // ClassCastException.
      return new RcvDietItemBinding((LinearLayout) rootView, imgDot, imgbtnDelete, tvDescription,
          tvTime);
    }
    // The message resolves the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
