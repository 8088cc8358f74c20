// Stands in for the player's copy of dagger.internal.InstanceFactory (a provider of one given instance).
package app.di;

import inject.Provider2;

public final class InstanceFactory<T> implements Provider2<T> {
    private final dagger.internal.Factory<T> delegate;

    /** The given instance, as the player's compiled code reads it without get. */
    public final T b;

    private InstanceFactory(dagger.internal.Factory<T> delegate) {
        this.delegate = delegate;
        this.b = delegate.get();
    }

    /** The given instance, handed out on every get; a null instance throws NullPointerException. */
    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(dagger.internal.InstanceFactory.create(instance));
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
