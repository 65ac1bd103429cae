/*
 * Feeds the class-switch popup list with one text row per ClassInfoBean, showing its class name.
 * The caller passes the list at construction and marks the chosen row with setCurrentItem; each
 * getView call then colors that row with the theme color and every other row with the normal text
 * color.
 */
package com.velmemex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmemex.base.R;
import com.velmemex.base.bean.ClassInfoBean;

import java.util.List;

/**
 * Rows of the class-switch popup; the current class is highlighted.
 */
public class PopChooseClassAdapter extends BaseAdapter {
    private final Context context;
    private final List<ClassInfoBean> classList;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until
     * setCurrentItem is called.
     */
    private int currentItem = -1;

    public PopChooseClassAdapter(Context context, List<ClassInfoBean> classList) {
        this.context = context;
        this.classList = classList;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty popup.
        return classList == null ? 0 : classList.size();
    }

    @Override
    public Object getItem(int position) {
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row layout is inflated only when no recycled view is handed in.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_choose_class, parent, false);
        }
        TextView nameView = convertView.findViewById(R.id.pop_choose_class_name);
        nameView.setText(classList.get(position).getClassName());
        // The color is set on every bind, so a recycled view that was the highlighted row loses
        // its highlight when it shows another class.
        nameView.setTextColor(ContextCompat.getColor(context,
                position == currentItem ? R.color.main_theme_color : R.color.main_text_color));
        return convertView;
    }
}
