/*
 * Binds the rcv_add_diet_item layout, a LinearLayout row with a description field, three spinners,
 * a delete image and a RelativeLayout. Both inflate overloads inflate the layout and pass it to
 * bind. bind looks up the six children one after another and constructs the binding only once
 * every lookup succeeds. If one is missing, the labeled block is left early and that view's id is
 * reported in a NullPointerException.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvAddDietItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  /**
   * Declared as Spinner, not EditText, like etMinut and etUnit. Code reading these values works
   * with the selected item rather than typed text.
   */
  @NonNull
  public final Spinner etHour;

  @NonNull
  public final Spinner etMinut;

  @NonNull
  public final Spinner etUnit;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout rl1;

  private RcvAddDietItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etDescription,
      @NonNull Spinner etHour, @NonNull Spinner etMinut, @NonNull Spinner etUnit,
      @NonNull ImageView imgDelete, @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etHour = etHour;
    this.etMinut = etMinut;
    this.etUnit = etUnit;
    this.imgDelete = imgDelete;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvAddDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvAddDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but is not attached unless attachToParent
    // is set, in which case parent must not be null.
    View root = inflater.inflate(R.layout.rcv_add_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvAddDietItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      // These ids use underscores (et_hour, et_minut, et_unit) while the fields are camel case;
      // the lookups depend on these exact ids.
      id = R.id.et_hour;
      Spinner etHour = rootView.findViewById(id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.et_minut;
      Spinner etMinut = rootView.findViewById(id);
      if (etMinut == null) {
        break missingId;
      }

      id = R.id.et_unit;
      Spinner etUnit = rootView.findViewById(id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, with the three spinners passed as hour,
      // minut, then unit. Swapping two same-typed Spinner arguments would still compile.
      return new RcvAddDietItemBinding((LinearLayout) rootView, etDescription, etHour, etMinut,
          etUnit, imgDelete, rl1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
