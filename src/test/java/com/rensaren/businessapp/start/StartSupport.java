package com.rensaren.businessapp.start;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.utils.SPUtils;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the start area's tests share: the main screen, finding and tapping what the user sees, and list rows. */
abstract class StartSupport extends JobScreens {
    /** The main screen of a signed-in user, with the guide already seen or not. */
    MainActivity open(boolean guide) throws Exception {
        Application app = JobSupport.signIn(JobSupport.MOBILE);
        SPUtils.putBoolean(app, "first_time", guide);
        return open(MainActivity.class, null);
    }

    /** The visible TextView showing exactly the text, or null. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type in the tree, or null. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger does: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at the adapter position (headers count), scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
