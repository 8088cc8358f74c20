/*
 * Renders one of four column layouts as a composable lambda that takes a Composer and change
 * flags. branch picks the layout, and state and payload hold its inputs. Branch 0 draws a details
 * title with an optional tier badge, and branches 1 and 2 draw the create-password and
 * password-entry forms. Any other value draws the reset-password form. Every branch first returns
 * early when the composer can skip, then opens a column node, emits its children and closes the
 * node, so group starts and ends must stay paired in the order shown.
 */
package app.compose.ui

import androidx.compose.material.Typography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ErrorSemantics
import androidx.compose.ui.unit.dp
import app.badge.TierBadges
import app.callbacks.Callback1
import app.compose.layout.CompositeKeyHelper
import app.login.create.CreatePasswordState
import app.login.field.ValueCallback2Holder
import app.login.password.PasswordState
import app.login.reset.ResetPasswordState
import app.node.NodeSetters
import app.premium.BadgeIconProvider
import app.runtime.ComposerOps
import app.runtime.*
import app.runtime.RememberSentinel
import app.runtime.ValueState
import app.strings.ResourceStrings
import app.testing.TestTags
import app.text.TextAppearance
import app.text.align.TextAlignment
import app.text.weight.FontWeights
import app.theme.AppColors
import app.theme.Palette
import app.theme.ThemeLocals
import app.ui.align.AlignmentSpec
import app.ui.align.ModifierMaterializer
import app.ui.box.ArrangementSpec
import app.ui.box.BoxLayoutHelper
import app.ui.box.SpacerLayout
import app.ui.callback.ContentColorLocal
import app.ui.callback.DropdownItemText
import app.ui.callback.titleStyle
import app.ui.color.ColorUtils
import app.ui.density.Dimens
import app1001.common.domain.model.subscription.PremiumContentType
import com.google.accompanist.placeholder.material.placeholder
import kotlin.jvm.internal.Lambda

/**
 * state is cast per branch: a String in branch 0, CreatePasswordState in 1, PasswordState in 2 and
 * ResetPasswordState otherwise. payload is a PremiumContentType in branch 0 and, in every other
 * branch, the Callback1 that the password field calls on input. showPlaceholder drives the title
 * placeholder in branch 0 and is handed to the password field in the rest.
 */
class SectionComposable(
    @JvmField val state: Any?,
    @JvmField val payload: Any?,
    @JvmField val showPlaceholder: Boolean,
    @JvmField val branch: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive as Any? and are cast inside each branch, so a branch value whose state
     * or payload has the wrong type fails with a ClassCastException. Every path returns Unit.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        return when (branch) {
            // Details header: title with optional premium badge
            0 -> {
                val composer = composerArg as Composer
                // Masks the change flags with 0xb and skips the whole group only if the result is
                // 2 and the composer reports it is skipping. For example, changed 6 gives 6 and
                // 0xb = 2, so it may skip, while changed 1 gives 1 and always recomposes.
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipComposer = composer as Composer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // An empty title emits nothing at all: no column, spacer, badge or text. The
                // column node is both opened and closed inside this if.
                if ((state as String).length > 0) {
                    val modifier = Modifier.fillMaxWidth(1.0F)
                    // Gathers the column policy (top arrangement, start alignment), the compound
                    // key hash, the current locals and the materialized modifier before the node
                    // is opened, so each can be written into it right after.
                    val columnPolicy = BoxLayoutHelper.columnMeasurePolicy(ArrangementSpec.top, AlignmentSpec.start, composer, 0)
                    val nodeComposer = composer as Composer
                    val keyHash = nodeComposer.compoundKeyHash
                    val localMap = nodeComposer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Create or reuse the column node, then apply policy, locals and modifier
                    nodeComposer.startReusableNode()
                    // inserting is true on the first composition of this slot, so a new node is
                    // built from the factory. On recomposition the existing node is reused, and
                    // the updates below only rewrite what changed.
                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(factory)
                    } else {
                        nodeComposer.useNode()
                    }
                    ComposerOps.update(composer, columnPolicy, NodeSetters.measurePolicySetter)
                    ComposerOps.update(composer, localMap, NodeSetters.localMapSetter)
                    val keyHashSetter = NodeSetters.keyHashSetter
                    // Writes the compound key hash only on insert or when the remembered value
                    // differs from it. A recomposition that sees the same hash skips the write.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.updateKeyHash(keyHash, nodeComposer, keyHash, keyHashSetter)
                    }
                    ComposerOps.update(composer, materialized, NodeSetters.modifierSetter)
                    // Puts a fixed gap at the top of the column, above the badge and title.
                    SpacerLayout.spacer(composer, Modifier.height(Spacing.titleGap))

                    // Wraps the remembered badge state in its own replace group, so the remembered
                    // slot keeps a stable position among the column's contents.
                    nodeComposer.startReplaceGroup(-1224960191)
                    val type = payload as PremiumContentType
                    val typeChanged = nodeComposer.changed(type)
                    var remembered = nodeComposer.rememberedValue()
                    // Rebuilds the derived badge state when the content type has changed, or when
                    // the slot still holds the empty sentinel on first composition. A
                    // recomposition with the same type reuses the stored state object.
                    if (typeChanged || remembered == RememberSentinel.EMPTY) {
                        remembered = ComposerOps.derived(BadgeIconProvider(type, 9))
                        nodeComposer.updateRememberedValue(remembered)
                    }
                    val countState = remembered as ValueState
                    nodeComposer.end(false)
                    // A null value means no badge. The surrounding replace group is still opened
                    // and closed either way, so the slot structure is the same whether or not the
                    // badge shows.
                    val value = countState.value as Int?
                    nodeComposer.startReplaceGroup(-1224928260)
                    if (value != null) {
                        // Draws the badge at 40dp with the same horizontal padding the title uses,
                        // placing it directly above the title.
                        TierBadges.tierBadge(
                            value,
                            6,
                            composer,
                            Modifier.padding(horizontal = Spacing.horizontal).size(40.dp)
                        )
                    }
                    nodeComposer.end(false)

                    val typography = ContentColorLocal.typography
                    // The titleStyle read from the Typography local is the value handed to the
                    // text renderer below as colorEffect.
                    val dimens = (nodeComposer.consume(typography) as Typography).titleStyle
                    val textSize = Dimens.sp(24)
                    val weight = FontWeights.bold
                    // Reads the app colors inside a short replace group. The same group key is
                    // opened again below to read the placeholder color.
                    nodeComposer.startReplaceGroup(-1647318738)
                    val colorsLocal = ThemeLocals.localAppColors
                    val colors = nodeComposer.consume(colorsLocal) as AppColors
                    nodeComposer.end(false)
                    val textColor = colors.onBackground()
                    // Adds the details_title test tag before the placeholder is layered on, so the
                    // tagged modifier is the one that receives the placeholder.
                    val detailsModifier = TestTags.tagged(
                        Modifier.padding(horizontal = Spacing.horizontal),
                        "details_title"
                    )
                    nodeComposer.startReplaceGroup(-1647318738)
                    val placeholderColors = nodeComposer.consume(colorsLocal) as AppColors
                    nodeComposer.end(false)
                    val baseColor = placeholderColors.muted()
                    val tone = Palette.tone
                    // While showPlaceholder is true, the title is covered by a placeholder in the
                    // muted color at half alpha. The alpha is applied with
                    // ColorUtils.withAlpha(0.5F, muted).
                    val placeholderModifier = detailsModifier.placeholder(
                        visible = showPlaceholder,
                        color = ColorUtils.withAlpha(0.5F, baseColor)
                    )

                    // Renders the title string from state at 24sp bold in the onBackground color,
                    // through the tagged placeholder modifier.
                    DropdownItemText.render(
                        text = state as String,
                        modifier = placeholderModifier,
                        color = textColor,
                        fontSize = textSize,
                        fontStyle = null,
                        fontWeight = weight,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        inlineContent = null,
                        colorEffect = dimens,
                        composer = composer,
                        changed = 199680,
                        changed1 = 0,
                        defStyleAttr = 65488
                    )
                    // Closes the column node opened by startReusableNode. This is reached only
                    // when the title was non-empty.
                    nodeComposer.end(true)
                }
                Unit
            }
            // Create password form
            1 -> {
                // Applies the same skip rule as the details header: nothing is emitted when the
                // masked flags equal 2 and the composer is skipping.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipComposer = composer as Composer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Places the create-password form 100dp below the top and spaces its children 16dp
                // apart through the column arrangement. Node setup then follows the same
                // insert-or-reuse steps as the header.
                val modifier = Modifier.padding(top = 100.dp)
                val columnPolicy = BoxLayoutHelper.columnMeasurePolicy(ArrangementSpec.spaced(16.dp), AlignmentSpec.start, composer, 6)
                val nodeComposer = composer as Composer
                val keyHash = nodeComposer.compoundKeyHash
                val localMap = nodeComposer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeFactory
                nodeComposer.startReusableNode()
                if (nodeComposer.inserting) {
                    nodeComposer.createNode(factory)
                } else {
                    nodeComposer.useNode()
                }
                ComposerOps.update(composer, columnPolicy, NodeSetters.measurePolicySetter)
                ComposerOps.update(composer, localMap, NodeSetters.localMapSetter)
                val keyHashSetter = NodeSetters.keyHashSetter
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    CompositeKeyHelper.updateKeyHash(keyHash, nodeComposer, keyHash, keyHashSetter)
                }
                ComposerOps.update(composer, materialized, NodeSetters.modifierSetter)

                // Loads the title and subtitle from string resources. The title is 20sp bold and
                // the subtitle 16sp regular, both in onBackground, and they get different
                // TextAlignment values.
                val title = ResourceStrings.string(2131951892, composer, 0)
                val titleSize = Dimens.sp(20)
                val titleWeight = FontWeights.bold
                // Reads colors afresh for each text through the same short replace group, keeping
                // every read inside its own group.
                nodeComposer.startReplaceGroup(-1647318738)
                val colorsLocal = ThemeLocals.localAppColors
                val titleColors = nodeComposer.consume(colorsLocal) as AppColors
                nodeComposer.end(false)
                DropdownItemText.render(
                    text = title,
                    modifier = null,
                    color = titleColors.onBackground(),
                    fontSize = titleSize,
                    fontStyle = null,
                    fontWeight = titleWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlignment(3),
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    inlineContent = null,
                    colorEffect = null,
                    composer = composer,
                    changed = 199680,
                    changed1 = 0,
                    defStyleAttr = 130514
                )

                val subtitle = ResourceStrings.string(2131951893, composer, 0)
                val subSize = Dimens.sp(16)
                val subWeight = FontWeights.regular
                nodeComposer.startReplaceGroup(-1647318738)
                val subColors = nodeComposer.consume(colorsLocal) as AppColors
                nodeComposer.end(false)
                DropdownItemText.render(
                    text = subtitle,
                    modifier = null,
                    color = subColors.onBackground(),
                    fontSize = subSize,
                    fontStyle = null,
                    fontWeight = subWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlignment(5),
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    inlineContent = null,
                    colorEffect = null,
                    composer = composer,
                    changed = 199680,
                    changed1 = 0,
                    defStyleAttr = 130514
                )

                // state must be a CreatePasswordState here. Its password is the field's value and
                // payload is the callback the field calls with new input.
                val uiState = state as CreatePasswordState
                val password = uiState.password
                val defaultState = CreatePasswordState.DEFAULT
                // Passes the whole state as well as the password, together with the
                // create_password test tags, so the field can be told apart from the other two
                // password fields in tests.
                ValueCallback2Holder.passwordField(
                    value = password,
                    onValueChange = payload as Callback1,
                    state = uiState,
                    showPlaceholder = showPlaceholder,
                    label = null,
                    allowSmartWrap = false,
                    testTag = "create_password_input_tf",
                    visibilityToggleTestTag = "create_password_toggle_ic",
                    composer = composer,
                    changed = 14156288
                )

                // Opens and closes the outer error group whether or not an error exists, so the
                // composer sees the same group at this position in both cases.
                nodeComposer.startReplaceGroup(-186654453)
                val error = uiState.error
                // Shows an error message only when an error is present and showError is true. An
                // error with showError false still opens the inner group but renders nothing
                // inside it.
                if (error != null) {
                    nodeComposer.startReplaceGroup(-186653022)
                    if (uiState.showError) {
                        // getErrorMessage yields a pair whose first item is read as a resource id
                        // number and whose second is the format arguments. A fresh copy of the
                        // argument array goes to the formatter.
                        val errorMsg = error.getErrorMessage()
                        val messageId = (errorMsg.first as Number).toInt()
                        val messageArgs = errorMsg.second as Array<Any?>
                        val errorText = ResourceStrings.formatted(messageId, messageArgs.copyOf(), composer)
                        // Marks the error label with error semantics and insets it 8dp from the
                        // start and 4dp below the field. It is drawn at 10sp in the theme's error
                        // color.
                        val errorMod = ErrorSemantics.errorLabel(Modifier.padding(start = 8.dp, top = 4.dp))
                        val errorDimen = Dimens.sp(10)
                        nodeComposer.startReplaceGroup(-1647318738)
                        val errorColors = nodeComposer.consume(colorsLocal) as AppColors
                        nodeComposer.end(false)
                        DropdownItemText.render(
                            text = errorText,
                            modifier = errorMod,
                            color = errorColors.error(),
                            fontSize = errorDimen,
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0L,
                            textDecoration = null,
                            textAlign = TextAlignment(5),
                            lineHeight = 0L,
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            inlineContent = null,
                            colorEffect = null,
                            composer = composer,
                            changed = 3120,
                            changed1 = 0,
                            defStyleAttr = 130544
                        )
                    }
                    nodeComposer.end(false)
                }
                nodeComposer.end(false)
                // end(true) closes the column node, and the end(false) just before it closes the
                // outer error group. The two must stay in this order to match how they were
                // opened.
                nodeComposer.end(true)
                Unit
            }
            // Password entry form
            2 -> {
                // Applies the same skip rule for the password-entry form before anything is
                // emitted.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipComposer = composer as Composer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Unlike the create and reset forms, this column has no outer modifier and packs
                // its children at the top. Vertical spacing comes only from the title's 16dp
                // bottom padding and the error label's padding.
                val columnPolicy = BoxLayoutHelper.columnMeasurePolicy(ArrangementSpec.top, AlignmentSpec.start, composer, 0)
                val nodeComposer = composer as Composer
                val keyHash = nodeComposer.compoundKeyHash
                val localMap = nodeComposer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, Modifier)
                val factory = NodeSetters.nodeFactory
                nodeComposer.startReusableNode()
                if (nodeComposer.inserting) {
                    nodeComposer.createNode(factory)
                } else {
                    nodeComposer.useNode()
                }
                ComposerOps.update(composer, columnPolicy, NodeSetters.measurePolicySetter)
                ComposerOps.update(composer, localMap, NodeSetters.localMapSetter)
                val keyHashSetter = NodeSetters.keyHashSetter
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    CompositeKeyHelper.updateKeyHash(keyHash, nodeComposer, keyHash, keyHashSetter)
                }
                ComposerOps.update(composer, materialized, NodeSetters.modifierSetter)

                val modifier = Modifier.padding(bottom = 16.dp)
                // Draws the title at 18sp bold in onBackground, with 16dp padding below it.
                val title = ResourceStrings.string(2131951938, composer, 0)
                val titleSize = Dimens.sp(18)
                val titleWeight = FontWeights.bold
                nodeComposer.startReplaceGroup(-1647318738)
                val titleColors = nodeComposer.consume(ThemeLocals.localAppColors) as AppColors
                nodeComposer.end(false)
                DropdownItemText.render(
                    text = title,
                    modifier = modifier,
                    color = titleColors.onBackground(),
                    fontSize = titleSize,
                    fontStyle = null,
                    fontWeight = titleWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlignment(3),
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    inlineContent = null,
                    colorEffect = null,
                    composer = composer,
                    changed = 199728,
                    changed1 = 0,
                    defStyleAttr = 130512
                )

                // state must be a PasswordState here. The field gets password_input_tf and
                // password_toggle_ic as its test tags, and payload must again be the value-change
                // callback.
                val uiState = state as PasswordState
                val password = uiState.password
                val defaultState = PasswordState.DEFAULT
                ValueCallback2Holder.passwordField(
                    value = password,
                    onValueChange = payload as Callback1,
                    state = uiState,
                    showPlaceholder = showPlaceholder,
                    label = null,
                    allowSmartWrap = false,
                    testTag = "password_input_tf",
                    visibilityToggleTestTag = "password_toggle_ic",
                    composer = composer,
                    changed = 14156288
                )

                // Keeps the outer error group always present, as in the other forms, so the slot
                // layout is stable whether or not an error exists.
                nodeComposer.startReplaceGroup(737418069)
                val error = uiState.error
                if (error != null) {
                    // In this form getErrorMessage runs whenever an error exists, before showError
                    // is checked. The message id and arguments are therefore computed even when
                    // the message stays hidden.
                    val errorMsg = error.getErrorMessage()
                    val messageId = (errorMsg.first as Number).toInt()
                    val messageArgs = errorMsg.second as Array<Any?>
                    nodeComposer.startReplaceGroup(737421523)
                    if (uiState.showError) {
                        // Marks the error label with error semantics and gives it 4dp of bottom
                        // padding and no start inset.
                        val errorMod = ErrorSemantics.errorLabel(Modifier.padding(bottom = 4.dp))
                        val errorText = ResourceStrings.formatted(messageId, messageArgs.copyOf(), composer)
                        // Packs the error color and a 14sp size into a TextAppearance passed as
                        // colorEffect. color and fontSize are given as 0L in the call itself.
                        val errorStyle = TextAppearance(Palette.errorColor, Dimens.sp(14))
                        DropdownItemText.render(
                            text = errorText,
                            modifier = errorMod,
                            color = 0L,
                            fontSize = 0L,
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0L,
                            textDecoration = null,
                            textAlign = TextAlignment(3),
                            lineHeight = 0L,
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            inlineContent = null,
                            colorEffect = errorStyle,
                            composer = composer,
                            changed = 48,
                            changed1 = 0,
                            defStyleAttr = 65020
                        )
                    }
                    nodeComposer.end(false)
                }
                nodeComposer.end(false)
                // Closes the outer error group first and then the column node, mirroring the order
                // in which they were opened.
                nodeComposer.end(true)
                Unit
            }
            // Reset password form
            else -> {
                // Any branch value other than 0, 1 or 2 draws the reset-password form, after the
                // same skip check.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipComposer = composer as Composer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Uses the create form's layout: 100dp top padding and 16dp spacing between
                // children. Node setup follows the same insert-or-reuse steps.
                val modifier = Modifier.padding(top = 100.dp)
                val columnPolicy = BoxLayoutHelper.columnMeasurePolicy(ArrangementSpec.spaced(16.dp), AlignmentSpec.start, composer, 6)
                val nodeComposer = composer as Composer
                val keyHash = nodeComposer.compoundKeyHash
                val localMap = nodeComposer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeFactory
                nodeComposer.startReusableNode()
                if (nodeComposer.inserting) {
                    nodeComposer.createNode(factory)
                } else {
                    nodeComposer.useNode()
                }
                ComposerOps.update(composer, columnPolicy, NodeSetters.measurePolicySetter)
                ComposerOps.update(composer, localMap, NodeSetters.localMapSetter)
                val keyHashSetter = NodeSetters.keyHashSetter
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                    CompositeKeyHelper.updateKeyHash(keyHash, nodeComposer, keyHash, keyHashSetter)
                }
                ComposerOps.update(composer, materialized, NodeSetters.modifierSetter)

                // Draws the title at 18sp bold and the subtitle, from a different string resource,
                // at 16sp regular. Both use onBackground and the same alignments as the create
                // form.
                val title = ResourceStrings.string(2131951617, composer, 0)
                val titleSize = Dimens.sp(18)
                val titleWeight = FontWeights.bold
                nodeComposer.startReplaceGroup(-1647318738)
                val colorsLocal = ThemeLocals.localAppColors
                val titleColors = nodeComposer.consume(colorsLocal) as AppColors
                nodeComposer.end(false)
                DropdownItemText.render(
                    text = title,
                    modifier = null,
                    color = titleColors.onBackground(),
                    fontSize = titleSize,
                    fontStyle = null,
                    fontWeight = titleWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlignment(3),
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    inlineContent = null,
                    colorEffect = null,
                    composer = composer,
                    changed = 199680,
                    changed1 = 0,
                    defStyleAttr = 130514
                )

                val subtitle = ResourceStrings.string(2131951891, composer, 0)
                val subSize = Dimens.sp(16)
                val subWeight = FontWeights.regular
                nodeComposer.startReplaceGroup(-1647318738)
                val subColors = nodeComposer.consume(colorsLocal) as AppColors
                nodeComposer.end(false)
                DropdownItemText.render(
                    text = subtitle,
                    modifier = null,
                    color = subColors.onBackground(),
                    fontSize = subSize,
                    fontStyle = null,
                    fontWeight = subWeight,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = TextAlignment(5),
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    inlineContent = null,
                    colorEffect = null,
                    composer = composer,
                    changed = 199680,
                    changed1 = 0,
                    defStyleAttr = 130514
                )

                // state must be a ResetPasswordState here. Its password feeds the field, which is
                // tagged reset_password_tf with reset_password_toggle_ic for the visibility
                // toggle.
                val uiState = state as ResetPasswordState
                val password = uiState.password
                val defaultState = ResetPasswordState.DEFAULT
                ValueCallback2Holder.passwordField(
                    value = password,
                    onValueChange = payload as Callback1,
                    state = uiState,
                    showPlaceholder = showPlaceholder,
                    label = null,
                    allowSmartWrap = false,
                    testTag = "reset_password_tf",
                    visibilityToggleTestTag = "reset_password_toggle_ic",
                    composer = composer,
                    changed = 14156288
                )

                nodeComposer.startReplaceGroup(-1304815870)
                val error = uiState.error
                // Nests groups as in the create form: the inner group opens only when an error
                // exists, and the message renders only if showError is also true.
                if (error != null) {
                    nodeComposer.startReplaceGroup(-1304814439)
                    if (uiState.showError) {
                        // Formats the message from the pair's resource id and a copy of its
                        // argument array, as the create form does.
                        val errorMsg = error.getErrorMessage()
                        val messageId = (errorMsg.first as Number).toInt()
                        val messageArgs = errorMsg.second as Array<Any?>
                        val errorText = ResourceStrings.formatted(messageId, messageArgs.copyOf(), composer)
                        val errorMod = ErrorSemantics.errorLabel(Modifier.padding(start = 8.dp, top = 4.dp))
                        // Draws reset errors at 12sp, where the create form uses 10sp, with the
                        // same 8dp start and 4dp top inset and the theme's error color.
                        val errorDimen = Dimens.sp(12)
                        nodeComposer.startReplaceGroup(-1647318738)
                        val errorColors = nodeComposer.consume(colorsLocal) as AppColors
                        nodeComposer.end(false)
                        DropdownItemText.render(
                            text = errorText,
                            modifier = errorMod,
                            color = errorColors.error(),
                            fontSize = errorDimen,
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = 0L,
                            textDecoration = null,
                            textAlign = TextAlignment(5),
                            lineHeight = 0L,
                            overflow = 0,
                            softWrap = false,
                            maxLines = 0,
                            minLines = 0,
                            inlineContent = null,
                            colorEffect = null,
                            composer = composer,
                            changed = 3120,
                            changed1 = 0,
                            defStyleAttr = 130544
                        )
                    }
                    nodeComposer.end(false)
                }
                nodeComposer.end(false)
                // Closes the column node last, after the inner and outer error groups have been
                // ended, so every group opened in this branch is closed.
                nodeComposer.end(true)
                Unit
            }
        }
    }
}
