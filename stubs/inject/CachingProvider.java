// Stands in for dagger.internal.DoubleCheck.provider under the name the player's Dagger graph gives it.
package inject;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class CachingProvider {
    private CachingProvider() {}

    /** One instance per binding: made on the first get, then handed out again. */
    public static <T> Provider2<T> create(Provider<T> delegate) {
        Provider<T> cached = DoubleCheck.provider(delegate);
        return cached::get;
    }
}
