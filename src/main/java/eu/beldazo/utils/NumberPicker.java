/*
 * Subclass of the platform NumberPicker that restyles its text field as children are added. Each
 * addView overload first calls super, then loads the SF Compact font from assets. If the child is
 * an EditText, updateView gives it that font, size 24 and a light grey colour. Other children are
 * added unchanged.
 */
package eu.beldazo.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {

    /**
     * Null until the first addView, which assigns it before updateView reads it.
     */
    Typeface typeface;
    /**
     * Path is relative to the app's assets folder. It is reloaded on every addView call.
     */
    public final String typefaceSF = "fonts/sf_compact_text.otf";

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateView(View view) {
        if (view instanceof EditText) {
            EditText et;
            et=(EditText)view;
            et.setTypeface(typeface);
            // The single-argument setTextSize interprets 24 in scaled-pixel units.
            et.setTextSize(24);
            et.setTextColor(Color.parseColor("#cccccc"));
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceSF);
        updateView(child);
    }

    @Override
    public void addView(View child, int index,  android.view.ViewGroup.LayoutParams params)
    {
        super.addView(child,index,params);
        typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceSF);
        updateView(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceSF);
        updateView(child);
    }
}
