// Stand-in for android.arch.lifecycle:viewmodel 1.1.1's ViewModel (not served), which support-fragment calls.
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
