/*
 * Holds the views of a premium banner: one ConstraintLayout root, a PremiumBannerView, text views,
 * several buttons, and three nested bindings for the footer, the price block and the section
 * header. It has no variant. The constructor stores each argument in the field of the same name,
 * and getRoot returns rootView. Views inside the nested bindings are reached through footer,
 * priceContainer and section rather than directly.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import cz.ixlatia.app.ui.components.premium.PremiumBannerView;

import androidx.viewbinding.ViewBinding;

public final class PremiumBannerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LabelValueBinding footer;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final PremiumBannerView root;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final PriceBinding priceContainer;

  @NonNull
  public final PremiumHeaderBinding section;

  /**
   * Four parameters share the MaterialButton type and three share AppCompatTextView. Only argument
   * order tells actionButton, closeButton, primaryButton and secondaryButton apart, and likewise
   * priceText, subtitle and title, so a swap still compiles.
   */
  public PremiumBannerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton closeButton,
      @NonNull LabelValueBinding footer, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView subtitle, @NonNull PremiumBannerView root,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull AppCompatTextView title, @NonNull PriceBinding priceContainer,
      @NonNull PremiumHeaderBinding section) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.footer = footer;
    this.priceText = priceText;
    this.subtitle = subtitle;
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.priceContainer = priceContainer;
    this.section = section;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
