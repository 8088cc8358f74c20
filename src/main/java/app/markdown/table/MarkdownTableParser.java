/*
 * Builds a table node tree from pipe-separated text lines. The first line given to processLine is
 * dropped and each later line is queued; build then turns the header strings passed to the
 * constructor into one header row, and each queued line into a body row. Row text is split on
 * unescaped pipes and padded or cut to the header count. Each cell takes the column style at its
 * index when one exists, and is filled by the renderer. build reads the queued lines, so it must
 * run after every line has gone through processLine.
 */
package app.markdown.table;

import block.ParserBase;

import model.ColumnStyle;
import model.TableBody;
import model.TableCell;
import model.TableHeader;
import model.TableRoot;
import model.TableRow;

import node.Document;

import parser.BlockContext;
import parser.BlockResult;
import parser.Renderer;

import java.util.ArrayList;
import java.util.Iterator;

public final class MarkdownTableParser extends ParserBase {
    public final ArrayList columnStyles;
    public final ArrayList headers;
    public final ArrayList pendingLines;
    public final TableRoot rootNode;
    /**
     * True from construction until the first processLine call, which clears it and does not queue
     * that line.
     */
    public boolean headerPending;

    public MarkdownTableParser(ArrayList columnStyles, ArrayList headers) {
        this.columnStyles = columnStyles;
        this.headers = headers;
        this.rootNode = new TableRoot();
        this.pendingLines = new ArrayList();
        this.headerPending = true;
    }

    /**
     * Trims the line, drops one leading pipe, then cuts on each pipe. For example, "| a | b\|c |"
     * becomes "a | b\|c |" after the leading pipe goes, and yields the cells " a " and " b|c ".
     * Empty middle cells such as in "a||b" are kept as empty strings.
     */
    public static ArrayList splitRow(CharSequence charSequence) {
        String string = charSequence.toString().trim();
        if (string.startsWith("|")) {
            string = string.substring(1);
        }
        ArrayList arrayList = new ArrayList();
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < string.length()) {
            char charAt = string.charAt(i);
            if (charAt != '\\') {
                if (charAt != '|') {
                    stringBuilder.append(charAt);
                } else {
                    arrayList.add(stringBuilder.toString());
                    stringBuilder.setLength(0);
                }
            } else if (i + 1 < string.length() && string.charAt(i + 1) == '|') {
                i++;
                stringBuilder.append('|');
            } else {
                stringBuilder.append('\\');
            }
            i++;
        }
        // A trailing pipe leaves the builder empty, so no empty last cell is added; text after the
        // last pipe becomes the final cell.
        if (stringBuilder.length() > 0) {
            arrayList.add(stringBuilder.toString());
        }
        return arrayList;
    }

    @Override
    public final void processLine(CharSequence charSequence) {
        if (this.headerPending) {
            this.headerPending = false;
        } else {
            this.pendingLines.add(charSequence);
        }
    }

    @Override
    public final Document getRoot() {
        return this.rootNode;
    }

    @Override
    public final void build(Renderer renderer) {
        ArrayList arrayList = this.headers;
        int size = arrayList.size();
        TableHeader tableHeader = new TableHeader();
        TableRoot tableRoot = this.rootNode;
        tableRoot.addChild(tableHeader);
        TableRow tableRow = new TableRow();
        tableHeader.addChild(tableRow);
        // The header count fixes the column count for every row built below.
        for (int i = 0; i < size; i++) {
            TableCell createCell = createCell((String) arrayList.get(i), i, renderer);
            createCell.header = true;
            tableRow.addChild(createCell);
        }
        // The body node is created only when the first queued line is reached, so with no queued
        // lines the root holds just the header.
        TableBody tableBody = null;
        Iterator it = this.pendingLines.iterator();
        while (it.hasNext()) {
            ArrayList splitRow = splitRow((CharSequence) it.next());
            TableRow tableRow2 = new TableRow();
            // Each body row gets exactly size cells: cells past the header count are dropped and
            // missing ones become empty strings. With 3 headers, "a|b" gives the cells a, b and an
            // empty one.
            for (int i2 = 0; i2 < size; i2++) {
                tableRow2.addChild(createCell(i2 < splitRow.size() ? (String) splitRow.get(i2) : "", i2, renderer));
            }
            if (tableBody == null) {
                tableBody = new TableBody();
                tableRoot.addChild(tableBody);
            }
            tableBody.addChild(tableRow2);
        }
    }

    @Override
    public final BlockResult tryStart(BlockContext blockContext) {
        // Any pipe anywhere in the content starts a table at the current position; returning null
        // means no match.
        if (blockContext.content.toString().contains("|")) {
            return BlockResult.of(blockContext.position);
        }
        return null;
    }

    /**
     * Columns past the end of the style list keep the cell's default style. Text is trimmed before
     * the renderer fills the cell.
     */
    public final TableCell createCell(String str, int i, Renderer renderer) {
        TableCell tableCell = new TableCell();
        ArrayList arrayList = this.columnStyles;
        if (i < arrayList.size()) {
            tableCell.columnStyle = (ColumnStyle) arrayList.get(i);
        }
        renderer.renderCell(str.trim(), tableCell);
        return tableCell;
    }
}
