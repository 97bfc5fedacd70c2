/*
 * Gives typed access to the children of the rcv_search_list layout: an image view, two nested
 * LinearLayouts and four text views. Either inflate overload produces the tree and hands it to
 * bind. bind resolves each ID in turn and constructs the holder only after all seven are found.
 * The fields are final and public, so callers read views directly but cannot swap them. A missing
 * view ends the call with an exception naming it.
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

import com.rendavik.fitness_trainer.R;

public final class RcvSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the layout ID img_logo, which differs from this field's spelling.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llTiming;

  /**
   * Despite its name, this is looked up and typed as a LinearLayout; a different view type at this
   * ID would fail the assignment cast in bind.
   */
  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final TextView tvAllotedUser;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvVisitTime;

  /**
   * Private constructor; bind is the only caller, so every field passed here has already been
   * checked for null.
   */
  private RcvSearchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llTiming, @NonNull LinearLayout rel1, @NonNull TextView tvAllotedUser,
      @NonNull TextView tvBranchName, @NonNull TextView tvCenterName,
      @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llTiming = llTiming;
    this.rel1 = rel1;
    this.tvAllotedUser = tvAllotedUser;
    this.tvBranchName = tvBranchName;
    this.tvCenterName = tvCenterName;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): returns a detached tree with unresolved parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params even when attaching is not requested.
    View root = inflater.inflate(R.layout.rcv_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvSearchListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing view's ID when control breaks out of this
    // block.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llTiming;
      LinearLayout llTiming = rootView.findViewById(id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.rel1;
      LinearLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.tvAllotedUser;
      TextView tvAllotedUser = rootView.findViewById(id);
      if (tvAllotedUser == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvCenterName;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RcvSearchListBinding((LinearLayout) rootView, imgLogo, llTiming, rel1,
          tvAllotedUser, tvBranchName, tvCenterName, tvVisitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in the lookup order above appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
