/*
 * Connects SendStarDialog's annotated fields and click handlers to views inside a given root view,
 * and undoes that link on unbind. The constructor looks up each required view by id and stores it
 * in the dialog's field. For each clickable id, it installs a DebouncingOnClickListener that
 * forwards to the matching dialog method. The eight slot layouts all forward to starBtnsClick,
 * close_btn forwards to onClickCloseBtn and purchase_star to onClickPurchaseStarBtn. References to
 * the clickable views are kept here so that unbind can remove their listeners after clearing the
 * dialog's fields.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class SendStarDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SendStarDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view; the other view fields below
   * serve the same purpose.
   */
  private View viewStar1;

  private View viewStar2;

  private View viewStar3;

  private View viewStar4;

  private View viewStar5;

  private View viewStar6;

  private View viewStar7;

  private View viewStar8;

  private View viewCloseBtn;

  private View viewPurchaseStar;

  @UiThread
  public SendStarDialog_ViewBinding(final SendStarDialog target, View source) {
    this.target = target;

    View view;
    target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);
    // Looked up as a plain View first because the same view also receives a click listener, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'starBtnsClick'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", RelativeLayout.class);
    viewStar1 = view;
    // Debouncing collapses a quick burst of taps into one call, so a double tap does not run
    // starBtnsClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so starBtnsClick can tell the slots apart by their id.
        target.starBtnsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'starBtnsClick'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", RelativeLayout.class);
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.starBtnsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'starBtnsClick'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", RelativeLayout.class);
    viewStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.starBtnsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'starBtnsClick'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", RelativeLayout.class);
    viewStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.starBtnsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'starBtnsClick'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", RelativeLayout.class);
    viewStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.starBtnsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star6, "field 'star6' and method 'starBtnsClick'");
    target.star6 = Utils.castView(view, R.id.star6, "field 'star6'", RelativeLayout.class);
    viewStar6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.starBtnsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star7, "field 'star7' and method 'starBtnsClick'");
    target.star7 = Utils.castView(view, R.id.star7, "field 'star7'", RelativeLayout.class);
    viewStar7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.starBtnsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star8, "field 'star8' and method 'starBtnsClick'");
    target.star8 = Utils.castView(view, R.id.star8, "field 'star8'", RelativeLayout.class);
    viewStar8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.starBtnsClick(v);
      }
    });
    // Text views get no listener, so no reference to them is kept for unbind.
    target.star1TextView = Utils.findRequiredViewAsType(source, R.id.star1TextView, "field 'star1TextView'", TextView.class);
    target.star2TextView = Utils.findRequiredViewAsType(source, R.id.star2TextView, "field 'star2TextView'", TextView.class);
    target.star3TextView = Utils.findRequiredViewAsType(source, R.id.star3TextView, "field 'star3TextView'", TextView.class);
    target.star4TextView = Utils.findRequiredViewAsType(source, R.id.star4TextView, "field 'star4TextView'", TextView.class);
    target.star5TextView = Utils.findRequiredViewAsType(source, R.id.star5TextView, "field 'star5TextView'", TextView.class);
    target.star6TextView = Utils.findRequiredViewAsType(source, R.id.star6TextView, "field 'star6TextView'", TextView.class);
    target.star7TextView = Utils.findRequiredViewAsType(source, R.id.star7TextView, "field 'star7TextView'", TextView.class);
    target.star8TextView = Utils.findRequiredViewAsType(source, R.id.star8TextView, "field 'star8TextView'", TextView.class);
    // The close and purchase buttons have no field in the dialog; only their click listener is
    // wired.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_star, "method 'onClickPurchaseStarBtn'");
    viewPurchaseStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurchaseStarBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SendStarDialog target = this.target;
    // A second call throws IllegalStateException here instead of failing on the view fields, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starTextView = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.star6 = null;
    target.star7 = null;
    target.star8 = null;
    target.star1TextView = null;
    target.star2TextView = null;
    target.star3TextView = null;
    target.star4TextView = null;
    target.star5TextView = null;
    target.star6TextView = null;
    target.star7TextView = null;
    target.star8TextView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target.
    viewStar1.setOnClickListener(null);
    viewStar1 = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewStar3.setOnClickListener(null);
    viewStar3 = null;
    viewStar4.setOnClickListener(null);
    viewStar4 = null;
    viewStar5.setOnClickListener(null);
    viewStar5 = null;
    viewStar6.setOnClickListener(null);
    viewStar6 = null;
    viewStar7.setOnClickListener(null);
    viewStar7 = null;
    viewStar8.setOnClickListener(null);
    viewStar8 = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewPurchaseStar.setOnClickListener(null);
    viewPurchaseStar = null;
  }
}
