/*
 * Wraps an observer together with the live data it was registered on, passing each changed value
 * straight to the wrapped observer.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveDataV3;

/**
 * describe:每次仅分发给对应 observer
 */
public final class SingleDispatchObserver implements Observer {

    /**
     * Held alongside the observer; onChanged does not read it.
     */
    public final ProtectedUnPeekLiveDataV3 liveData;
    public final Observer observer;


    @Override
    public final void onChanged(Object t) {
        observer.onChanged(t);
    }

    public SingleDispatchObserver(ProtectedUnPeekLiveDataV3 protectedUnPeekLiveDataV3, Observer observer) {
        this.liveData = protectedUnPeekLiveDataV3;
        this.observer = observer;
    }
}
