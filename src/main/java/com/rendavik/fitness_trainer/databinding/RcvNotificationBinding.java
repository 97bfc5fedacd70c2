/*
 * Keeps typed references to the views of the rcv_notification layout, so callers reach each child
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * can also wrap a tree the caller inflated elsewhere. bind finds every required child by ID and
 * only then calls the private constructor, so a holder is either complete or not created at all.
 * The fields are final and set once, so each holder stays tied to the one tree it was built from.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcvNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGymName;

  @NonNull
  public final TextView tvMessage;

  private RcvNotificationBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgLogo,
      @NonNull ImageView imgNotification, @NonNull LinearLayout lltop,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView tvBranch, @NonNull TextView tvDate,
      @NonNull TextView tvGymName, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgNotification = imgNotification;
    this.lltop = lltop;
    this.ripple = ripple;
    this.tvBranch = tvBranch;
    this.tvDate = tvDate;
    this.tvGymName = tvGymName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root's layout params are not resolved against any container,
    // and the returned tree is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree here; the parent is only used to resolve the root's
    // layout params. A true attachToParent therefore needs a non-null parent, or the addView call
    // below fails.
    View root = inflater.inflate(R.layout.rcv_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they apply the same lookup checks as a caller-supplied
    // tree.
    return bind(root);
  }

  @NonNull
  public static RcvNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID here before searching, so after a break the error path knows
    // which child was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception.
    missingId: {
      id = R.id.imgLogo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = rootView.findViewById(id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGymName;
      TextView tvGymName = rootView.findViewById(id);
      if (tvGymName == null) {
        break missingId;
      }

      id = R.id.tv_Message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when every child was found.
      return new RcvNotificationBinding((LinearLayout) rootView, imgLogo, imgNotification, lltop,
          ripple, tvBranch, tvDate, tvGymName, tvMessage);
    }
    // Yields a name like "com.rendavik.fitness_trainer:id/tvDate", which points at the layout entry
    // to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing child in lookup order, so a layout lacking several IDs must
    // be fixed and rerun once per ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
