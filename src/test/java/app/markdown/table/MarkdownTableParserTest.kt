/*
 * Tests MarkdownTableParser, which is built from column styles and header texts. Delimiter and
 * body lines are fed to processLine; build then walks the cells in order, calling back with each
 * text, after which root holds a header and a body. tryStart decides whether a line opens a table,
 * and splitRow cuts one row into cells.
 */
package app.markdown.table

import model.ColumnStyle
import model.TableBody
import model.TableCell
import model.TableHeader
import model.TableRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import parser.BlockContext

class MarkdownTableParserTest {

    @Test
    fun pipeTableBecomesHeaderAndBodyRowsOfCells() {
        val parser = MarkdownTableParser(arrayListOf(ColumnStyle.LEFT, ColumnStyle.RIGHT), arrayListOf("Name", "Price"))
        // The first line is the delimiter row; the escaped pipe in the third line stays inside its
        // cell.
        for (line in listOf("|---|--:|", "| Tea | 2 |", "| Cake \\| pie |", "|a|b|c|")) parser.processLine(line)
        val texts = mutableListOf<String>()
        // build reports the header texts first, then each body cell in row order, including the
        // empty padding cell.
        parser.build { text, _ -> texts += text }

        val (head, body) = parser.root.children
        assertTrue(head is TableHeader && body is TableBody)
        val headerCells = head.children.single().children.map { it as TableCell }
        assertTrue(headerCells.all { it.header })
        assertEquals(listOf(ColumnStyle.LEFT, ColumnStyle.RIGHT), headerCells.map { it.columnStyle })
        // A short row is padded with empty cells; a long one is cut to the header's width.
        assertEquals(3, body.children.size)
        assertTrue(body.children.all { it is TableRow && it.children.size == 2 })
        assertEquals(listOf("Name", "Price", "Tea", "2", "Cake | pie", "", "a", "b"), texts)
    }

    @Test
    fun onlyLinesWithAPipeStartATable() {
        val parser = MarkdownTableParser(arrayListOf<Any>(), arrayListOf<Any>())
        // The position returned is the offset the context was given, 3.
        assertEquals(3, parser.tryStart(BlockContext("a | b", 3))!!.position)
        assertNull(parser.tryStart(BlockContext("plain text", 0)))
    }

    @Test
    fun splitRowKeepsEmptyMiddleCellsAndOtherBackslashes() {
        // The outer pipes and the text outside them are dropped, while spaces inside a cell are
        // kept. "||" gives an empty cell, and a backslash before anything but a pipe stays as
        // written.
        assertEquals(listOf(" a ", "", " c\\d "), MarkdownTableParser.splitRow(" | a || c\\d |"))
        // A line of only spaces gives no cells.
        assertEquals(emptyList<String>(), MarkdownTableParser.splitRow("   "))
    }
}
