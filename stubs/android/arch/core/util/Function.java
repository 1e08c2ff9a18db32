// Stand-in for android.arch.core:common 1.1.1's Function (not served): what Room's and livedata's classes call.
package android.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
