// Stands in for dagger.internal.DoubleCheck.provider under the name the player's Dagger graph gives it.
package inject;

import javax.inject.Provider;

public final class ProviderFactory {
    private ProviderFactory() {}

    /** One instance per binding: made on the first get, then handed out again. */
    public static <T> Provider2<T> of(Provider<T> delegate) {
        return CachingProvider.create(delegate);
    }
}
