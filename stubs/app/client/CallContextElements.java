// Stands in for the constructor of Ktor's call-context element (io.ktor.client.engine.KtorCallContextElement), which Kotlin code may not call.
package app.client;

import io.ktor.client.engine.KtorCallContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CallContextElements {
    private CallContextElements() {
    }

    /** Ktor's element that carries a call's context, which its engines read back. */
    public static CoroutineContext.Element of(CoroutineContext callContext) {
        return new KtorCallContextElement(callContext);
    }
}
