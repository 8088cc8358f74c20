package app.compose.state;

public abstract class DefaultTextStyleHolder {

    /**
     * Built once when the class initialises and shared by every reader.
     */
    public static final V.x_2 defaultStyle = new V.x_2(EmptyProvider.nullProvider, V.P.f);
}
