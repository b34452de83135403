/*
 * Wires the four view fields of a HistoryGradeAdapter.ViewHolder to children of its row view, and
 * clears them again on unbind. The constructor looks up each id in the source view with
 * findRequiredViewAsType, which requires the view to exist with the given class. It writes each
 * result straight into the holder's package-visible field and keeps the holder so that unbind
 * clears exactly the same fields.
 */
package eu.beldazo.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class HistoryGradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryGradeAdapter.ViewHolder target;

  @UiThread
  public HistoryGradeAdapter$ViewHolder_ViewBinding(HistoryGradeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.playerName = Utils.findRequiredViewAsType(source, R.id.textView_history_playerName, "field 'playerName'", TextView.class);
    target.firmColor = Utils.findRequiredViewAsType(source, R.id.imageView_firmColor, "field 'firmColor'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.recyclerView_layout, "field 'layout'", LinearLayout.class);
    target.horizontalList = Utils.findRequiredViewAsType(source, R.id.recyclerView_horizontal, "field 'horizontalList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGradeAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding: target is set to null before the fields are cleared,
    // so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerName = null;
    target.firmColor = null;
    target.layout = null;
    target.horizontalList = null;
  }
}
