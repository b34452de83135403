/*
 * Shows a numbered grid of cards, one cell per card, each cell inflated from the grid-item layout
 * with four label/value slots. The holder sets fonts and default commodity labels once when it is
 * created, and onBindViewHolder fills the slots according to the card type. Gaming cards hide the
 * first and fourth slots and use the second and third for the held firm's price effect and value
 * effect. Risk cards show all four slots, one effect per resource. Both paths format numbers the
 * same way: 2 shows as times 2, 0.5 as divided by 2, and anything else as plus or minus its
 * integer part.
 */
package eu.beldazo.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.utils.Utils;

import java.util.List;

public class CardPickerAdapter extends TradeRecyclerViewAdapter<Card, CardPickerAdapter.ViewHolder> {
    /**
     * This is the same list instance handed to the base adapter; getCount and onBindViewHolder
     * read it directly.
     */
    private List<Card> cards;
    /**
     * Supplies strings, the typeface and the colored operator text for every cell.
     */
    private Context context;

    public CardPickerAdapter(@NonNull List<Card> list, Context context) {
        super(list);
        this.cards = list;
        this.context = context;
    }


    /**
     * The holder is an inner, non-static class so it can reach the adapter's context.
     */
    public class ViewHolder extends TradeViewHolder {
        @BindView(R.id.textView_BTC_card_value) TextView valBTC;
        @BindView(R.id.textView_ETH_card_value) TextView valETH;
        @BindView(R.id.textView_LTC_card_value) TextView valLTC;
        @BindView(R.id.textView_XMR_card_value) TextView valXMR;

        @BindView(R.id.textView_BTC_card_txt) TextView txtBTC;
        @BindView(R.id.textView_ETH_card_txt) TextView txtETH;
        @BindView(R.id.textView_LTC_card_txt) TextView txtLTC;
        @BindView(R.id.textView_XMR_card_txt) TextView txtXMR;

        @BindView(R.id.textView_cardNum_view)
        TextView cardNumView;

        /**
         * Holds the card most recently bound into this cell.
         */
        Card card;

        public ViewHolder(View view) {
            super(view);
            // The view fields must already be bound when super(view) returns, because this line
            // dereferences them.
            Utils.setTypefaceForTextViews(Utils.getIbmTypeface(context), cardNumView, txtBTC, txtETH, txtLTC, txtXMR, valBTC, valETH, valLTC, valXMR);

            // These labels are the defaults. Binding a gaming card overwrites the ETH and LTC
            // labels; binding a risk card sets them back.
            txtBTC.setText(context.getString(R.string.gold));
            txtETH.setText(context.getString(R.string.oil));
            txtLTC.setText(context.getString(R.string.coffee));
            txtXMR.setText(context.getString(R.string.corn));
        }
    }

    /**
     * Writes the held firm's name into the second label and its price effect into the second
     * value, then shows " ? " and the value effect in the third slot. For example, price 3 shows
     * plus 3, and price -2.5 is truncated to -2 and shown as minus 2.
     */
    private void gamingCardTextViewLogic(ViewHolder holder, float price, float val, String name){
        holder.txtETH.setText(name);

        // 2 and 0.5 are exact in float, so these branches match only those exact values; 1.5 falls
        // through to plus 1.
        if(price ==2){
            holder.valETH.setText(Html.fromHtml(Utils.MathOperationsText.MULTIPLIE.getColoredText(context)+"2"));
        } else if (price ==0.5){
            holder.valETH.setText(Html.fromHtml(Utils.MathOperationsText.DIVIDE.getColoredText(context)+"2"));
        } else {
            // Zero is not greater than zero, so it shows as minus 0.
            if (price>0){
                holder.valETH.setText(Html.fromHtml(Utils.MathOperationsText.ADD.getColoredText(context)+ (int)price));
            } else {
                holder.valETH.setText(Html.fromHtml(Utils.MathOperationsText.SUBTRACT.getColoredText(context) + Math.abs((int) price)));
            }
        }

        holder.txtLTC.setText(" ? ");
        if(val ==2){
            holder.valLTC.setText(Html.fromHtml(Utils.MathOperationsText.MULTIPLIE.getColoredText(context)+"2"));
        } else if (val ==0.5){
            holder.valLTC.setText(Html.fromHtml(Utils.MathOperationsText.DIVIDE.getColoredText(context)+"2"));
        } else {
            if (val>0){
                holder.valLTC.setText(Html.fromHtml(Utils.MathOperationsText.ADD.getColoredText(context)+ (int)val));
            } else {
                holder.valLTC.setText(Html.fromHtml(Utils.MathOperationsText.SUBTRACT.getColoredText(context) + Math.abs((int) val)));
            }
        }
    }
    /**
     * Applies the same formatting rule to a single value view, one per resource for risk cards.
     */
    private void riskCardTextViewLogic(TextView textView, float price){
        if(price ==2){
            textView.setText(Html.fromHtml(Utils.MathOperationsText.MULTIPLIE.getColoredText(context)+"2"));
        } else if (price ==0.5){
            textView.setText(Html.fromHtml(Utils.MathOperationsText.DIVIDE.getColoredText(context)+"2"));
        }else {
            if (price >0){
                textView.setText(Html.fromHtml(Utils.MathOperationsText.ADD.getColoredText(context)+ (int)price));
            } else {
                textView.setText(Html.fromHtml(Utils.MathOperationsText.SUBTRACT.getColoredText(context) + Math.abs((int) price)));
            }
        }
    }

    /**
     * INVISIBLE keeps the views' space, so the remaining slots stay in their grid positions.
     */
    private void hideSlot(TextView txt, TextView val){
        txt.setVisibility(View.INVISIBLE);
        val.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.card = cards.get(position);
        // Cell numbers start at 1, so position 0 shows "1".
        holder.cardNumView.setText("" + (position + 1));
        // A card type with no case here leaves the cell showing whatever its previous bind set.
        switch (holder.card.getType()){
            case GAMING_R:
            case GAMING_S:
               hideSlot(holder.txtBTC, holder.valBTC);
                hideSlot(holder.txtXMR, holder.valXMR);
                float price;
                float val;
                String name;
                // The held firm index (0 to 3) chooses which commodity price and name to show, and
                // the firm value is used in every case. Any other index returns after the first
                // and fourth slots are already hidden, leaving the second and third slots from the
                // previous bind.
                switch(holder.card.getHeldFirmIndex()){
                    case 0:
                        price = holder.card.getFirmGold();
                        val = holder.card.getFirmValue();
                        name = "BTC";
                    break;
                    case 1:
                        price = holder.card.getFirmOil();
                        val = holder.card.getFirmValue();
                        name = "ETH";
                        break;
                    case 2:
                        price = holder.card.getFirmCoffee();
                        val = holder.card.getFirmValue();
                        name = "LTC";
                        break;
                    case 3:
                        price = holder.card.getFirmCorn();
                        val = holder.card.getFirmValue();
                        name = "XMR";
                        break;
                    default:
                        return;
                }
                gamingCardTextViewLogic(holder, price, val, name);
                break;

            case RISK:
                // A reused cell may still show a gaming card's hidden slots and labels.
                holder.txtBTC.setVisibility(View.VISIBLE);
                holder.valBTC.setVisibility(View.VISIBLE);
                holder.txtXMR.setVisibility(View.VISIBLE);
                holder.valXMR.setVisibility(View.VISIBLE);
                holder.txtETH.setText(context.getString(R.string.oil));
                holder.txtLTC.setText(context.getString(R.string.coffee));
                // The four calls map gold, oil, coffee and corn onto slots one through four.
                riskCardTextViewLogic(holder.valBTC, holder.card.getFirmGold());
                riskCardTextViewLogic(holder.valETH, holder.card.getFirmOil());
                riskCardTextViewLogic(holder.valLTC, holder.card.getFirmCoffee());
                riskCardTextViewLogic(holder.valXMR, holder.card.getFirmCorn());
                break;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params but leaves
        // attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_option2_grid_item, parent, false);
        return new ViewHolder(view);
    }
}
