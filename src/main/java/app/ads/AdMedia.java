/*
 * Ad media item with its URL, title, size, skippable flag, media details and a release call.
 */
package app.ads;

public interface AdMedia {
    void release();

    boolean isSkippable();

    String getUrl();

    String getTitle();

    MediaData getData();

    int getHeight();

    String getId();

    int getWidth();
}
