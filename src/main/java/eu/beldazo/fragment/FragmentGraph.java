/*
 * Draws four price histories from the injected repository as colored, animated line series on one
 * GraphView with fixed axes. onCreateView inflates the layout. onViewCreated then injects the
 * repository, sets one typeface on the five headings, pins the viewport and adds one series per
 * list. The inject call has to come before any repository read, or the repository field is still
 * null.
 */
package eu.beldazo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import eu.beldazo.R;
import eu.beldazo.repository.GameRepository;
import eu.beldazo.utils.Utils;

import javax.inject.Inject;

public class FragmentGraph extends TradeFragment {

    @BindView(R.id.graphview) GraphView graph;
    @BindView(R.id.textView_graph_title) TextView title;
    @BindView(R.id.textView_graph_BTC) TextView titleBTC;
    @BindView(R.id.textView_graph_ETH) TextView titleETH;
    @BindView(R.id.textView_graph_LTC) TextView titleLTC;
    @BindView(R.id.textView_graph_XMR) TextView titleXMR;

    @Inject GameRepository repository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getAppComponent().inject(this);

        // The title fields must already be bound to views by this point; if they are not, setting
        // the typeface would hit null views.
        Utils.setTypefaceForTextViews(Utils.getIbmTypeface(getContext()), title, titleBTC, titleETH, titleLTC, titleXMR );

        // Both axes are pinned, x from 0 to 11 and y from 0 to 250. The two manual-bounds calls
        // stop the viewport from rescaling to fit the data, so points beyond these ranges lie
        // outside the visible area.
        graph.getViewport().setMinX(0);
            graph.getViewport().setMinY(0);
            graph.getViewport().setMaxX(11);
            graph.getViewport().setMaxY(250);
            graph.getViewport().setYAxisBoundsManual(true);
            graph.getViewport().setXAxisBoundsManual(true);

        // The array is sized from the gold list. toArray fills a passed array when the list fits
        // and returns a new array when it does not, so points holds the list just read either way.
        DataPoint[] points = new DataPoint[repository.getFirmHistory().getGoldList().size()];

        // Index 0 to 3 selects gold, oil, coffee and corn in turn. The same index picks the color
        // in the second switch, so both switches must keep the same case order.
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    points = repository.getFirmHistory().getGoldList().toArray(points);
                    break;
                case 1:
                    points = repository.getFirmHistory().getOilList().toArray(points);
                    break;
                case 2:
                    points = repository.getFirmHistory().getCoffeeList().toArray(points);
                    break;
                case 3:
                    points = repository.getFirmHistory().getCornList().toArray(points);
                    break;
            }
            LineGraphSeries<DataPoint> seria = new LineGraphSeries<>(points);
            switch (i) {
                case 0:
                    seria.setColor(getResources().getColor(R.color.greenBTC));
                    break;
                case 1:
                    seria.setColor(getResources().getColor(R.color.purpleETH));
                    break;
                case 2:
                    seria.setColor(getResources().getColor(R.color.blueLTC));
                    break;
                case 3:
                    seria.setColor(getResources().getColor(R.color.yellowXMR));
                    break;
            }
            // Each series gets thickness 5 and animation, and is drawn on top of the series added
            // in earlier iterations.
            seria.setThickness(5);

            seria.setAnimated(true);
            graph.addSeries(seria);
        }
    }
}
