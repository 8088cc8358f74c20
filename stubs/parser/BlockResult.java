// Stands in for a markdown library's block start result, under the name the app's code gives it.
package parser;

public final class BlockResult {
    public final int position;

    private BlockResult(int position) {
        this.position = position;
    }

    /** A block that starts at {@code position} of the line. */
    public static BlockResult of(int position) {
        return new BlockResult(position);
    }
}
