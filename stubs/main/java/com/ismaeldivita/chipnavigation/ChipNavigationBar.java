/*
 * Stand-in for com.ismaeldivita:chip-navigation-bar, which no registry here serves: a small
 * working replacement with the library's class name and only the members the app calls, written
 * from those calls. Each menu item is a plain TextView (no chips, icons or animations).
 */
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A horizontal bar with one tappable item per entry of the menu named by {@code app:cnb_menuResource};
 * each item view has its menu item's id and title. At most one item is selected at a time.
 */
public class ChipNavigationBar extends LinearLayout {

    private Function1<Integer, Unit> listener;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar);
        int menuRes = a.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0);
        a.recycle();
        if (menuRes != 0) {
            Menu menu = new MenuBuilder(context);
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                TextView itemView = new TextView(context);
                itemView.setId(item.getItemId());
                itemView.setText(item.getTitle());
                itemView.setGravity(Gravity.CENTER);
                itemView.setClickable(true);
                // A tap selects the item and tells the listener, as the library's items do.
                itemView.setOnClickListener(v -> setItemSelected(v.getId(), true, true));
                addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    /**
     * Marks the item with this id selected (and the others not) or unselected; a newly selected
     * item is passed to the listener when dispatchAction is set. A tap on the selected item does
     * nothing, so a tab is not opened twice.
     */
    public void setItemSelected(int id, boolean isSelected, boolean dispatchAction) {
        View item = findViewById(id);
        if (item == null || item.isSelected() == isSelected) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(isSelected && getChildAt(i) == item);
        }
        if (isSelected && dispatchAction && listener != null) {
            listener.invoke(id);
        }
    }

    /**
     * Sets the callback that receives the id of each newly selected item.
     */
    public void setOnItemSelectedListener(Function1<Integer, Unit> listener) {
        this.listener = listener;
    }
}
