package com.lm.leapacc.data.bindadapter;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters the data-binding layouts call: clicks that ignore a repeat within half a
 * second, and images loaded through Glide.
 */
public final class CustomBindAdapter {
    private static final long CLICK_INTERVAL = 500L;
    /**
     * Starting one interval in the past lets the first click through, even when elapsedRealtime is
     * still below 500 ms.
     */
    private static long lastClickTime = -CLICK_INTERVAL;

    private CustomBindAdapter() {
    }

    /** Each view keeps its own last-click time, so a click on one view never blocks another. */
    public static void setSingleClick(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Each listener keeps its own start value, so every view's first click passes.
            private long last = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                // elapsedRealtime does not change when the wall clock is set, so the interval
                // cannot go negative or jump.
                long now = SystemClock.elapsedRealtime();
                if (now - last < CLICK_INTERVAL) return;
                last = now;
                listener.onClick(v);
            }
        });
    }

    /**
     * All views share one timestamp here, so a click on any view blocks every other view's click
     * for 500 ms.
     */
    public static void dispatchClick(View.OnClickListener listener, View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) return;
        lastClickTime = now;
        listener.onClick(view);
    }

    public static void imageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void imageUri(ImageView view, Uri uri) {
        Glide.with(view).load(uri).into(view);
    }
}
