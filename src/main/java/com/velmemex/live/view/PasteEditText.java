/*
 * Replaces the paste action of an edit text. The first clipboard item is coerced to text and
 * written over the current selection, or inserted at the cursor when nothing is selected. Every
 * other menu action goes to the default handling.
 */
package com.velmemex.live.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Chat input. Pasting inserts the clipboard as plain text at the cursor, so emoji tokens
 * ("#[face/png/...]#") copied from a message arrive as text, never as foreign spans.
 */
public class PasteEditText extends AppCompatEditText {

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0 && getText() != null) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                // Selection ends can arrive reversed or as -1. min and max put them in order and
                // clamp them at 0, so start 7 and end 3 become the range 3 to 7.
                int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
                int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
                getText().replace(start, end, text.toString());
            }
            // Paste is reported as handled even when the clipboard is empty, so the default paste
            // never runs.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
