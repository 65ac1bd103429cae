package com.velmemex.educationapp.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** What a person sees: the activity's visible texts and the dialogs and pop-ups shown over it. */
public final class Screen {
    private Screen() {
    }

    /** The last dialog that is still showing. */
    public static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The windows shown over the activity (dialogs, pop-ups), in the order they were shown. */
    public static List<View> overlays(Activity activity) {
        List<View> out = new ArrayList<>();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Activity owner = owner(window.getContext());
            if (params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && window.getVisibility() == View.VISIBLE
                    && window.isAttachedToWindow() && (owner == null || owner == activity)) {
                out.add(window);
            }
        }
        return out;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The root a person can touch: the topmost dialog or pop-up over the activity, else the activity's window. */
    public static View root(Activity activity) {
        List<View> overlays = overlays(activity);
        return overlays.isEmpty() ? activity.getWindow().getDecorView() : overlays.get(overlays.size() - 1);
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first visible view whose text or id name is {@code label}. */
    public static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (label.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view showing {@code label} as a finger does: the nearest control around it, or, in a
     * list (ListView, GridView, ExpandableListView), its row, or else the view's own touch handling.
     * False when none shows.
     */
    public static boolean tap(View root, String label) {
        View found = find(root, label);
        if (found == null) {
            return false;
        }
        View view = found;
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return true;
            }
            view = (View) parent;
        }
        if (view.isClickable() || view.hasOnClickListeners()) {
            view.performClick();
        } else {
            // no control around it: the finger's touch goes to the view itself (a player's surface, a gesture area)
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, found.getWidth() / 2f, found.getHeight() / 2f, 0);
                found.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        return true;
    }

    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : "") + "\n");
        for (String text : texts(activity.getWindow().getDecorView())) {
            sb.append("  ").append(text.replace("\n", "\n  ")).append('\n');
        }
        for (View overlay : overlays(activity)) {
            sb.append(((WindowManager.LayoutParams) overlay.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL ? "  [popup]\n" : "  [dialog]\n");
            for (String text : texts(overlay)) {
                sb.append("    ").append(text.replace("\n", "\n    ")).append('\n');
            }
        }
        return sb.toString();
    }
}
