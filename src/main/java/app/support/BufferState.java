/*
 * Groups mutable buffer state: a session handle, separate item and listener lists, and an integer
 * state that starts at 2.
 */
package app.support;

import sessions.SessionHandle;

import java.util.ArrayList;

public final class BufferState {
    public SessionHandle session;
    public final ArrayList items = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    public int state = 2;
}
