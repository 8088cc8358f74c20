/*
 * Packs three different composable bodies into one two-argument function, chosen by caseIndex.
 * Index 0 shows CategoryScreen, index 1 builds a rounded card with a title and up to two clickable
 * links, and any other index (2 from its constructor) shows an episode list. Each public
 * constructor fixes caseIndex and stores its arguments in the shared fields firstNumber, flag,
 * firstArg, secondNumber, secondArg and onClick. What these fields mean depends on the case, so
 * invoke casts them back to the types its branch expects. For cases 0 and 2, secondNumber carries
 * the caller's changed flags.
 */
package app.ui.content

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import app.category.CategoryViewModel
import app.episodes.ui.EpisodeComponents
import app1001.common.domain.model.subscription.PremiumContentType
import appearance.ThemeAccess
import callback.Callback2
import callback.ValueCallback2
import categoryscreen.CategoryScreen
import clickable.ClickableTexts
import handlers.ClickHandler
import keys.KeyHashes
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import app.ui.callback.DropdownItemText
import node.NodeSetters
import resources.ResStrings
import routes.BackNavigation
import runtime.ComposerUtils
import runtime.EmptySlot
import runtime.*
import shape.Corner
import shape.Shapes
import style.TextAlignment
import text.StyledString
import text.TextStyle
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import units.TextUnits

class PremiumSectionLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val firstNumber: Int,
    @JvmField val flag: Boolean,
    @JvmField val firstArg: Any?,
    @JvmField val secondNumber: Int,
    @JvmField val secondArg: Any?,
    @JvmField val onClick: Function<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Case 1: titleRes becomes firstNumber, linkRes goes to firstArg, secondLinkRes to
     * secondNumber, onSecondLinkClick to secondArg and onLinkClick to onClick; a null linkRes
     * hides the first link.
     */
    constructor(titleRes: Int, centered: Boolean, linkRes: Int?, secondLinkRes: Int, onSecondLinkClick: Callback2, onLinkClick: Callback2) :
            this(1, titleRes, centered, linkRes, secondLinkRes, onSecondLinkClick, onLinkClick)

    /**
     * Case 2: the list goes to firstArg, number to firstNumber, changed to secondNumber and the
     * PremiumContentType to secondArg.
     */
    constructor(list: List<*>, flag: Boolean, onClick: ValueCallback2, type: PremiumContentType, number: Int, changed: Int) :
            this(2, number, flag, list, changed, type, onClick)

    /**
     * Case 0: the CategoryViewModel goes to firstArg, the BackNavigation to secondArg, number to
     * firstNumber and changed to secondNumber.
     */
    constructor(flag: Boolean, page: CategoryViewModel, actions: BackNavigation, onClick: ValueCallback2, number: Int, changed: Int) :
            this(0, number, flag, page, changed, actions, onClick)

    override fun invoke(composer: Composer, force: Int) {
        when (caseIndex) {
            0 -> {
                // The force argument is unused here; the stored changed flags with the lowest bit
                // set are converted, so secondNumber = 6 becomes changedFlags(7).
                val flags = ComposerUtils.changedFlags(1 or secondNumber)
                CategoryScreen(flag, firstArg as CategoryViewModel, secondArg as BackNavigation, onClick as ValueCallback2, firstNumber, composer, flags)
            }
            1 -> {
                // Only case 1 checks for skipping: force masked with 0xb equal to 2, together with
                // a skipping composer, skips the whole card.
                if ((force and 0xb) == 2) {
                    val skipComposer = composer as Composer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup()
                        return
                    }
                }
                val base = BaseModifier.INSTANCE
                val modifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val background = ThemeAccess.appColors(composer).surfaceColor()
                val corner = Corner(28)
                val defaultShape = Shapes.defaultShape
                // The background is filled with the theme's surface color and clipped to a rounded
                // shape that uses Corner(28) for all four corners.
                val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, background, RoundedCornerShape(corner, corner, corner, corner))
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                val slotComposer = composer as Composer
                val keyHash = slotComposer.compoundKeyHash
                val localMap = slotComposer.localMap()
                val columnModifier = ModifierMaterializer.materialize(composer, backgroundModifier)
                val factory = NodeSetters.factory
                // Column node
                slotComposer.startNode()
                // When inserting, a new node is built from the factory; on later passes the
                // existing node is reused and the setters below update it.
                if (slotComposer.inserting) {
                    slotComposer.createNode(factory)
                } else {
                    slotComposer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposerUtils.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposerUtils.setNodeValue(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The compound key hash is written when the node is new or when the remembered
                // value differs from the current hash, so an unchanged node is not rewritten.
                if (slotComposer.inserting || slotComposer.rememberedValue() != keyHash) {
                    KeyHashes.updateHash(keyHash, slotComposer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposerUtils.setNodeValue(composer, columnModifier, setModifier)
                val title = ResStrings.stringResource2(firstNumber, composer, 0)
                val padding = 24f
                val titleModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.i(base,
                        padding), 1.0f)
                // flag selects between the two alignment values for the title: 3 when true and 5
                // when false.
                val alignment = if (flag) 3 else 5
                val fontSize = TextUnits.sp(20)
                DropdownItemText.Body5Text(title, titleModifier, ThemeAccess.appColors(composer).textColor(), fontSize, null, null, null, 0L, null, TextAlignment(alignment), 0L, 0,
                        false, 0, 0, null, null, composer, 3120, 0, 130544)
                val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(base,
                        1.0f), padding, 0.0f, 2)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 6)
                val rowKeyHash = slotComposer.compoundKeyHash
                val rowLocalMap = slotComposer.localMap()
                val rowNodeModifier = ModifierMaterializer.materialize(composer, rowModifier)
                // Row node holding the two links
                slotComposer.startNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(factory)
                } else {
                    slotComposer.useNode()
                }
                ComposerUtils.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                ComposerUtils.setNodeValue(composer, rowLocalMap, setLocalMap)
                if (slotComposer.inserting || slotComposer.rememberedValue() != rowKeyHash) {
                    KeyHashes.updateHash(rowKeyHash, slotComposer, rowKeyHash, setKeyHash)
                }
                ComposerUtils.setNodeValue(composer, rowNodeModifier, setModifier)
                // The optional link sits inside its own group, so the slot layout stays consistent
                // whether or not linkRes is null.
                slotComposer.startGroup(-2051406016)
                val empty = EmptySlot.VALUE
                val linkRes = firstArg as Int?
                if (linkRes != null) {
                    val resId = linkRes.toInt()
                    val linkText = StyledString(6, ResStrings.stringResource2(resId, composer, 0), null)
                    val linkModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 0.0f, 36f, 0.0f, 11)
                    val linkStyle = TextStyle(ThemeAccess.appColors(composer).accentColor(), 0L, null, 0L, null, 0, 0, 0L, null, 16777214)
                    slotComposer.startGroup(1764795274)
                    val linkAction = onClick as Callback2
                    val linkActionChanged = slotComposer.hasChanged(linkAction)
                    var linkHandler = slotComposer.rememberedValue()
                    // The click handler is rebuilt only when the action changed or the slot is
                    // still empty, as on first insertion; otherwise the remembered ClickHandler is
                    // reused, so clickableText receives the same instance.
                    if (linkActionChanged || linkHandler === empty) {
                        linkHandler = ClickHandler(linkAction, 1)
                        slotComposer.updateRememberedValue(linkHandler)
                    }
                    val onLinkClick = linkHandler as ValueCallback2
                    slotComposer.endGroup(false)
                    ClickableTexts.clickableText(linkText, linkModifier, linkStyle, false, 0, 0, null, onLinkClick, composer, 48, 120)
                }
                slotComposer.endGroup(false)
                // The second link is always shown, with its text taken from the resource id in
                // secondNumber and its action from secondArg.
                val secondText = StyledString(6, ResStrings.stringResource2(secondNumber, composer, 0), null)
                val secondModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 0.0f, padding, padding, 3)
                val secondStyle = TextStyle(ThemeAccess.appColors(composer).accentColor(), 0L, null, 0L, null, 0, 0, 0L, null, 16777214)
                slotComposer.startGroup(-2051389942)
                val secondAction = secondArg as Callback2
                val secondActionChanged = slotComposer.hasChanged(secondAction)
                var secondHandler = slotComposer.rememberedValue()
                // Uses the same remember pattern as the first link, but builds the handler with 2
                // instead of 1.
                if (secondActionChanged || secondHandler === empty) {
                    secondHandler = ClickHandler(secondAction, 2)
                    slotComposer.updateRememberedValue(secondHandler)
                }
                val onSecondClick = secondHandler as ValueCallback2
                slotComposer.endGroup(false)
                ClickableTexts.clickableText(secondText, secondModifier, secondStyle, false, 0, 0, null, onSecondClick, composer, 48, 120)
                // These two calls close the row node and then the column node, the reverse order
                // of their startNode calls.
                slotComposer.endGroup(true)
                slotComposer.endGroup(true)
            }
            else -> {
                // Any caseIndex other than 0 or 1 lands here; the cast of secondArg to
                // PremiumContentType assumes the case-2 constructor built this instance.
                val flags = ComposerUtils.changedFlags(secondNumber or 1)
                val type = secondArg as PremiumContentType
                EpisodeComponents.episodeList(firstArg as List<*>, flag, onClick as ValueCallback2, type, firstNumber, composer, flags)
            }
        }
    }
}
