/*
 * Binds FragmentGraph's six view fields to views found by id under a root view, and clears them
 * again. The constructor looks up each id and checks its class, failing if a view is missing or of
 * another type. unbind sets all six fields to null.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jjoe64.graphview.GraphView;

import eu.beldazo.R;

public class FragmentGraph_ViewBinding implements Unbinder {
  private FragmentGraph target;

  @UiThread
  public FragmentGraph_ViewBinding(FragmentGraph target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this id is absent or the view is not
    // the expected class.
    target.graph = Utils.findRequiredViewAsType(source, R.id.graphview, "field 'graph'", GraphView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_graph_title, "field 'title'", TextView.class);
    target.titleBTC = Utils.findRequiredViewAsType(source, R.id.textView_graph_BTC, "field 'titleBTC'", TextView.class);
    target.titleETH = Utils.findRequiredViewAsType(source, R.id.textView_graph_ETH, "field 'titleETH'", TextView.class);
    target.titleLTC = Utils.findRequiredViewAsType(source, R.id.textView_graph_LTC, "field 'titleLTC'", TextView.class);
    target.titleXMR = Utils.findRequiredViewAsType(source, R.id.textView_graph_XMR, "field 'titleXMR'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FragmentGraph target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graph = null;
    target.title = null;
    target.titleBTC = null;
    target.titleETH = null;
    target.titleLTC = null;
    target.titleXMR = null;
  }
}
