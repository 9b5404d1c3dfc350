/*
 * Binds the fragment_invoice_report layout to typed fields. The layout is a LinearLayout root with
 * buttons, two spinners, a table and label and value text views. The inflate overloads create the
 * view tree and pass it to bind. bind resolves each child by id in a fixed sequence and returns an
 * immutable holder, or throws naming the first view it could not find. The root is reachable three
 * ways: getRoot, the private rootView and the public clInvoiceReportContainer all refer to one
 * object.
 */
package com.solrimex.moduleinvoicereport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinvoicereport.R;

/**
 * Holds one final reference per view. Every field is set once in the constructor and the same view
 * objects are returned for the binding's lifetime, so callers reading a field always get the live
 * widget in the inflated tree.
 */
public final class FragmentInvoiceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayCurrentInvoice;

  /**
   * Declared as AppCompatButton, unlike the other buttons, so the view with this id must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnPayPendingInvoices;

  @NonNull
  public final Button btnPreviewCurrentInvoice;

  @NonNull
  public final Button btnViewInvoice;

  /**
   * Not a child: bind assigns the cast root here. This field, getRoot and rootView therefore
   * always point to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout clInvoiceReportContainer;

  @NonNull
  public final LinearLayout groupLastInvoice;

  /**
   * The month and year spinners are resolved separately. Both must be present and both must be
   * AppCompatSpinner instances for bind to succeed.
   */
  @NonNull
  public final AppCompatSpinner spinnerInvoiceMonth;

  @NonNull
  public final AppCompatSpinner spinnerInvoiceYear;

  @NonNull
  public final TextView titleCurrentInvoice;

  @NonNull
  public final TextView titleEmptyCurrentInvoice;

  @NonNull
  public final TextView titleOlderStatement;

  @NonNull
  public final TextView titlePastInvoiceAmount;

  @NonNull
  public final TextView titlePastInvoiceDueDate;

  @NonNull
  public final TextView titlePastInvoiceView;

  @NonNull
  public final TextView titlePaymentDate;

  @NonNull
  public final TextView titleTaxInvoicesAndActivityReport;

  /**
   * Declared as TableLayout, so the view carrying this id must be a TableLayout or subclass; a
   * plain LinearLayout there fails with ClassCastException during bind.
   */
  @NonNull
  public final TableLayout tlPastInvoice;

  @NonNull
  public final TextView tvNotesTransactionList;

  @NonNull
  public final TextView txtCurrentInvoice;

  @NonNull
  public final TextView txtPastInvoiceAmount;

  @NonNull
  public final TextView txtPastInvoiceDueDate;

  @NonNull
  public final TextView txtPastInvoiceView;

  @NonNull
  public final TextView txtPaymentDate;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument is
   * non-null. Most parameters are TextView. An argument swapped in the call below would still
   * compile while attaching fields to the wrong views.
   */
  private FragmentInvoiceReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPayCurrentInvoice, @NonNull AppCompatButton btnPayPendingInvoices,
      @NonNull Button btnPreviewCurrentInvoice, @NonNull Button btnViewInvoice,
      @NonNull LinearLayout clInvoiceReportContainer, @NonNull LinearLayout groupLastInvoice,
      @NonNull AppCompatSpinner spinnerInvoiceMonth, @NonNull AppCompatSpinner spinnerInvoiceYear,
      @NonNull TextView titleCurrentInvoice, @NonNull TextView titleEmptyCurrentInvoice,
      @NonNull TextView titleOlderStatement, @NonNull TextView titlePastInvoiceAmount,
      @NonNull TextView titlePastInvoiceDueDate, @NonNull TextView titlePastInvoiceView,
      @NonNull TextView titlePaymentDate, @NonNull TextView titleTaxInvoicesAndActivityReport,
      @NonNull TableLayout tlPastInvoice, @NonNull TextView tvNotesTransactionList,
      @NonNull TextView txtCurrentInvoice, @NonNull TextView txtPastInvoiceAmount,
      @NonNull TextView txtPastInvoiceDueDate, @NonNull TextView txtPastInvoiceView,
      @NonNull TextView txtPaymentDate) {
    this.rootView = rootView;
    this.btnPayCurrentInvoice = btnPayCurrentInvoice;
    this.btnPayPendingInvoices = btnPayPendingInvoices;
    this.btnPreviewCurrentInvoice = btnPreviewCurrentInvoice;
    this.btnViewInvoice = btnViewInvoice;
    this.clInvoiceReportContainer = clInvoiceReportContainer;
    this.groupLastInvoice = groupLastInvoice;
    this.spinnerInvoiceMonth = spinnerInvoiceMonth;
    this.spinnerInvoiceYear = spinnerInvoiceYear;
    this.titleCurrentInvoice = titleCurrentInvoice;
    this.titleEmptyCurrentInvoice = titleEmptyCurrentInvoice;
    this.titleOlderStatement = titleOlderStatement;
    this.titlePastInvoiceAmount = titlePastInvoiceAmount;
    this.titlePastInvoiceDueDate = titlePastInvoiceDueDate;
    this.titlePastInvoiceView = titlePastInvoiceView;
    this.titlePaymentDate = titlePaymentDate;
    this.titleTaxInvoicesAndActivityReport = titleTaxInvoicesAndActivityReport;
    this.tlPastInvoice = tlPastInvoice;
    this.tvNotesTransactionList = tvNotesTransactionList;
    this.txtCurrentInvoice = txtCurrentInvoice;
    this.txtPastInvoiceAmount = txtPastInvoiceAmount;
    this.txtPastInvoiceDueDate = txtPastInvoiceDueDate;
    this.txtPastInvoiceView = txtPastInvoiceView;
    this.txtPaymentDate = txtPaymentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are ignored until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the new root and not the parent. A
    // non-null parent still supplies layout parameters. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invoice_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. A failed check breaks out of this labelled block,
    // skipping the constructor call, and the code after it reports that id. With two views absent,
    // the earlier one in this sequence is the one named.
    missingId: {
      id = R.id.btnPayCurrentInvoice;
      // findChildViewById returns null when no descendant has the id. The assignment then casts to
      // the declared type, so a found view of another class throws ClassCastException rather than
      // being reported as missing.
      Button btnPayCurrentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPayCurrentInvoice == null) {
        break missingId;
      }

      id = R.id.btnPayPendingInvoices;
      AppCompatButton btnPayPendingInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPendingInvoices == null) {
        break missingId;
      }

      id = R.id.btnPreviewCurrentInvoice;
      Button btnPreviewCurrentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewCurrentInvoice == null) {
        break missingId;
      }

      id = R.id.btnViewInvoice;
      Button btnViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInvoice == null) {
        break missingId;
      }

      // No id is set here because nothing is searched, so this line can never cause a missing-view
      // report. Only a root that is not a LinearLayout fails, with ClassCastException.
      LinearLayout clInvoiceReportContainer = (LinearLayout) rootView;

      id = R.id.groupLastInvoice;
      // Unlike the container above, this LinearLayout is a descendant found by id, so it is a
      // different view from the root.
      LinearLayout groupLastInvoice = ViewBindings.findChildViewById(rootView, id);
      if (groupLastInvoice == null) {
        break missingId;
      }

      id = R.id.spinnerInvoiceMonth;
      AppCompatSpinner spinnerInvoiceMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInvoiceMonth == null) {
        break missingId;
      }

      id = R.id.spinnerInvoiceYear;
      AppCompatSpinner spinnerInvoiceYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInvoiceYear == null) {
        break missingId;
      }

      id = R.id.titleCurrentInvoice;
      TextView titleCurrentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrentInvoice == null) {
        break missingId;
      }

      id = R.id.titleEmptyCurrentInvoice;
      TextView titleEmptyCurrentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (titleEmptyCurrentInvoice == null) {
        break missingId;
      }

      id = R.id.titleOlderStatement;
      TextView titleOlderStatement = ViewBindings.findChildViewById(rootView, id);
      if (titleOlderStatement == null) {
        break missingId;
      }

      id = R.id.titlePastInvoiceAmount;
      TextView titlePastInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (titlePastInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.titlePastInvoiceDueDate;
      TextView titlePastInvoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (titlePastInvoiceDueDate == null) {
        break missingId;
      }

      id = R.id.titlePastInvoiceView;
      TextView titlePastInvoiceView = ViewBindings.findChildViewById(rootView, id);
      if (titlePastInvoiceView == null) {
        break missingId;
      }

      id = R.id.titlePaymentDate;
      TextView titlePaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentDate == null) {
        break missingId;
      }

      id = R.id.titleTaxInvoicesAndActivityReport;
      TextView titleTaxInvoicesAndActivityReport = ViewBindings.findChildViewById(rootView, id);
      if (titleTaxInvoicesAndActivityReport == null) {
        break missingId;
      }

      id = R.id.tlPastInvoice;
      TableLayout tlPastInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tlPastInvoice == null) {
        break missingId;
      }

      id = R.id.tvNotesTransactionList;
      TextView tvNotesTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTransactionList == null) {
        break missingId;
      }

      id = R.id.txtCurrentInvoice;
      TextView txtCurrentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentInvoice == null) {
        break missingId;
      }

      id = R.id.txtPastInvoiceAmount;
      TextView txtPastInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPastInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.txtPastInvoiceDueDate;
      TextView txtPastInvoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPastInvoiceDueDate == null) {
        break missingId;
      }

      id = R.id.txtPastInvoiceView;
      TextView txtPastInvoiceView = ViewBindings.findChildViewById(rootView, id);
      if (txtPastInvoiceView == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Because many
      // arguments share a type, a reordering would compile and silently mislabel views.
      return new FragmentInvoiceReportBinding((LinearLayout) rootView, btnPayCurrentInvoice,
          btnPayPendingInvoices, btnPreviewCurrentInvoice, btnViewInvoice, clInvoiceReportContainer,
          groupLastInvoice, spinnerInvoiceMonth, spinnerInvoiceYear, titleCurrentInvoice,
          titleEmptyCurrentInvoice, titleOlderStatement, titlePastInvoiceAmount,
          titlePastInvoiceDueDate, titlePastInvoiceView, titlePaymentDate,
          titleTaxInvoicesAndActivityReport, tlPastInvoice, tvNotesTransactionList, txtCurrentInvoice,
          txtPastInvoiceAmount, txtPastInvoiceDueDate, txtPastInvoiceView, txtPaymentDate);
    }
    // Converts the failing numeric id into its package:type/name resource string so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
