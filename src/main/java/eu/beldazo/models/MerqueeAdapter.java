/*
 * Feeds a running line of player tiles, each showing the name, current wealth, percentage change
 * from the old wealth and an up or down arrow. getItem wraps positions with modulo over the player
 * list, so position 7 with 5 players gives the player at index 2. onBindViewHolder records the
 * position it last bound, which getPosition returns. Bankrupt players get a red BANKRUPT label
 * with no arrow or percentage.
 */
package eu.beldazo.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import eu.beldazo.R;
import eu.beldazo.utils.Utils;

import java.util.ArrayList;

public class MerqueeAdapter extends TradeRecyclerViewAdapter<Player, MerqueeAdapter.ViewHolder> {

    private ArrayList<Player> playerList;
    private Context context;
    private int position;

    public MerqueeAdapter(ArrayList<Player> playerList, Context context) {
        super(playerList);
        this.playerList = playerList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return playerList.size();
    }

    @Override
    public Player getItem(int i) {
        // An empty list makes the modulo divide by zero and throw ArithmeticException.
        return playerList.get(i % playerList.size());
    }

    public int getPosition() {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.player = getItem(position);
        // position is overwritten on every bind, so it reflects the most recent bind rather than
        // any particular visible tile.
        this.position = position;

        float nowWealth = holder.player.getWealth();
        float oldWealth = holder.player.getOldWealth();


        if (holder.player.getPlayerType() == Player.PlayerType.BANKRUPT
                || holder.player.getPlayerType() == Player.PlayerType.BANKRUPT_HUMAN) {
            holder.arrow.setImageDrawable(null);
            holder.name.setText(holder.player.getPlayerName());
            holder.wealth.setText("BANKRUPT");
            // Both branches set the wealth colour, so a recycled tile never keeps the colour of
            // the player it showed before.
            holder.wealth.setTextColor(Color.rgb(189, 80, 69));
            holder.procWealth.setText("");
        } else {
            holder.name.setText(holder.player.getPlayerName());
            holder.wealth.setText("$" + holder.player.getWealth());
            // Both a rise and a fall are measured against the old wealth. 100 to 120 gives
            // (int)(120/100*100) = 120, shown as "+20%". 100 to 80 gives 80, shown as "-20%".
            // Equal wealth shows "+0%".
            if (nowWealth >= oldWealth) {
                // With oldWealth 0 the quotient is infinite or NaN, and the int cast turns those
                // into Integer.MAX_VALUE or 0.
                int proc = (int) (nowWealth / oldWealth * 100);
                holder.procWealth.setText("+" + (proc - 100) + "%");
            } else {
                int proc = (int) (nowWealth / oldWealth * 100);
                holder.procWealth.setText("-" + (100 - proc) + "%");
            }

            int color;
            // The arrow and colour follow the sign of the difference, so equal wealth counts as a
            // rise.
            if (holder.player.getWealth() - holder.player.getOldWealth() < 0) {
                holder.arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.runningline_down));
                color = context.getResources().getColor(R.color.txtAlertColor);
            } else {
                holder.arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.runningline_up));
                color = context.getResources().getColor(R.color.txtSlot);
            }

            holder.wealth.setTextColor(color);
            holder.procWealth.setTextColor(color);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.running_row_item, viewGroup, false);

        return new ViewHolder(view);
    }


    public class ViewHolder extends TradeViewHolder {

        Player player;

        @BindView(R.id.imageView_recView_arrow)
        ImageView arrow;

        @BindView(R.id.textView_recView_playerName)
        TextView name;

        @BindView(R.id.textView_recView_playerWealth)
        TextView wealth;

        @BindView(R.id.textView_recView_playerProc)
        TextView procWealth;


        ViewHolder(View view) {
            super(view);

            Utils.setTypefaceForTextViews(
                    Utils.getIbmTypeface(context),
                    name, wealth, procWealth
            );
        }
    }

}
