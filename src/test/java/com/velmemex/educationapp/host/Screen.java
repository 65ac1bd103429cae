package com.velmemex.educationapp.host;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a person sees: the shown dialog if any, else the activity's visible texts. */
public final class Screen {
    private Screen() {
    }

    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The root a person can touch: the shown dialog's window, else the activity's. */
    public static View root(Activity activity) {
        Dialog dialog = shownDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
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

    /** Taps the view showing {@code label}, or the nearest control around it; false when none shows. */
    public static boolean tap(View root, String label) {
        View view = find(root, label);
        if (view == null) {
            return false;
        }
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return true;
    }

    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : "") + "\n");
        for (String text : texts(activity.getWindow().getDecorView())) {
            sb.append("  ").append(text.replace("\n", "\n  ")).append('\n');
        }
        Dialog dialog = shownDialog();
        if (dialog != null) {
            sb.append("  [dialog]\n");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                sb.append("    ").append(text.replace("\n", "\n    ")).append('\n');
            }
        }
        return sb.toString();
    }
}
