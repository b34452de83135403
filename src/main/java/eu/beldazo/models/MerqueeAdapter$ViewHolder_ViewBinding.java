/*
 * Wires the arrow image and the three text fields of a MerqueeAdapter.ViewHolder to children of
 * the row view, and clears them on unbind. Each id is resolved in the source view with
 * findRequiredViewAsType against its stated class and stored directly in the holder. The holder is
 * kept so that unbind nulls the same four fields.
 */
package eu.beldazo.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class MerqueeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerqueeAdapter.ViewHolder target;

  @UiThread
  public MerqueeAdapter$ViewHolder_ViewBinding(MerqueeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.arrow = Utils.findRequiredViewAsType(source, R.id.imageView_recView_arrow, "field 'arrow'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.textView_recView_playerName, "field 'name'", TextView.class);
    target.wealth = Utils.findRequiredViewAsType(source, R.id.textView_recView_playerWealth, "field 'wealth'", TextView.class);
    target.procWealth = Utils.findRequiredViewAsType(source, R.id.textView_recView_playerProc, "field 'procWealth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerqueeAdapter.ViewHolder target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.name = null;
    target.wealth = null;
    target.procWealth = null;
  }
}
