/*
 * A row holder that binds its annotated widget fields to the row view through ButterKnife, and
 * lets callers attach a click handler to the whole row.
 */
package eu.beldazo.models;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class TradeViewHolder extends RecyclerView.ViewHolder {

    private final View mainView;

    public TradeViewHolder(View mainView) {
        super(mainView);
        this.mainView = mainView;
        ButterKnife.bind(this, mainView);
    }

    public void onClick(View.OnClickListener listener) {
        // Replaces any listener set earlier on the row view.
        mainView.setOnClickListener(listener);
    }
}
