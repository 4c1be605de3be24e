package com.lm.leapacc.generated.callback;

import android.view.View;

/**
 * Click listener of the data-binding layouts: forwards a click to its binding with the source id
 * that tells the binding which view was clicked.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * The source id is fixed here. A null listener is not checked now and fails only on the first
     * click.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
