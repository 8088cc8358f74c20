package app.canvas

import androidx.compose.ui.graphics.drawscope.DrawContext

/** What a draw scope draws on: its canvas and size. */
typealias CanvasDrawContext = DrawContext
