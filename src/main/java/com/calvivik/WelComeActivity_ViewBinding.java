/*
 * Ties the skip view in WelComeActivity to its tvSkip method. The constructor finds the view and
 * sets a debouncing click listener, and unbind clears that listener and both references. unbind
 * may run only once, since a second call throws IllegalStateException.
 */
package com.calvivik;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  private View view2131558576;

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    // Uses the window's decor view as the root to search for the skip view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeActivity_ViewBinding(final WelComeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frg_welcome_page_tv_skip, "method 'tvSkip'");
    view2131558576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558576.setOnClickListener(null);
    view2131558576 = null;
  }
}
