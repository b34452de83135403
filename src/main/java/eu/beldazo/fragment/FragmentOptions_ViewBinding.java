/*
 * Wires the thirteen views of the options layout into FragmentOptions by id and clears them again.
 * The constructor finds each required view in the source view and casts it to the field's type.
 * unbind drops the target first and then nulls every field, so the fragment holds no views after
 * its layout goes away.
 */
package eu.beldazo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.beldazo.R;

public class FragmentOptions_ViewBinding implements Unbinder {
  private FragmentOptions target;

  @UiThread
  public FragmentOptions_ViewBinding(FragmentOptions target, View source) {
    this.target = target;

    target.cb_events = Utils.findRequiredViewAsType(source, R.id.cb_events, "field 'cb_events'", CheckBox.class);
    target.cb_bancrupcy = Utils.findRequiredViewAsType(source, R.id.cb_bancrupcy, "field 'cb_bancrupcy'", CheckBox.class);
    target.cb_promode = Utils.findRequiredViewAsType(source, R.id.cb_promode, "field 'cb_promode'", CheckBox.class);
    target.cb_bank = Utils.findRequiredViewAsType(source, R.id.cb_bank, "field 'cb_bank'", CheckBox.class);
    target.infoEvents = Utils.findRequiredViewAsType(source, R.id.img_btn_info_events, "field 'infoEvents'", Button.class);
    target.infoBancrupcy = Utils.findRequiredViewAsType(source, R.id.img_btn_info_bancrupcy, "field 'infoBancrupcy'", Button.class);
    target.infoBank = Utils.findRequiredViewAsType(source, R.id.img_btn_info_bank, "field 'infoBank'", Button.class);
    target.infoPromode = Utils.findRequiredViewAsType(source, R.id.img_btn_info_promode, "field 'infoPromode'", Button.class);
    target.btnEvents = Utils.findRequiredViewAsType(source, R.id.btn_options_events, "field 'btnEvents'", Button.class);
    target.btnBancrupcy = Utils.findRequiredViewAsType(source, R.id.btn_options_bancrupcy, "field 'btnBancrupcy'", Button.class);
    target.btnBank = Utils.findRequiredViewAsType(source, R.id.btn_options_bank, "field 'btnBank'", Button.class);
    target.btnPromode = Utils.findRequiredViewAsType(source, R.id.btn_options_promode, "field 'btnPromode'", Button.class);
    // The heading uses the id textView2; a layout change that renames it breaks binding here.
    target.options = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'options'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOptions target = this.target;
    // A second unbind throws because target was cleared on the first call; clearing it before the
    // fields are nulled makes every later call take this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound view releases the fragment's references to the old layout, so its
    // listeners and views can be collected.
    target.cb_events = null;
    target.cb_bancrupcy = null;
    target.cb_promode = null;
    target.cb_bank = null;
    target.infoEvents = null;
    target.infoBancrupcy = null;
    target.infoBank = null;
    target.infoPromode = null;
    target.btnEvents = null;
    target.btnBancrupcy = null;
    target.btnBank = null;
    target.btnPromode = null;
    target.options = null;
  }
}
