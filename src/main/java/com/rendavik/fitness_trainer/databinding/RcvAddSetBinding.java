/*
 * Binds the rcv_add_set layout, a LinearLayout row, to typed fields: the etRepitation and etWeight
 * inputs, their RelativeLayout containers rlRepitation and rlWeight, a ripple wrapper and the
 * tvSet label. inflate produces the view tree and delegates to bind. bind resolves six ids in
 * order, stops at the first that finds nothing, and turns that id into a NullPointerException
 * message. Only a fully resolved set of views reaches the private constructor.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

public final class RcvAddSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRepitation;

  @NonNull
  public final EditText etWeight;

  /**
   * The view with id ripple must be the ripple library's layout; any other view type under that id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final RelativeLayout rlRepitation;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvSet;

  private RcvAddSetBinding(@NonNull LinearLayout rootView, @NonNull EditText etRepitation,
      @NonNull EditText etWeight, @NonNull MaterialRippleLayout ripple,
      @NonNull RelativeLayout rlRepitation, @NonNull RelativeLayout rlWeight,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.etRepitation = etRepitation;
    this.etWeight = etWeight;
    this.ripple = ripple;
    this.rlRepitation = rlRepitation;
    this.rlWeight = rlWeight;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvAddSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvAddSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attaching happens below, and then only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.rcv_add_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvAddSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing,
      // since only the first absent one is named.
      id = R.id.etRepitation;
      EditText etRepitation = rootView.findViewById(id);
      if (etRepitation == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.rlRepitation;
      RelativeLayout rlRepitation = rootView.findViewById(id);
      if (rlRepitation == null) {
        break missingId;
      }

      id = R.id.rlWeight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RcvAddSetBinding((LinearLayout) rootView, etRepitation, etWeight, ripple,
          rlRepitation, rlWeight, tvSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
