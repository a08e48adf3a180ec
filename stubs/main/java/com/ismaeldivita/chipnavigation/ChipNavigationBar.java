/*
 * Stand-in for com.ismaeldivita:chip-navigation-bar, which no registry here serves. It keeps the
 * library's class name and the members the app calls, with the same selection rules, but draws
 * each menu item as a plain TextView (no chips, icons or animations).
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
     * Selects the item with this id and unselects the one selected before; the listener hears of
     * it when dispatchAction is set. Selecting the item already selected changes nothing. With
     * isSelected false the item is only unselected, without telling the listener.
     */
    public void setItemSelected(int id, boolean isSelected, boolean dispatchAction) {
        View selected = null;
        View item = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected() && selected == null) {
                selected = child;
            }
            if (child.getId() == id) {
                item = child;
            }
        }
        if (isSelected) {
            if (selected != null && selected.getId() == id) {
                return;
            }
            if (selected != null) {
                selected.setSelected(false);
            }
            if (item != null) {
                item.setSelected(true);
                if (dispatchAction && listener != null) {
                    listener.invoke(id);
                }
            }
        } else if (item != null) {
            item.setSelected(false);
        }
    }

    /**
     * Sets the callback that receives the id of each newly selected item.
     */
    public void setOnItemSelectedListener(Function1<Integer, Unit> listener) {
        this.listener = listener;
    }
}
