/*
 * Binds the two TextViews of the rcv_item_time layout under a LinearLayout root. inflate builds
 * the tree, optionally attaches it, and then calls bind. bind looks up tvDay and then tvTime, and
 * throws, naming the first one missing, before any instance is built.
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

public final class RcvItemTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  /**
   * bind is the only caller, so both text fields are always non-null.
   */
  private RcvItemTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView attaches the root only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.rcv_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tvDay is found but tvTime is not, the block exits with id set to R.id.tvTime.
   */
  @NonNull
  public static RcvItemTimeBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This return is reached only after both lookups succeed, and the root must be a
      // LinearLayout for the cast.
      return new RcvItemTimeBinding((LinearLayout) rootView, tvDay, tvTime);
    }
    // The numeric id is resolved to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
