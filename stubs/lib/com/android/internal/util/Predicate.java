// Small stand-in for Android's hidden com.android.internal.util.Predicate, written for this app:
// Fresco 1.5.0 calls this interface, and the SDK 35 android-all jar used under Robolectric lacks it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
