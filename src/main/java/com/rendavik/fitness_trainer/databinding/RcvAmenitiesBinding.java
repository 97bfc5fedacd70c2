/*
 * Binds the rcv_amenities layout, a LinearLayout holding one TextView with id tvAmenities. inflate
 * creates the view and calls bind, which throws a NullPointerException naming the id when the text
 * view is absent.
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

public final class RcvAmenitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmenities;

  private RcvAmenitiesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmenities) {
    this.rootView = rootView;
    this.tvAmenities = tvAmenities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvAmenitiesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block is kept even for a single lookup. A break jumps straight to the error path
    // with id already set to R.id.tvAmenities.
    missingId: {
      id = R.id.tvAmenities;
      TextView tvAmenities = rootView.findViewById(id);
      if (tvAmenities == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new RcvAmenitiesBinding((LinearLayout) rootView, tvAmenities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
