// Stands in for a markdown library's parser state (the current line and its position), under the name the app's code gives it.
package parser;

public final class BlockContext {
    public final CharSequence content;
    public final int position;

    public BlockContext(CharSequence content, int position) {
        this.content = content;
        this.position = position;
    }
}
