/*
 * Feeds a popup menu list with one text row per string in the given list, in list order.
 */
package com.velmemex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmemex.base.R;

import java.util.List;

/**
 * Rows of a text menu popup.
 */
public class PopMenuChooseAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> menus;

    public PopMenuChooseAdapter(Context context, List<String> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty menu.
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row layout is inflated only when no recycled view is handed in.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_menu_choose, parent, false);
        }
        TextView nameView = convertView.findViewById(R.id.pop_menu_choose_name);
        nameView.setText(menus.get(position));
        return convertView;
    }
}
