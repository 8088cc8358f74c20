/*
 * Media details as boxed Integers and a String, so any of these getters may return null.
 */
package app.ads;

public interface MediaData {
    Integer getWidth();

    Integer getHeight();

    String getMimeType();

    Integer getBitrate();
}
