// Stands in for R8's "io.ktor.utils.io.u_2" (ktor-io's ByteReadChannel, the channel a body is read from), as the Java frames name it.
package io.ktor.utils.io;

public interface u_2 extends ByteReadChannel {
}
