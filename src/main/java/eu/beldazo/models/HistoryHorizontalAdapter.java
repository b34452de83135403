/*
 * Renders a horizontal strip of History entries, each a tile with an optional price-change panel
 * and an optional used-card panel. onBindViewHolder shows the price panel only when the entry has
 * a resource, picking a big icon by resource and printing the price change times the firm value.
 * It shows the card panel only when a card was used. The card's four resource modifiers are
 * rounded to ints. When at most two are non-zero, the outer rows are hidden and whenTwoResources
 * packs the values into the two middle slots; otherwise all four rows are restored and filled.
 * setTextToTextView turns each int into its label.
 */
package eu.beldazo.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryHorizontalAdapter extends TradeRecyclerViewAdapter<History, HistoryHorizontalAdapter.ViewHolder> {

    private List<History> historyList;
    private Context context;

    public HistoryHorizontalAdapter(List<History> historyList, Context context) {
        super(historyList);
        this.historyList = historyList;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.history = historyList.get(position);

        // A History without a resource has no price change to show, so the whole price panel is
        // collapsed; GONE also frees its space.
        if (holder.history.getResource() == null) {
            holder.linearLayoutFirm.setVisibility(View.GONE);
        } else {
            holder.linearLayoutFirm.setVisibility(View.VISIBLE);

            // A resource not listed below leaves the image untouched, so a recycled tile would
            // keep its previous icon.
            switch (holder.history.getResource()) {
                case GOLD:
                    holder.image.setImageResource(R.drawable.btc_green_big);
                    break;
                case OIL:
                    holder.image.setImageResource(R.drawable.eth_purple_big);
                    break;
                case COFFEE:
                    holder.image.setImageResource(R.drawable.ltc_blue_big);
                    break;
                case CORN:
                    holder.image.setImageResource(R.drawable.xmr_yellow_big);
                    break;
                default:
                    break;
            }

            // Prints the price change followed by the firm value. A price of 12 against an old
            // price of 10 with firm value 5 prints the difference 2, then " x $", then 5.
            holder.firm.setText(
                    (historyList.get(position).getFirmPrice() - historyList.get(position).getFirmPrice_old())
                            + " x $" + historyList.get(position).getFirmValue()
            );
        }


        Card usedCard = holder.history.getUsedCard();
        if (usedCard == null) {
            holder.linearLayoutCard.setVisibility(View.GONE);
        } else {
            holder.linearLayoutCard.setVisibility(View.VISIBLE);

            // count is how many of the four modifiers are non-zero after rounding; it decides
            // between the two-slot layout and the four-row layout.
            int count = 0;
            List<Integer> cardsValues = new ArrayList<>();

            int gold = (int) usedCard.getFirmGold();
            // The cast truncates, so a 0.5 modifier would become 0 and vanish. Mapping it to 1
            // keeps it, and setTextToTextView prints 1 as "/2". A modifier of 2.0 stays 2 and
            // prints "x2"; 0.25 becomes 0 and is not counted.
            if (usedCard.getFirmGold() == 0.5f) gold = 1;
            if (gold != 0) count++;
            // cardsValues keeps the fixed order gold, oil, coffee, corn, which whenTwoResources
            // relies on to pick each value's icon by index.
            cardsValues.add(gold);

            int oil = (int) usedCard.getFirmOil();
            if (usedCard.getFirmOil() == 0.5f) oil = 1;
            if (oil != 0) count++;
            cardsValues.add(oil);

            int coffee = (int) usedCard.getFirmCoffee();
            if (usedCard.getFirmCoffee() == 0.5f) coffee = 1;
            if (coffee != 0) count++;
            cardsValues.add(coffee);

            int corn = (int) usedCard.getFirmCorn();
            if (usedCard.getFirmCorn() == 0.5f) corn = 1;
            if (corn != 0) count++;
            cardsValues.add(corn);

            // A card with no non-zero modifiers also takes this branch, which leaves both middle
            // slots empty.
            if (count <= 2) {
                hideFirstAndLastRows(holder);
                whenTwoResources(holder, cardsValues);
            } else {
                // A reused entry may still have the rows hidden and the middle icons swapped.
                holder.imageBTC.setVisibility(View.VISIBLE);
                holder.gold.setVisibility(View.VISIBLE);
                holder.imageXMR.setVisibility(View.VISIBLE);
                holder.corn.setVisibility(View.VISIBLE);
                holder.imageETH.setImageResource(R.mipmap.eth_purple);
                holder.imageLTC.setImageResource(R.mipmap.ltc_blue);
                setTextToTextView(gold, holder.gold);
                setTextToTextView(oil, holder.oil);
                setTextToTextView(coffee, holder.coffee);
                setTextToTextView(corn, holder.corn);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false so that the RecyclerView attaches the view itself, while the
        // parent still supplies its layout params.
        View view = inflater.inflate(R.layout.gridview_item, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Maps a rounded modifier to its label. 1 gives "/2", 2 or 3 give "x2", and 4 and above give
     * "+4" and so on. 0 or a negative value prints as the plain number, such as "0" or "-2".
     */
    @SuppressLint("SetTextI18n")
    private void setTextToTextView(int value, TextView textView) {
        String text;
        if (value > 0) {
            switch (value) {
                case 1:
                    text = "/2";
                    break;
                case 2:
                case 3:
                    text = "x2";
                    break;
                default:
                    text = "+" + value;
                    break;
            }
        } else {
            text = value + "";
        }

        textView.setText(text);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the outer rows, so the two middle rows stay
     * where they sit in the four-row layout.
     */
    private void hideFirstAndLastRows(@NonNull HistoryHorizontalAdapter.ViewHolder holder) {
        holder.imageBTC.setVisibility(View.INVISIBLE);
        holder.gold.setVisibility(View.INVISIBLE);

        holder.imageXMR.setVisibility(View.INVISIBLE);
        holder.corn.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the ETH/oil slot with the first non-zero value and the LTC/coffee slot with the
     * second, each with the icon of the resource at that index. Later values are ignored. A slot
     * with no value left for it is emptied.
     */
    private void whenTwoResources(@NonNull HistoryHorizontalAdapter.ViewHolder holder, List<Integer> cardsValues) {
        boolean isFirst = false;
        Drawable image = null;
        // Both middle slots are cleared before they are filled. Otherwise a slot left without a
        // value would keep a recycled tile's old icon and text.
        holder.imageETH.setImageDrawable(null);
        holder.oil.setText("");
        holder.imageLTC.setImageDrawable(null);
        holder.coffee.setText("");

        for (int i = 0; i < cardsValues.size(); i++) {
            if (cardsValues.get(i) != 0) {

                // i is the resource's index in cardsValues, so gold takes the BTC icon, oil ETH,
                // coffee LTC and corn XMR, whichever slot it lands in.
                switch (i) {
                    case 0:
                        image = context.getResources().getDrawable(R.mipmap.btc_green);
                        break;
                    case 1:
                        image = context.getResources().getDrawable(R.mipmap.eth_purple);
                        break;
                    case 2:
                        image = context.getResources().getDrawable(R.mipmap.ltc_blue);
                        break;
                    case 3:
                        image = context.getResources().getDrawable(R.mipmap.xmr_yellow);
                        break;
                    default:
                        break;
                }

                if (!isFirst) {
                    holder.imageETH.setImageDrawable(image);
                    setTextToTextView(cardsValues.get(i), holder.oil);
                    isFirst = true;
                } else {
                    holder.imageLTC.setImageDrawable(image);
                    setTextToTextView(cardsValues.get(i), holder.coffee);
                    break;
                }
            }
        }
    }

    public class ViewHolder extends TradeViewHolder {

        History history;

        @BindView(R.id.linearLayout_card_info)
        ConstraintLayout linearLayoutCard;

        @BindView(R.id.linearLayout_firm_info)
        ConstraintLayout linearLayoutFirm;

        @BindView(R.id.textView_gridView_card_item_price_gold)
        TextView gold;
        @BindView(R.id.textView_gridView_card_item_price_oil)
        TextView oil;
        @BindView(R.id.textView_gridView_card_item_price_coffee)
        TextView coffee;
        @BindView(R.id.textView_gridView_card_item_price_corn)
        TextView corn;


        @BindView(R.id.textView_gridView_item_price)
        TextView firm;
        @BindView(R.id.imageView_gridView_item)
        ImageView image;


        @BindView(R.id.imageView_card_BTC)
        ImageView imageBTC;
        @BindView(R.id.imageView_card_ETH)
        ImageView imageETH;
        @BindView(R.id.imageView_card_LTC)
        ImageView imageLTC;
        @BindView(R.id.imageView_card_XMR)
        ImageView imageXMR;

        @BindView(R.id.textView_cards_C)
        TextView cardC;
        @BindView(R.id.textView_cards_A)
        TextView cardA;
        @BindView(R.id.textView_cards_R)
        TextView cardR;
        @BindView(R.id.textView_cards_D)
        TextView cardD;

        ViewHolder(View view) {
            super(view);

            // context here is the adapter's field, so the typefaces load from the adapter's
            // context rather than the item view's.
            Utils.setTypefaceForTextViews(
                    Utils.getSfBoldTypeface(context),
                    cardC, cardA, cardR, cardD
            );
            Utils.setTypefaceForTextViews(
                    Utils.getSfTypeface(context),
                    gold, oil, coffee, corn,
                    firm
            );
        }
    }
}
