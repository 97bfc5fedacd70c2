/*
 * Binds the write-review layout: a ConstraintLayout root holding a submit button, an EditText, a
 * clearing ImageButton, a RatingBar and a TextView. Callers inflate or bind once and then read the
 * five public final fields. bind checks each field by id and throws before construction if any is
 * absent, so no field is ever null. getRoot returns the root typed as ConstraintLayout.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivityWriteReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageButton imgClearText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityWriteReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitFeedback, @NonNull EditText etFeedback,
      @NonNull ImageButton imgClearText, @NonNull RatingBar ratingBar,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etFeedback = etFeedback;
    this.imgClearText = imgClearText;
    this.ratingBar = ratingBar;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without attaching it. Attachment follows only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_write_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks follow the field order, and at a break id still holds the first failing id. For
    // example, a layout lacking both et_feedback and ratingBar reports et_feedback.
    missingId: {
      id = R.id.btn_submit_feedback;
      Button btnSubmitFeedback = rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.img_clear_text;
      ImageButton imgClearText = rootView.findViewById(id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new ActivityWriteReviewBinding((ConstraintLayout) rootView, btnSubmitFeedback,
          etFeedback, imgClearText, ratingBar, tvTextCount);
    }
    // getResourceName turns the int id into its package-qualified name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
