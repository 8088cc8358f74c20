/*
 * Provides fixed composable bodies that each draw a small piece of UI, chosen by the integer id
 * given at construction. They cover a progress spinner, a tagged loader panel, icons built from
 * drawable and string resources, and a search icon built from vector path data. Each body takes
 * the Composer as p1 and a change int as p2, and may end early when the composer reports skipping.
 * Every body returns Empty.instance. The companion holds one shared instance for each id from 0 to
 * 7, and ids 2 to 4 draw nothing.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import app.color.Colors
import app.color.SolidFill
import app.core.Empty
import app.icons.IconCache
import app.layout.BaseModifier
import app.panels.Panels
import app.paths.PathSteps
import app.resources.ResourceLoader
import app.runtime.*
import app.testing.Tags
import app.text.StringLoader
import app.theme.Palette
import app.theme.ThemeLocals
import app.theme.ThemeValues
import app.ui.callback.IconComposable
import app.ui.callback.ProgressSpinner
import app.vector.VectorBuilder
import app.vector.VectorDefaults
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * arity goes to Lambda and is 2 for every companion instance; only id picks the branch in invoke.
 */
class PreviewSlots(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val base = BaseModifier.instance
        val done = Empty.instance
        when (id) {
            0 -> {
                val composer = p1 as Composer
                // Every branch uses the same skip rule: it ends early only when p2 and 11 equals 2
                // and the composer is skipping. For example, p2 = 2 or 6 can skip, while p2 = 0 or
                // 3 always draws.
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                        return done
                    }
                }
                // Passes null and zeros for every spinner parameter, together with the fixed ints
                // 0 and 31.
                ProgressSpinner.draw(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                return done
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                        return done
                    }
                }
                // Tags.tag is applied to the modifier that c_2.l returns, so the "loaderDialog"
                // tag wraps that result.
                val modifier = Tags.tag(c_2.l(base, 128f), "loaderDialog")
                val color = Colors.dialogColor
                val runtime = composer as Composer
                // The palette is read inside its own group, which is opened here and closed with
                // end(false). Case 7 reads the palette the same way with the same key.
                runtime.startGroup(-1647318738)
                val palette = runtime.consume(ThemeLocals.palette) as Palette
                runtime.end(false)
                // The panel's slot content is LoaderSlots.content, and its content color comes
                // from the palette just read. The remaining parameters get nulls and 0.0f,
                // alongside the fixed ints 1573248 and 50.
                Panels.panel(modifier, null, color, palette.contentColor(), null, 0.0f, LoaderSlots.content, composer, 1573248, 50)
                return done
            }
            // Ids 2, 3 and 4 draw nothing. Unlike the other branches, they do not return inside
            // the skip check, but both paths reach the same return of Empty.instance.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                    }
                }
                return done
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                    }
                }
                return done
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                    }
                }
                return done
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                        return done
                    }
                }
                // Case 5 passes its own modifier, built with IconModifiers.decorate, and the fixed
                // iconTint. Case 6 below passes null for the modifier and ends with 4 instead of
                // 0.
                val painter = ResourceLoader.painter(2131231169, composer, 0)
                val modifier = IconModifiers.decorate(c_2.l(base, 24f))
                val tint = Colors.iconTint
                IconComposable.drawPainter(painter, StringLoader.load(2131951701, composer, 0), modifier, tint, composer, 3464, 0)
                return done
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                        return done
                    }
                }
                IconComposable.drawPainter(
                    ResourceLoader.painter(2131231052, composer, 0),
                    StringLoader.load(2131951803, composer, 0),
                    null,
                    Colors.accentTint,
                    composer,
                    3080,
                    4
                )
                return done
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                        return done
                    }
                }
                // Build the search icon once and cache it.
                var icon = IconCache.searchIcon
                // Colors.fillColor is read only while the icon is being built, so once the icon is
                // cached, later changes to that color do not reach it.
                if (icon == null) {
                    // The path coordinates below run from 3 to 20.49, which lies inside the four
                    // 24.0f sizes given here.
                    val builder = VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFill = VectorDefaults.defaultFill
                    val fill = SolidFill(Colors.fillColor)
                    // PathSteps helper calls and the direct nodes.add calls both append to the
                    // same path.nodes list, so the order of the calls is the order of the drawn
                    // path.
                    val path = PathSteps(4)
                    path.moveTo(15.5f, 14.0f)
                    path.horizontalLineBy(-0.79f)
                    path.lineBy(-0.28f, -0.27f)
                    val nodes = path.nodes
                    nodes.add(CurveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f))
                    nodes.add(CurveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f))
                    path.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    path.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    nodes.add(RelativeCurveTo(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f))
                    path.lineBy(0.27f, 0.28f)
                    path.verticalLineBy(0.79f)
                    // From (14, 15.5) the outline runs to (19, 20.49), then across to (20.49, 19),
                    // then back by (-4.99, -5) to the starting point (15.5, 14), where close()
                    // ends the outer shape.
                    path.lineBy(5.0f, 4.99f)
                    path.lineTo(20.49f, 19.0f)
                    path.lineBy(-4.99f, -5.0f)
                    path.close()
                    // The second subpath is a closed loop through (9.5, 14), (5, 9.5), (9.5, 5)
                    // and (14, 9.5), each 4.5 units from (9.5, 9.5).
                    path.moveTo(9.5f, 14.0f)
                    nodes.add(CurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f))
                    path.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    path.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    path.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    path.close()
                    // Both subpaths go in as one path with a single solid fill.
                    VectorBuilder.addPath(builder, nodes, fill)
                    icon = builder.build()
                    IconCache.searchIcon = icon
                }
                val description = StringLoader.load(2131952466, composer, 0)
                val runtime = composer as Composer
                runtime.startGroup(-1647318738)
                val palette = runtime.consume(ThemeLocals.palette) as Palette
                runtime.end(false)
                val textColor = palette.textColor()
                val level = ThemeValues.level
                // The icon is tinted with the palette's text color at alpha 0.5 and is given no
                // modifier.
                IconComposable.drawVector(icon, description, null, Colors.withAlpha(0.5f, textColor), composer, 0, 4)
                return done
            }
            else -> {
                // Only an id outside 0 to 7 reaches this branch, and no companion instance has
                // one. It passes c_2.c in the slot where case 5 passes a modifier, with no
                // description.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2) {
                    val runtime = composer as Composer
                    if (runtime.isSkipping()) {
                        runtime.skipToGroupEnd()
                        return done
                    }
                }
                val fill = c_2.c
                IconComposable.drawPainter(ResourceLoader.painter(2131231539, composer, 0), null, fill, 0L, composer, 440, 8)
                return done
            }
        }
    }

    /**
     * There is one shared instance for each id from 0 to 7, each with arity 2.
     */
    companion object {
        @JvmField
        val spinner = PreviewSlots(2, 0)

        @JvmField
        val loaderDialog = PreviewSlots(2, 1)

        @JvmField
        val blank = PreviewSlots(2, 2)

        @JvmField
        val blankSecond = PreviewSlots(2, 3)

        @JvmField
        val blankThird = PreviewSlots(2, 4)

        @JvmField
        val resourceIcon = PreviewSlots(2, 5)

        @JvmField
        val tintedIcon = PreviewSlots(2, 6)

        @JvmField
        val searchIcon = PreviewSlots(2, 7)
    }
}
