/*
 * Wraps a timings row layout whose root is a LinearLayout, exposing four text views plus the root
 * again as ll11. inflate builds the view tree and passes it to bind, which looks up each child by
 * id and stops at the first one missing. A returned binding therefore has every field set;
 * otherwise a NullPointerException names the missing view.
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

public final class RcvTimingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEveTime;

  @NonNull
  public final TextView tvMornTime;

  @NonNull
  public final TextView tvTo;

  private RcvTimingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll11,
      @NonNull TextView tvDay, @NonNull TextView tvEveTime, @NonNull TextView tvMornTime,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ll11 = ll11;
    this.tvDay = tvDay;
    this.tvEveTime = tvEveTime;
    this.tvMornTime = tvMornTime;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can still supply layout params, then adds the
    // view by hand only when asked; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rcv_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvTimingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as ll11, so the layout root must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout ll11 = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found; a missing tvEveTime, for example, leaves id at R.id.tvEveTime, and the message
      // carries that resource name.
      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEveTime;
      TextView tvEveTime = rootView.findViewById(id);
      if (tvEveTime == null) {
        break missingId;
      }

      id = R.id.tvMornTime;
      TextView tvMornTime = rootView.findViewById(id);
      if (tvMornTime == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      return new RcvTimingsBinding((LinearLayout) rootView, ll11, tvDay, tvEveTime, tvMornTime,
          tvTo);
    }
    // Reached only through a break, when a required child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
