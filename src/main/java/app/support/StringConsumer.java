/*
 * Declares a single-method callback that receives one string value.
 */
package app.support;

public interface StringConsumer {
    void accept(String str);
}
