package data.loader;

import wc.e_2;

/**
 * Both methods take the caller's continuation as their only argument.
 */
public interface SuspendLoader {
    Object load(e_2 continuation);

    Object refresh(e_2 continuation);
}
