/*
 * Item content for lazy lists and a pager, called by Compose with four arguments: an item or pager
 * scope, an index, a composer and change flags. The untyped fields are read differently per
 * variant. Variant 0 takes a list of ChannelEntry, AppColors and a MutableState2 holding the
 * selected entry. Variant 1 takes a list of Program, a ComposableBlock and PaddingValues. Any
 * other variant takes a LazyListState, a ProgramListViewModel and a MutableState2 holding a
 * ProgramListViewState. A field of the wrong type fails with ClassCastException at its cast. Each
 * branch first works out change flags and skips when allowed, and only then reads its fields.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import app.download.ui.MediaActionCallback
import androidx.compose.runtime.Composer
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.`$stable`
import app.ui.programs.CalendarLambda
import calendar.ScrollEffect
import callbacks.FourArgCallback
import callbacks.ValueCallback2
import channels.CastStateReducer
import com.google.accompanist.pager.PagerScope
import composables.ComposableBlock
import draw.Clipping
import graphics.Color2
import groups.ComposerGroups
import handlers.ActionLambda
import keys.KeyHashUpdater
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import model.ChannelEntry
import node.NodeSetters
import app.player.compose.CastPayloadFactory
import resources.InputField
import rowlayout.Arrangements
import rowlayout.RowPolicies
import rowlayout.RowScopeImpl
import runtime.ComposeOps
import runtime.ComposerDefaults
import runtime.MutableState2
import runtime.*
import schedule.ScheduleContent
import shapes.RoundedShapes
import support.TextUnits
import textalign.TextAlignment
import textstyle.TextStyleSpec
import theme.AppColors
import theme.Spacing
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import app.epg.programlist.ProgramListViewModel
import app.epg.programlist.ProgramListViewState
import app.ui.callback.DropdownItemText
import app.ui.callback.IconComposable

/**
 * Item contents for the channel list, the program list and the program pager; [variant] selects which one.
 */
class PagerContentLambda(
    @JvmField val source: Any?,
    @JvmField val variant: Int,
    @JvmField val provider: Any?,
    @JvmField val state: Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Every branch ends here, so the result is always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Bits 1 and 2 describe the item scope. When the caller left both clear, the
                // composer is asked, and 4 (changed) or 2 (unchanged) is merged in. Example:
                // changed 0 with an unchanged scope and index gives 2 or 16 = 18.
                var flags = if ((changed and 6) == 0) {
                    (if ((composer as Composer).changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 4 and 5 do the same for the index, adding 32 when it changed and 16 when it
                // did not.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                // Skips only when, under mask 0x93, bits 1, 4 and 7 are set and bit 0 is clear.
                // Bit 7 is never set here, so it must come from the incoming changed value. In the
                // example above, 18 masks to 18, not 146, so the item is drawn.
                if ((flags and 0x93) == 146 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // An index outside the list throws, and an element that is not a ChannelEntry
                    // fails the cast.
                    val entry = (source as List<*>)[index] as ChannelEntry
                    val composerState = composer as Composer
                    composerState.startGroup(-865620849)
                    val selectedState = state as MutableState2<*>
                    // Selection is decided by equals against the state's current value; a null
                    // selection matches no entry.
                    val isSelected = entry == (selectedState.value as ChannelEntry?)
                    val verticalAlignment = Alignments.verticalCenter
                    val horizontalArrangement = Arrangements.start
                    val emptyModifier = EmptyModifier.INSTANCE
                    val modifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val colors = provider as AppColors
                    // The selected row gets the accent colour and the others get transparent; the
                    // same isSelected flag also picks the text and icon colours below.
                    val background = if (isSelected) colors.accent() else Color2.TRANSPARENT
                    val cornerRadius = 16f
                    // a_2.b receives the full-width modifier, the background colour and a
                    // 16-radius rounded shape. The result is clipped to the same shape, then
                    // passed on with a MediaActionCallback built from this entry and the selected
                    // state, and finally with 12 and the radius.
                    val rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.e(
                            Clipping.clip(
                                androidx.compose.foundation.a_2.b(
                                    modifier,
                                    background,
                                    RoundedShapes.rounded(cornerRadius),
                                ),
                                RoundedShapes.rounded(cornerRadius),
                            ),
                            false,
                            null,
                            MediaActionCallback(2, entry, selectedState),
                            7,
                        ),
                        12f,
                        cornerRadius,
                    )

                    // Outer row node.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerState, 54)
                    // Order matters here. The key hash, locals and materialized modifier are read
                    // before startNode. The node is then created while inserting or reused
                    // otherwise, and the setters are applied to it.
                    val keyHash = composerState.compoundKeyHash
                    val locals = composerState.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composerState, rowModifier)
                    val factory = NodeSetters.factory
                    composerState.startNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.applySetter(composerState, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.applySetter(composerState, locals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash setter runs only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged node is not rewritten.
                    if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerState, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.applySetter(composerState, materialized, setModifier)

                    // Inner weighted row node holding the texts.
                    val rowScope = RowScopeImpl.INSTANCE
                    val spacing = Arrangements.spacedBy(10f)
                    // The inner row takes weight 1 with fill true inside the outer row and spaces
                    // its three texts by 10, which leaves the rest of the outer row for the
                    // optional icon.
                    val weightedModifier = rowScope.weight(emptyModifier, 1.0f, true)
                    val innerPolicy = RowPolicies.rowMeasurePolicy(spacing, verticalAlignment, composerState, 54)
                    val innerKeyHash = composerState.compoundKeyHash
                    val innerLocals = composerState.currentLocals()
                    val innerMaterialized = ModifierMaterializer.materialize(composerState, weightedModifier)
                    composerState.startNode()
                    if (composerState.inserting) {
                        composerState.createNode(factory)
                    } else {
                        composerState.useNode()
                    }
                    ComposeOps.applySetter(composerState, innerPolicy, setMeasurePolicy)
                    ComposeOps.applySetter(composerState, innerLocals, setLocals)
                    if (composerState.inserting || composerState.rememberedValue() != innerKeyHash) {
                        KeyHashUpdater.update(innerKeyHash, composerState, innerKeyHash, setKeyHash)
                    }
                    ComposeOps.applySetter(composerState, innerMaterialized, setModifier)
                    // The start label comes from CastStateReducer.formatLabel(entry.start) at 24
                    // sp; the title and description follow in the same inner row.
                    DropdownItemText.show(
                        CastStateReducer.formatLabel(entry.start),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyleSpec(0L, TextUnits.sp(24), null, 0L, null, 0, 0, 0L, null, 16777213),
                        composerState,
                        0,
                        1572864,
                        65534,
                    )
                    // The title and description use onAccent on a selected row and onSurface
                    // otherwise.
                    val titleColor = if (isSelected) colors.onAccent() else colors.onSurface()
                    val alignment = TextAlignment(5)
                    DropdownItemText.show(
                        entry.title,
                        null,
                        titleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        alignment,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerState,
                        0,
                        0,
                        130554,
                    )
                    val descriptionColor = if (isSelected) colors.onAccent() else colors.onSurface()
                    DropdownItemText.show(
                        entry.description,
                        emptyModifier,
                        descriptionColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerState,
                        48,
                        0,
                        131064,
                    )
                    composerState.endGroup(true)
                    // The icon is drawn only for the selected entry, inside its own group, so the
                    // group structure is the same whether or not the icon appears.
                    composerState.startGroup(1508305592)
                    if (isSelected) {
                        val iconModifier = androidx.compose.foundation.layout.c_2.l(emptyModifier, 20f)
                        IconComposable.draw(
                            InputField.painter(2131230982, composerState, 0),
                            null,
                            iconModifier,
                            colors.onAccent(),
                            composerState,
                            440,
                            0,
                        )
                    }
                    ComposerGroups.closeGroups(composerState, false, true, false)
                }
            }

            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var flags = if ((changed and 6) == 0) {
                    (if ((composer as Composer).changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((flags and 0x93) == 146 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Variant 1 only resolves the Program at this index. It hands that Program,
                    // with the item scope and the PaddingValues from state, to the ComposableBlock
                    // in provider.
                    val program = (source as List<*>)[index] as Program
                    val composerState = composer as Composer
                    composerState.startGroup(-20779379)
                    // Keeps the scope's bits 1 to 3 from flags and places Program.$stable from bit
                    // 3 upward for the program argument; the index bits are not passed on.
                    val programFlags = (flags and 0xe) or (Program.`$stable` shl 3)
                    (provider as ComposableBlock).invoke(
                        itemScope,
                        program,
                        state as PaddingValues,
                        composerState,
                        programFlags,
                    )
                    composerState.endGroup(false)
                }
            }

            else -> {
                // The pager scope is only type-checked; the page number drives everything else.
                p1 as PagerScope
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var flags = changed
                // In this branch the page's change bits sit under mask 0x70, and again 32 or 16 is
                // added.
                if ((changed and 0x70) == 0) {
                    flags = changed or (if ((composer as Composer).changedInt(page)) 32 else 16)
                }
                // Skips only when bits 4 and 7 are set, bits 0, 6 and 9 are clear under mask
                // 0x2d1, and the composer is skipping. Bit 7 again comes only from the caller.
                if ((flags and 0x2d1) == 144 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val viewState = state as MutableState2<*>
                    // The schedule is shown only on the page equal to selectedChannelIndex, and
                    // only while programs is non-empty and isLoading is false. Example: page 1
                    // with selectedChannelIndex 2, or page 2 while loading, takes the else branch.
                    if (page == (viewState.value as ProgramListViewState).selectedChannelIndex &&
                        !(viewState.value as ProgramListViewState).programs.isEmpty() &&
                        !(viewState.value as ProgramListViewState).isLoading
                    ) {
                        val composerState = composer as Composer
                        composerState.startGroup(986157515)
                        val modifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.c,
                            Spacing.horizontalPadding(composerState),
                            0.0f,
                            2,
                        )
                        // selectedChannelIndex must also be a valid index into channels, not just match
                        // this page.
                        val channel = (viewState.value as ProgramListViewState).channels
                            .get((viewState.value as ProgramListViewState).selectedChannelIndex) as Channel
                        val programs = (viewState.value as ProgramListViewState).programs
                        composerState.startGroup(-1769289466)
                        // The program callback is remembered. A new ActionLambda(viewModel, 6) is
                        // created only when the view model changed or nothing has been remembered
                        // yet (ComposerDefaults.EMPTY); otherwise the same instance is reused
                        // across recompositions.
                        val viewModel = provider as ProgramListViewModel
                        val viewModelChanged = composerState.changed(viewModel)
                        var handler = composerState.rememberedValue()
                        val empty = ComposerDefaults.EMPTY
                        if (viewModelChanged || handler === empty) {
                            handler = ActionLambda(viewModel, 6)
                            composerState.updateRememberedValue(handler)
                        }
                        val onProgram = handler as ValueCallback2<*, *>
                        composerState.endGroup(false)
                        // Channel.$stable with 0x40 set forms the flags for
                        // ScheduleContent.showPrograms, and the LazyListState in source is passed
                        // as its list state.
                        val channelFlags = Channel.`$stable` or 0x40
                        ScheduleContent.showPrograms(
                            channel,
                            programs,
                            modifier,
                            source as LazyListState,
                            0.0f,
                            onProgram,
                            composerState,
                            channelFlags,
                        )
                        // startingProgramIndex is the key given to ComposeOps.launchedEffect. The
                        // ScrollEffect block is rebuilt only when viewState or the LazyListState
                        // changed, or when nothing has been remembered yet.
                        val scrollTarget = (viewState.value as ProgramListViewState).startingProgramIndex
                        composerState.startGroup(-1769280557)
                        val stateChanged = composerState.changed(viewState)
                        val loader = source as LazyListState
                        val effectKeysChanged = stateChanged or composerState.changed(loader)
                        var effect = composerState.rememberedValue()
                        if (effectKeysChanged || effect === empty) {
                            effect = ScrollEffect(viewState, loader, null)
                            composerState.updateRememberedValue(effect)
                        }
                        val block = effect as Function2<*, *, *>
                        composerState.endGroup(false)
                        ComposeOps.launchedEffect(composerState, scrollTarget, block)
                        composerState.endGroup(false)
                    } else {
                        // Any other page, or the selected page while loading or without programs,
                        // renders CastPayloadFactory with CalendarLambda.lazyColumnContent and a
                        // modifier built with the same arguments as the schedule's.
                        val composerState = composer as Composer
                        composerState.startGroup(985620998)
                        CastPayloadFactory.render(
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.c_2.c,
                                Spacing.horizontalPadding(composerState),
                                0.0f,
                                2,
                            ),
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            CalendarLambda.lazyColumnContent,
                            composerState,
                            113246208,
                            126,
                        )
                        composerState.endGroup(false)
                    }
                }
            }
        }
        return Unit
    }
}
