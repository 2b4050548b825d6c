package com.google.android.material.appbar;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.AccessibilityDelegateBase;
import unnamed.AppBarChildParams;
import unnamed.NodeAction;
import unnamed.NodeInfoWrapper;

/**
 * Accessibility delegate that offers scroll forward and backward actions for an AppBarLayout.
 */
public final class b extends AccessibilityDelegateBase {
  public final AppBarLayout.BaseBehavior c0;
  public final AppBarLayout a0;
  public final CoordinatorLayout b0;

  public b(
      CoordinatorLayout coordinatorLayout,
      AppBarLayout.BaseBehavior baseBehavior,
      AppBarLayout appBarLayout) {
    this.c0 = baseBehavior;
    this.a0 = appBarLayout;
    this.b0 = coordinatorLayout;
  }

  @Override
  public final void d(View host, NodeInfoWrapper info) {
    platformDelegate.onInitializeAccessibilityNodeInfo(host, info.unwrapped);
    info.setClassName("android.widget.ScrollView");
    if (a0.getTotalScrollRange() != 0) {
      View scrollingView = AppBarLayout.BaseBehavior.x(c0, b0);
      if (scrollingView != null) {
        boolean appBarIsScrollable = false;
        int childCount = a0.getChildCount();
        for (int i = 0; i < childCount; i++) {
          if (((AppBarChildParams) a0.getChildAt(i).getLayoutParams()).scrollFlags != 0) {
            appBarIsScrollable = true;
            break;
          }
        }
        if (appBarIsScrollable) {
          if (c0.u() != -a0.getTotalScrollRange()) {
            info.addAction(NodeAction.SCROLL_FORWARD);
            info.markScrollable();
          }
          if (c0.u() != 0) {
            if (scrollingView.canScrollVertically(-1)) {
              if (-a0.getDownNestedPreScrollRange() != 0) {
                info.addAction(NodeAction.SCROLL_BACKWARD);
                info.markScrollable();
              }
            } else {
              info.addAction(NodeAction.SCROLL_BACKWARD);
              info.markScrollable();
            }
          }
        }
      }
    }
  }

  @Override
  public final boolean g(View host, int action, Bundle args) {
    // 4096 and 8192 are AccessibilityNodeInfo.ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD.
    if (action == 4096) {
      a0.setExpanded(false);
      return true;
    } else if (action == 8192) {
      if (c0.u() != 0) {
        View scrollingView = AppBarLayout.BaseBehavior.x(c0, b0);
        if (!scrollingView.canScrollVertically(-1)) {
          a0.setExpanded(true);
          return true;
        }
        int preScroll = -a0.getDownNestedPreScrollRange();
        if (preScroll != 0) {
          c0.A(b0, a0, scrollingView, preScroll, new int[] {0, 0});
          return true;
        }
      }
      return false;
    }
    return super.g(host, action, args);
  }
}
