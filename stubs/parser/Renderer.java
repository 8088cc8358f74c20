// Stands in for a markdown library's inline parser, under the name the app's code gives it: it puts a cell's text into the cell.
package parser;

import model.TableCell;

public interface Renderer {
    void renderCell(String text, TableCell cell);
}
