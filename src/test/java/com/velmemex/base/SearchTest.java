/*
 * Drives SearchActivity against the test backend. search() builds a fresh activity, types the
 * query, fires the keyboard's search action and waits for results or the empty state. It leaves
 * screen, binding and model in fields for the tests. drag() sends a fake finger drag to the
 * refresh layout, so a test can pull down to reload and pull up for another page. With one page of
 * results, or none, pulling up must leave page at 1.
 */
package com.velmemex.base;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.velmemex.base.activity.ClassIntroWithPlayerActivity;
import com.velmemex.base.activity.SearchActivity;
import com.velmemex.base.databinding.ActivitySearchBinding;
import com.velmemex.base.viewModel.ItemSearchClassViewModel;
import com.velmemex.base.viewModel.SearchViewModel;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class search: keyboard search, pull to refresh, pull up for more, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * These three fields are set by search() and read by drag() and the tests, so every test must
     * call search() first.
     */
    private SearchActivity screen;
    private ActivitySearchBinding binding;
    private SearchViewModel model;

    private void search(String text) {
        Host.backend();
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        binding = Host.binding(screen);
        model = Host.viewModel(screen);
        binding.searchTextView.setText(text);
        binding.searchTextView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait accepts either outcome, because a query with no match sets noData and leaves
        // items empty.
        Host.await("results", () -> model.noData.get() || !model.items.isEmpty());
    }

    /** A finger drag on the list by dy pixels (positive pulls down). */
    private void drag(float dy) {
        View layout = binding.searchSmartRefreshView;
        long t = SystemClock.uptimeMillis();
        float y = 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Sends ten moves of dy/10 each, 10 ms apart, and then lifts at dy after 120 ms. With dy
        // 600 the finger goes from y 400 to 1000; with dy -600 it goes to -200.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y + dy, 0));
        Host.await("drag", () -> true);
    }

    @Test
    public void searchRefreshAndOpenAResult() {
        search("certificate");
        assertEquals(1, model.items.size());
        assertTrue(Screen.describe(screen), Screen.texts(Screen.root(screen)).contains("Electrician Certificate"));

        // The first row object is kept so the refresh wait can tell a reloaded list, whose row is
        // a new object, from the old list of the same size.
        Object first = model.items.get(0);
        drag(600);
        Host.await("refresh", () -> model.items.size() == 1 && model.items.get(0) != first);
        // Gives the refresh layout a second of simulated time before the drag in the opposite
        // direction.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(-600);
        assertEquals("one page only: nothing more to load", 1, model.page);

        ((ItemSearchClassViewModel) model.items.get(0)).toClassIntro.execute();
        // Opening the single hit starts ClassIntroWithPlayerActivity with that class's id, 102.
        Intent intro = H5ActivityTest.next();
        assertEquals(ClassIntroWithPlayerActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(102, intro.getIntExtra("classId", 0));
    }

    @Test
    public void noResultsShowTheEmptyStateAndOfferNoMore() {
        search("no such class");
        assertTrue(model.noData.get());
        // An upward drag on an empty list must not ask for a second page.
        drag(-600);
        assertEquals(1, model.page);
        assertTrue(model.items.isEmpty());
    }
}
