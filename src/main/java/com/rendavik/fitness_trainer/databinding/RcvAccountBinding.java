/*
 * Maps the rcv_account row layout onto typed fields: a button, a circular logo image, a ripple
 * wrapper and seven text views, plus the root LinearLayout. inflate creates the tree and hands it
 * to bind. bind looks up each child by id in a fixed order and builds the object only after every
 * lookup succeeds. The public final fields then give direct access to each view without further
 * findViewById calls.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcvAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvoice;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child by id.
   */
  @NonNull
  public final LinearLayout cdAccount;

  @NonNull
  public final CircleImageView imgLogo;

  /**
   * The view under the id ripple must be the ripple library's layout class; a view of another type
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  private RcvAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnInvoice,
      @NonNull LinearLayout cdAccount, @NonNull CircleImageView imgLogo,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView tvAmount,
      @NonNull TextView tvBalAmount, @NonNull TextView tvDate, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvPaymentMode, @NonNull TextView tvStatus, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnInvoice = btnInvoice;
    this.cdAccount = cdAccount;
    this.imgLogo = imgLogo;
    this.ripple = ripple;
    this.tvAmount = tvAmount;
    this.tvBalAmount = tvBalAmount;
    this.tvDate = tvDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvPaymentMode = tvPaymentMode;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the row's root, while the false flag keeps
    // the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.rcv_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that failed.
    // For example, if tvDate is absent, btnInvoice through tvBalAmount pass, id is R.id.tvDate,
    // and the message names that resource.
    missingId: {
      id = R.id.btnInvoice;
      Button btnInvoice = rootView.findViewById(id);
      if (btnInvoice == null) {
        break missingId;
      }

      // The card container is the root view itself.
      LinearLayout cdAccount = (LinearLayout) rootView;

      id = R.id.imgLogo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalAmount;
      TextView tvBalAmount = rootView.findViewById(id);
      if (tvBalAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = rootView.findViewById(id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView fills both the root slot and the cdAccount slot, so getRoot() and cdAccount
      // return the same LinearLayout.
      return new RcvAccountBinding((LinearLayout) rootView, btnInvoice, cdAccount, imgLogo, ripple,
          tvAmount, tvBalAmount, tvDate, tvInvoiceNumber, tvPaymentMode, tvStatus, tvTotal);
    }
    // Converts the int id into its readable resource name so that the exception message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
