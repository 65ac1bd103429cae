/*
 * Grid adapter that shows one image per name in the list, loaded from the app's assets. The path
 * is the png_path string resource followed by the name. Each cell reuses convertView when one is
 * given, decodes the asset into its image view and writes the full asset path into the text view
 * of the same cell. The chosen asset can then be read back from that cell's text.
 */
package com.velmemex.live.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.live.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Emoji grid of one panel page. Each cell shows the asset face/png/NAME and keeps its asset path
 * in the (hidden) second child, which the click handler reads back.
 */
public class FaceGVAdapter extends BaseAdapter {
    /**
     * Asset file names, each joined to the png_path prefix when its cell is drawn.
     */
    private final List<String> list;
    private final Context mContext;

    public FaceGVAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell, so a reused cell still shows its old
        // content until it is overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.face_image, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.face_img);
        TextView path = convertView.findViewById(R.id.face_text);
        // Plain concatenation with no separator added, so the resource prefix must end with its
        // own path separator.
        String asset = mContext.getString(R.string.png_path) + list.get(position);
        // try-with-resources closes the asset stream whether decoding works or fails.
        try (InputStream in = mContext.getAssets().open(asset)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing or unreadable asset clears the image, so a recycled cell does not keep a
            // previous face.
            image.setImageDrawable(null);
        }
        // The path is written even when loading failed, so the text always matches this position.
        path.setText(asset);
        return convertView;
    }
}
