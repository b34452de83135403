/*
 * Binds and releases FragmentHistory's single title view. The constructor finds it by id under the
 * given root and fails if it is absent or not a TextView. unbind sets it to null, and a second
 * call throws because the target reference is cleared first.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class FragmentHistory_ViewBinding implements Unbinder {
  private FragmentHistory target;

  @UiThread
  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textView_history_mainTitle, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FragmentHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
