/*
 * Answers currentValue by asking source for its value with the stored reversed flag, so each call
 * reads afresh.
 */
package app.compose.state;

public final class ScaledValueSource implements ValueSource {
    public final boolean reversed;

    public final TextFieldDelegate source;

    public ScaledValueSource(TextFieldDelegate source, boolean reversed) {
        this.source = source;
        this.reversed = reversed;
    }

    @Override
    public final long currentValue() {
        return this.source.valueFor(this.reversed);
    }
}
