// Stands in for a markdown library's block parser base class, under the name the app's code gives it.
package block;

import node.Document;
import parser.BlockContext;
import parser.BlockResult;
import parser.Renderer;

public abstract class ParserBase {
    /** Starts a block of this kind at the context's line, or returns null when the line does not start one. */
    public abstract BlockResult tryStart(BlockContext blockContext);

    /** Takes the next line of the block. */
    public abstract void processLine(CharSequence line);

    /** Turns the lines taken so far into nodes under {@link #getRoot()}. */
    public abstract void build(Renderer renderer);

    public abstract Document getRoot();
}
