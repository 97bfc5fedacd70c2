/*
 * Wraps a services layout rooted in a LinearLayout with three text views. Both inflate overloads
 * end in bind, which finds tvAmenities, tvServices and tvfacility in that order and throws on the
 * first one not found.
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

public final class ServicesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmenities;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvfacility;

  private ServicesLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmenities,
      @NonNull TextView tvServices, @NonNull TextView tvfacility) {
    this.rootView = rootView;
    this.tvAmenities = tvAmenities;
    this.tvServices = tvServices;
    this.tvfacility = tvfacility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.services_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on failure it names the missing view.
    int id;
    missingId: {
      id = R.id.tvAmenities;
      TextView tvAmenities = rootView.findViewById(id);
      if (tvAmenities == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = rootView.findViewById(id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tvfacility;
      TextView tvfacility = rootView.findViewById(id);
      if (tvfacility == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ServicesLayoutBinding((LinearLayout) rootView, tvAmenities, tvServices,
          tvfacility);
    }
    // The message is the fixed prefix plus the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
