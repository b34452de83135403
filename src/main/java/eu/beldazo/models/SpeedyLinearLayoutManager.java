/*
 * A LinearLayoutManager whose smooth scrolls run at a speed scaled by the physical screen size,
 * read from the WindowManager passed to the constructor.
 */
package eu.beldazo.models;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    private WindowManager windowManager;

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout, WindowManager windowManager) {
        super(context, orientation, reverseLayout);
        this.windowManager = windowManager;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // Adjusts the speed of the scroller. To slow down, put a bigger number here
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // LinearSmoothScroller treats the result as milliseconds per pixel. The metrics
                // passed in are overwritten with the default display's values before use.
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Diagonal in inches from the size in pixels over dots per inch on each axis:
                // 1080×1920 at 420 dpi gives about 2.57 by 4.57 inches, a 5.24-inch diagonal.
                final double screenSizeInches = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2) + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));

                // With densityDpi 420 this gives 500 × 5.24 / 420 ≈ 6.2 ms per pixel; at a fixed
                // density, a larger diagonal means slower scrolling per pixel.
                final float speed = (float) (500 * screenSizeInches) / displayMetrics.densityDpi;
                return speed;

            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }
        };
        // The target must be set before startSmoothScroll hands the scroller to the layout
        // manager.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
