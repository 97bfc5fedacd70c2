/*
 * Binds the about-app feedback layout, with its four buttons, text field, clear button and count
 * label, to typed fields. inflate produces the root and passes it to bind, which checks all seven
 * ids before constructing the binding.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so the layout root must be that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnComplaint;

  @NonNull
  public final Button btnCompliment;

  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final Button btnSuggestion;

  /**
   * Like every field here, non-null once the binding exists, because bind throws before
   * constructing if any lookup returns null.
   */
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageButton imgClearText;

  @NonNull
  public final TextView tvTextCount;

  private FragmentAboutAppBinding(@NonNull ScrollView rootView, @NonNull Button btnComplaint,
      @NonNull Button btnCompliment, @NonNull Button btnSubmitFeedback, @NonNull Button btnSuggestion,
      @NonNull EditText etFeedback, @NonNull ImageButton imgClearText, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.btnComplaint = btnComplaint;
    this.btnCompliment = btnCompliment;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.btnSuggestion = btnSuggestion;
    this.etFeedback = etFeedback;
    this.imgClearText = imgClearText;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; the caller must add it to a view
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive layout params; attaching is left to the explicit addView
    // below so the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break jumps straight to the throw below with id naming the failed lookup; only a full pass
    // reaches the return.
    missingId: {
      // The first missing id in this order is the one reported: with btnComplaint present and
      // btnCompliment absent, the message names btnCompliment even if later views are missing too.
      id = R.id.btnComplaint;
      Button btnComplaint = rootView.findViewById(id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.btnCompliment;
      Button btnCompliment = rootView.findViewById(id);
      if (btnCompliment == null) {
        break missingId;
      }

      id = R.id.btnSubmitFeedback;
      Button btnSubmitFeedback = rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.btnSuggestion;
      Button btnSuggestion = rootView.findViewById(id);
      if (btnSuggestion == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageButton imgClearText = rootView.findViewById(id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new FragmentAboutAppBinding((ScrollView) rootView, btnComplaint, btnCompliment,
          btnSubmitFeedback, btnSuggestion, etFeedback, imgClearText, tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, carrying the resource's
    // "package:type/entry" name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
