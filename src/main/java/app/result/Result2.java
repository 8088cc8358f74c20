package app.result;

public abstract class Result2 {
    /**
     * Shared factory with type 0, so each get() builds a new ResultHandler.
     */
    public static final ServiceFactory defaultFactory = new ServiceFactory(0);
}
