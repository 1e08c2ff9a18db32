// Stand-in for android.arch.lifecycle:livedata-core 1.1.1's LiveData (not served): keeps its value and
// version, notifies its observers of each new value on the main thread, and goes active with its first observer.
package android.arch.lifecycle;

import android.arch.core.executor.ArchTaskExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Map<Observer<T>, Integer> mObservers = new LinkedHashMap<>();
    private Object mData = NOT_SET;
    private int mVersion = -1;

    public LiveData() {
    }

    int getVersion() {
        return mVersion;
    }

    public boolean hasActiveObservers() {
        return !mObservers.isEmpty();
    }

    public void observeForever(Observer<T> observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        mObservers.put(observer, -1);
        if (mObservers.size() == 1) {
            onActive();
        }
        dispatch(observer);
    }

    public void removeObserver(Observer<T> observer) {
        if (mObservers.remove(observer) != null && mObservers.isEmpty()) {
            onInactive();
        }
    }

    /**
     * The library always posts, even from the main thread, and keeps only the latest pending
     * value; here each value is set, at once when already on the main thread.
     */
    protected void postValue(final T value) {
        ArchTaskExecutor.getInstance().executeOnMainThread(() -> setValue(value));
    }

    protected void setValue(T value) {
        mVersion++;
        mData = value;
        for (Observer<T> observer : mObservers.keySet().toArray(new Observer[0])) {
            dispatch(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Observer<T> observer) {
        Integer seen = mObservers.get(observer);
        if (mData == NOT_SET || seen == null || seen >= mVersion) {
            return;
        }
        mObservers.put(observer, mVersion);
        observer.onChanged((T) mData);
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
