/*
 * Binds item_promotion, a CardView holding four text views for a promotion's header, title, detail
 * and promo code, to typed fields. inflate creates the card and hands its root to bind. bind looks
 * up the four texts in a fixed order and builds the binding only if all exist, otherwise it throws
 * with the first missing id.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView promotionDetail;

  @NonNull
  public final TextView promotionHeader;

  @NonNull
  public final TextView promotionPromocode;

  @NonNull
  public final TextView promotionTitle;

  /**
   * Private so that instances come only from bind, which guarantees each argument was actually
   * found under the root.
   */
  private ItemPromotionBinding(@NonNull CardView rootView, @NonNull TextView promotionDetail,
      @NonNull TextView promotionHeader, @NonNull TextView promotionPromocode,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.promotionDetail = promotionDetail;
    this.promotionHeader = promotionHeader;
    this.promotionPromocode = promotionPromocode;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the item can be created against a parent that only supplies
    // layout parameters. addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, not layout order, and the first null ends the
      // search with id kept for the message.
      id = R.id.promotion_detail;
      TextView promotionDetail = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetail == null) {
        break missingId;
      }

      id = R.id.promotion_header;
      TextView promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }

      id = R.id.promotion_promocode;
      TextView promotionPromocode = ViewBindings.findChildViewById(rootView, id);
      if (promotionPromocode == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      // The cast demands a CardView root. Any other type throws ClassCastException after all four
      // texts were found.
      return new ItemPromotionBinding((CardView) rootView, promotionDetail, promotionHeader,
          promotionPromocode, promotionTitle);
    }
    // Example: with promotion_header present but promotion_promocode absent, id holds
    // R.id.promotion_promocode, and the exception names that id, not promotion_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
