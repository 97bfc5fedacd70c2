/*
 * Binds the profile dialog layout, a LinearLayout root holding two MaterialRippleLayout wrappers
 * and five TextViews, and exposes them as public final fields. inflate builds the view tree and
 * delegates to bind. bind locates the seven ids in order and throws on the first absent one, so
 * only a complete set of views produces an instance.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

public final class DialogProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ripple and rpYes are typed as MaterialRippleLayout. The layout must use that class for these
   * ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rpYes;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvdate;

  /**
   * Only bind calls this constructor, and it passes views already checked as non-null.
   */
  private DialogProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout ripple, @NonNull MaterialRippleLayout rpYes,
      @NonNull TextView tvExit, @NonNull TextView tvHeading, @NonNull TextView tvMessage,
      @NonNull TextView tvYes, @NonNull TextView tvdate) {
    this.rootView = rootView;
    this.ripple = ripple;
    this.rpYes = rpYes;
    this.tvExit = tvExit;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
    this.tvYes = tvYes;
    this.tvdate = tvdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it or show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent serves only for layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.rpYes;
      MaterialRippleLayout rpYes = rootView.findViewById(id);
      if (rpYes == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = rootView.findViewById(id);
      if (tvdate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DialogProfileBinding((LinearLayout) rootView, ripple, rpYes, tvExit, tvHeading,
          tvMessage, tvYes, tvdate);
    }
    // id still holds the first failing lookup, for example R.id.tvYes when rpYes was found but
    // tvYes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
