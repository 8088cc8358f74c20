/*
 * Holds one composition local whose default comes from EmptyProvider.nullProvider.
 */
package app.compose.state;

public abstract class DefaultTextStyleHolder {

    public static final androidx.compose.runtime.DynamicProvidableCompositionLocal defaultStyle = new androidx.compose.runtime.DynamicProvidableCompositionLocal(V.P.f, EmptyProvider.nullProvider);
}
