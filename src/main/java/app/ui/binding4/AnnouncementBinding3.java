/*
 * Holds the views of an announcement block in one of two layouts, picked by constructor. Variant 0
 * uses an AnnouncementView card with text views for title and subtitle. Variant 1 uses a plain
 * card, with a Group as subtitle and a ConstraintLayout as title. title and subtitle are typed
 * View so both layouts fit, and readers must check variant before casting them. getRoot returns
 * the outer ConstraintLayout whatever the variant.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import cz.ixlatia.ds.components.announcement.AnnouncementView;

import androidx.viewbinding.ViewBinding;

public final class AnnouncementBinding3 implements ViewBinding {
  // Selects the layout this binding holds
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  @NonNull
  public final RecyclerView vertical;

  @NonNull
  public final LinearLayout verticalContent;

  /**
   * primaryButton and secondaryButton share a type in both constructors, so only argument order
   * tells them apart, and a swap still compiles.
   */
  public AnnouncementBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull AnnouncementView root,
      @NonNull MaterialButton secondaryButton, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull RecyclerView vertical, @NonNull LinearLayout verticalContent) {
    this.variant = 0;
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    // Storing an AnnouncementView in this MaterialCardView field compiles only because it is a
    // MaterialCardView.
    this.root = root;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.title = title;
    this.vertical = vertical;
    this.verticalContent = verticalContent;
  }

  public AnnouncementBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialCardView root,
      @NonNull MaterialButton secondaryButton, @NonNull Group subtitle,
      @NonNull LinearLayout verticalContent, @NonNull ConstraintLayout title,
      @NonNull RecyclerView vertical) {
    this.variant = 1;
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.root = root;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.verticalContent = verticalContent;
    this.title = title;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    ConstraintLayout rootView = this.rootView;
    // The switch has only a default branch, so every variant returns the same outer layout without
    // a cast.
    switch (variant) {
      default:
        return rootView;
    }
  }
}
