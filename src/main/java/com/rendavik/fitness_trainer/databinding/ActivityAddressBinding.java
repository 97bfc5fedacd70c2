/*
 * Gives typed access to the address form's views under a ScrollView root: text fields, two
 * autocomplete fields for city and state, a submit button and a progress bar. Callers inflate it
 * through either inflate overload, or wrap an existing view with bind. bind checks that each of
 * the eight required views exists before any instance is built, and it reports the first one
 * missing by resource name.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBuildNo;

  @NonNull
  public final AutoCompleteTextView etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final AutoCompleteTextView etState;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so an instance exists only once bind has found all eight views.
   */
  private ActivityAddressBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etBuildNo, @NonNull AutoCompleteTextView etCity,
      @NonNull EditText etCountry, @NonNull EditText etPincode,
      @NonNull AutoCompleteTextView etState, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etBuildNo = etBuildNo;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etPincode = etPincode;
    this.etState = etState;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added manually, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are checked in a fixed order, and only the first missing one is reported: if both
    // et_city and et_state are absent, the message names et_city.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_buildNo;
      EditText etBuildNo = rootView.findViewById(id);
      if (etBuildNo == null) {
        break missingId;
      }

      id = R.id.et_city;
      // The declared type drives the cast inside findViewById, so a view under et_city that is not
      // an AutoCompleteTextView throws ClassCastException instead of breaking out.
      AutoCompleteTextView etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_pincode;
      EditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.et_state;
      // Same typed lookup as the city field; a plain EditText under et_state throws
      // ClassCastException.
      AutoCompleteTextView etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView, matching the type getRoot returns.
      return new ActivityAddressBinding((ScrollView) rootView, btnSubmit, etAddress, etBuildNo,
          etCity, etCountry, etPincode, etState, progressBar);
    }
    // Converts the failing int ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
