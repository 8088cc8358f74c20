/*
 * Packs several unrelated two-argument bodies into one Function2, and the kind field picks which
 * body invoke runs. The four arg fields carry whatever that body captured, and each is cast back
 * to its expected type where it is used. Kinds 0, 2, 5, 6 and 7 and the fallback branch take a
 * Composer and an Int mask and emit UI. Kind 1 takes a zip extra-field header id and data size,
 * and kinds 3 and 4 take a String and a Boolean. The UI branches share two patterns: one fixed
 * order of calls for each layout node, and a slot cache that is rebuilt only when its slot holds
 * the empty marker or a key changed. Every branch returns the same unit value.
 */
package app.ui.compose2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import B.A0_2
import B.A_2
import B.D_2
import B.F_2Instance
import B.v_2
import Lf.U_2
import N9.s_2
import O.R3_2
import O.W_2
import O.X0_2
import O.d3_2
import P0.I_2
import T.C_2
import V.V_2
import Xd.u_2
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app1001.common.domain.model.Channel
import app1001.common.domain.model.cms.LocaleData
import com.google.accompanist.pager.PagerState
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import o0.S_2
import sc.E_2
import tc.J_2
import tc.r_2
import timber.log.Timber
import v.l0_2
import v.o0_2
import v.r0_2
import V.*
import o0.*
import v.*
import H0.*
import Vf.*
import U0.b
import U0.d
import app1001.common.domain.model.cms.`$stable`

/**
 * Two-argument lambda shared by several call sites: [kind] selects the body that runs,
 * [arg1]..[arg4] hold the values that body captured.
 */
class SwitchComposeLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Arguments land in arg1..arg4 in order with kind 7, so the kind 7 branch reads onBack from
     * arg1, uiState from arg2, viewModel from arg3 and selectedCode from arg4.
     */
    constructor(onBack: Gc.a_2?, uiState: a5.e_2?, viewModel: m9.g_2?, selectedCode: V_2?) :
        this(onBack, uiState, viewModel, selectedCode, 7)

    /**
     * Fixes kind to 2, which casts arg1 to the title String, arg2 to the back callback, arg3 to
     * the body text and arg4 to the language code compared with "ar".
     */
    constructor(title: String?, onBack: Gc.a_2?, text: String?, languageCode: String?) :
        this(title, onBack, text, languageCode, 2)

    /**
     * A kind with no matching branch falls to the else branch, which casts arg1 to a List and p1
     * to a Composer. Giving a kind the wrong argument types fails with a ClassCastException at the
     * first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Slot values read with J() are compared by identity (===) against this marker to decide
        // whether a cached block must be created and stored with d0.
        val empty = V.l.a
        val modifierCompanion = h0.o_2.a
        val unit = E_2.a
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                // Only the bits of mask 0xb are tested. p2 = 2 gives 2 and p2 = 6 gives 6 and 11 =
                // 2, so both reach A(); p2 = 3 gives 3, so the body always runs. When A() is true,
                // N() is called and the branch returns at once without emitting anything.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as V.p
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // The key objects from arg3 and arg4 are each combined with the same entry from
                // arg1. The first pair goes into the call keyed by entry, and the second becomes
                // the content block passed on with arg2 and the constant 456.
                val effectKey = this.arg3 as k_2
                val entry = this.arg1 as L3.l
                V.d_2.c(entry, L3.p(8, effectKey, entry), composer)
                val contentKey = this.arg4 as j_2
                val content = d0.b_2.b(-497631156, composer, A_2(11, contentKey, entry))
                Wd.m_2.c(entry, this.arg2 as e0.f_2, content, composer, 456)
                return unit
            }
            1 -> {
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // The required size starts at 1 for the flags byte and grows by 4 for each
                    // timestamp the flags announce.
                    var requiredSize = 1L
                    // This check runs before the flags byte is read from source, so a zero-length
                    // field throws instead of reading past its data.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = this.arg1 as Vf.E_2
                    // Only the low three bits are used: bit 0 marks the modified time, bit 1 the
                    // access time and bit 2 the created time. Any higher bits are ignored.
                    val flags = source.o()
                    val hasModifiedTime = if ((flags.toInt() and 1) == 1) 1 else 0
                    val hasAccessTime = if ((flags.toInt() and 2) == 2) 1 else 0
                    val hasCreatedTime = if ((flags.toInt() and 4) == 4) 1 else 0
                    if (hasModifiedTime != 0) {
                        requiredSize = 5L
                    }
                    if (hasAccessTime != 0) {
                        requiredSize += 4L
                    }
                    // The created time's 4 bytes are added only inside this comparison. Flags 3
                    // need at least 9 bytes, flags 7 need 13, and flags 2 alone need 5.
                    if (dataSize < (if (hasCreatedTime != 0) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Times are read in the field order modified, access, created, and each is
                    // multiplied by 1000 to turn the format's seconds into milliseconds. A Ref
                    // whose bit is clear is not written, so it keeps whatever value the caller put
                    // there.
                    if (hasModifiedTime != 0) {
                        (this.arg2 as Ref.ObjectRef<Long?>).element = source.w() * 1000L
                    }
                    if (hasAccessTime != 0) {
                        (this.arg3 as Ref.ObjectRef<Long?>).element = source.w() * 1000L
                    }
                    if (hasCreatedTime != 0) {
                        (this.arg4 as Ref.ObjectRef<Long?>).element = source.w() * 1000L
                    }
                }
                // For any header id other than 21589, nothing is read from source and the Refs are
                // left as they were.
                return unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as V.p
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // Builds an outer node sized with fillMaxSize that holds a title bar, then a
                // second, scrolled node with the body text inside it.
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val verticalArrangement = B.o_2.c
                val horizontalAlignment = h0.b_2.m
                val columnPolicy = D_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as V.p
                val compositeKey = composerImpl.P_2
                val localMap = composerImpl.m()
                val materialized = h0.a_2.d(composer, fillMaxSize)
                val nodeFactory = G0.h_2.b
                // Each node follows the same order: X(), then either l(nodeFactory) when O is true
                // or g0() otherwise, then the measure policy, local map, composite key and
                // modifier setters.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = G0.h_2.e
                V.d_2.W(composer, localMap, setLocalMap)
                val setCompositeKey = G0.h_2.i
                // The composite key setter runs only when O is true or the value read by J()
                // differs from the key captured before the node started.
                if (composerImpl.O || composerImpl.J() != compositeKey) {
                    i1.e_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, materialized, setModifier)
                val onBack = this.arg2 as Gc.a_2
                // The title comes straight from arg1. The back callback from arg2 is wrapped in a
                // content block keyed by -2094946165.
                U_2.c(
                    null, 0L, 0L, d0.b_2.c(-2094946165, composer, Le.c_2(onBack, 1)),
                    this.arg1 as String, null, null, 0.0f, 0L, composer,
                    3072, 487
                )
                // The inner node shares the outer node's arrangement and alignment but uses a
                // scrolling modifier built on fillMaxSize.
                val scrollModifier = t2.l.i(fillMaxSize, t2.l.h(composer))
                val columnPolicy2 = D_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val compositeKey2 = composerImpl.P_2
                val localMap2 = composerImpl.m()
                val materialized2 = h0.a_2.d(composer, scrollModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                V.d_2.W(composer, columnPolicy2, setMeasurePolicy)
                V.d_2.W(composer, localMap2, setLocalMap)
                if (composerImpl.O || composerImpl.J() != compositeKey2) {
                    i1.e_2.t(compositeKey2, composerImpl, compositeKey2, setCompositeKey)
                }
                V.d_2.W(composer, materialized2, setModifier)
                // "&rlm;" is the HTML entity for the right-to-left mark. Both string arguments
                // insert it as literal text before each "(" and ")".
                val text = u_2.l0(
                    u_2.l0(this.arg3 as String, "(", "&rlm;(", false), ")", "&rlm;)", false
                )
                // Because "(" is replaced before ")", and neither replacement adds the other
                // character, the order of the two calls does not matter. "Fees (x)" becomes "Fees
                // &rlm;(x&rlm;)".
                val padding = 16f
                val textModifier = androidx.compose.foundation.layout.a_2.l(
                    modifierCompanion, padding, 64f, 19f, padding
                )
                // The comparison is exact and case-sensitive, so "ar" selects 1, while "AR",
                // "ar-EG" and every other code select 4.
                val textAlign = if ((this.arg4 as String) == "ar") 1 else 4
                val themeComposer = composer as V.p
                themeComposer.T(-1647318738)
                // The theme colors are read inside their own T(-1647318738)/r(false) pair, and
                // only f() is used, as the text color.
                val colors = themeComposer.k(Pf.c_2.a) as Pf.e_2
                themeComposer.r(false)
                val textColor = colors.f()
                xa.i_2.K(
                    text, textModifier, 0L, false, 0, false, null,
                    I_2(textColor, 0L, null, 0L, null, textAlign, 0, 0L, null, 16744446), null, null, false, null, 0,
                    false, 0L, 0L, 0L, false, 0, null, null, null, null, composer, 0, 0, 0, 16776956
                )
                // These two r(true) calls pair with the two X() calls above, closing the inner
                // node first and then the outer one.
                composerImpl.r(true)
                composerImpl.r(true)
                return unit
            }
            3 -> {
                val value = p1 as String
                // The typed value is always forwarded first. Only a submit also runs the keyboard
                // and FocusManager steps, and the last callback runs either way.
                val submit = p2 as Boolean
                (this.arg1 as Gc.k_2).invoke(value)
                if (submit) {
                    // When arg2 is null, a() is skipped, but focus is still cleared on submit.
                    val keyboard = this.arg2 as SoftwareKeyboardController?
                    if (keyboard != null) {
                        (keyboard as SoftwareKeyboardController).a()
                    }
                    (this.arg3 as FocusManager).clearFocus()
                }
                (this.arg4 as s_2).invoke(N4.f_2.a)
                return unit
            }
            4 -> {
                // Runs the same steps as kind 3, except that the final callback from arg4 is
                // invoked with no argument.
                val value = p1 as String
                val submit = p2 as Boolean
                (this.arg1 as Gc.k_2).invoke(value)
                if (submit) {
                    val keyboard = this.arg2 as SoftwareKeyboardController?
                    if (keyboard != null) {
                        (keyboard as SoftwareKeyboardController).a()
                    }
                    (this.arg3 as FocusManager).clearFocus()
                }
                (this.arg4 as Gc.a_2).invoke()
                return unit
            }
            5 -> {
                // Fades the content for the state held in arg3 in or out as the transition in arg1
                // moves between states, and draws it inside a single node.
                val visibleAlpha = 1.0f
                val composer = p1 as Composer
                // This branch masks with 3 rather than 0xb: p2 = 2 and p2 = 6 both give 2 and
                // reach A(), while p2 = 1 gives 1 and always runs the body.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as V.p
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val animationSpec = this.arg2 as v.D_2
                val specFactory = A0_2(animationSpec, 20)
                val converter = r0_2.a
                val transition = this.arg1 as l0_2
                val currentState = transition.c()
                val composerImpl = composer as V.p
                composerImpl.T(-438678252)
                // Alpha is 1 only when the state matches arg3. Going from state A to state B, the
                // child for B animates from 0 to 1 and the child for A from 1 to 0; any other
                // child stays at 0.
                val initialAlpha = if (currentState == this.arg3) 1.0f else 0.0f
                composerImpl.r(false)
                val targetState = transition.d.value
                composerImpl.T(-438678252)
                val targetAlpha = if (targetState != this.arg3) 0.0f else visibleAlpha
                composerImpl.r(false)
                // The spec passed here comes from invoking the A0_2 factory, built from arg2, with
                // transition.f(), rather than from arg2 directly.
                val alpha = o0_2.b(
                    transition, initialAlpha, targetAlpha,
                    specFactory.invoke(transition.f(), composerImpl, 0) as v.D_2, converter, composerImpl, 0
                )
                // The alpha block is rebuilt only when f(alpha) reports a change or the slot still
                // holds the empty marker. Otherwise the stored block is reused.
                val changed = composerImpl.f(alpha)
                var alphaBlock = composerImpl.J()
                if (changed || alphaBlock === empty) {
                    alphaBlock = C_2(alpha, 3)
                    composerImpl.d0(alphaBlock)
                }
                val modifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, alphaBlock as Gc.k_2)
                val boxPolicy = v_2.e(h0.b_2.a, false)
                val compositeKey = composerImpl.P_2
                val localMap = composerImpl.m()
                val materialized = h0.a_2.d(composerImpl, modifier)
                val nodeFactory = G0.h_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                V.d_2.W(composerImpl, boxPolicy, G0.h_2.f)
                V.d_2.W(composerImpl, localMap, G0.h_2.e)
                val setCompositeKey = G0.h_2.i
                if (composerImpl.O || composerImpl.J() != compositeKey) {
                    i1.e_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                V.d_2.W(composerImpl, materialized, G0.h_2.c)
                (this.arg4 as d0.a_2).invoke(this.arg3, composerImpl, 0)
                composerImpl.r(true)
                return unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as V.p
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // Builds an outer node with fillMaxSize and then a padded, scrolled inner node
                // whose children are stacked 16 apart.
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = v_2.e(h0.b_2.a, false)
                val composerImpl = composer as V.p
                val compositeKey = composerImpl.P_2
                val localMap = composerImpl.m()
                val materialized = h0.a_2.d(composer, fillMaxSize)
                val nodeFactory = G0.h_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = G0.h_2.e
                V.d_2.W(composer, localMap, setLocalMap)
                val setCompositeKey = G0.h_2.i
                if (composerImpl.O || composerImpl.J() != compositeKey) {
                    i1.e_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, materialized, setModifier)
                val spacing = 16f
                val scrollModifier = t2.l.i(
                    androidx.compose.foundation.layout.a_2.i(fillMaxSize, spacing),
                    t2.l.h(composer)
                )
                val columnPolicy = D_2.a(B.o_2.g(spacing), h0.b_2.m, composer, 6)
                val compositeKey2 = composerImpl.P_2
                val localMap2 = composerImpl.m()
                val materialized2 = h0.a_2.d(composer, scrollModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                V.d_2.W(composer, localMap2, setLocalMap)
                if (composerImpl.O || composerImpl.J() != compositeKey2) {
                    i1.e_2.t(compositeKey2, composerImpl, compositeKey2, setCompositeKey)
                }
                V.d_2.W(composer, materialized2, setModifier)
                val numberLabel = s4.c_2.c(2131952435, composer, 0)
                u5.a_2.a
                val phone = this.arg1 as Y4.s_2
                var formattedNumber = phone.c
                // parse is called with a null region, so only numbers written with a leading + and
                // country code parse successfully; those are rewritten in the spaced international
                // style. A number without the + throws instead.
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                try {
                    val international = phoneNumberUtil.format(
                        phoneNumberUtil.parse(formattedNumber, null),
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )
                    formattedNumber = international
                } catch (e: NumberParseException) {
                    Timber.d(e)
                }
                J_2.b(numberLabel, formattedNumber, composer, 0)
                // This T/r(false) pair wraps the optional second row, so the pair runs whether or
                // not that row is emitted.
                composerImpl.T(99796618)
                val secondaryValue = phone.d
                // The second row, with its label, is emitted only when phone.d is non-empty; an
                // empty string skips it.
                if (secondaryValue.length > 0) {
                    J_2.b(s4.c_2.c(2131952434, composer, 0), secondaryValue, composer, 0)
                }
                composerImpl.r(false)
                val titleModifier = androidx.compose.foundation.layout.a_2.m(
                    modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13
                )
                val resendTitle = s4.c_2.c(2131952392, composer, 0)
                val titleSize = wc.h_2.D(16)
                val titleColor = Aa.m_2.E(composer).g()
                val titleWeight = FontWeight.d
                R3_2.b(
                    resendTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    I_2(titleColor, titleSize, titleWeight, 0L, null, 0, 0, 0L, null, 16777208), composer,
                    48, 0, 65532
                )
                val corner = I.d_2(spacing)
                I.g_2.a
                val buttonShape = RoundedCornerShape(corner, corner, corner, corner)
                val buttonSize = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 56f
                )
                val borderColor = Aa.m_2.E(composer).k()
                val borderCorner = I.d_2(spacing)
                val buttonModifier = t5.f_2.l(
                    sc.e_2.f(buttonSize, 1f, borderColor, RoundedCornerShape(borderCorner, borderCorner, borderCorner, borderCorner)),
                    "otp_reset_password_resend_code_button"
                )
                W_2.a
                val transparent = o0.u_2.i
                val contentColor = Aa.m_2.E(composer).k()
                val buttonColors = W_2.a(
                    transparent, Aa.m_2.E(composer).k(), transparent, contentColor, composer, 390, 0
                )
                composerImpl.T(99822788)
                // The resend callback is created only when the slot holds the empty marker. It
                // captures the dialog state from arg4, and then the stored instance is reused.
                var resendBlock = composerImpl.J()
                val dialogState = this.arg4 as V_2
                if (resendBlock === empty) {
                    resendBlock = C.o_2(dialogState, 28)
                    composerImpl.d0(resendBlock)
                }
                val onResend = resendBlock as Gc.a_2
                composerImpl.r(false)
                Wd.m_2.e(
                    12582960, 84, null, onResend, buttonColors, composer, buttonModifier,
                    buttonShape, vf.g_2.a, null, false
                )
                val hint = s4.c_2.c(2131952391, composer, 0)
                val hintSize = wc.h_2.D(14)
                val hintLineHeight = wc.h_2.D(20)
                val hintColor = Pf.a_2.p
                val hintWeight = FontWeight.b
                R3_2.b(
                    hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    I_2(hintColor, hintSize, hintWeight, 0L, null, 0, 0, hintLineHeight, null, 16646136), composer,
                    0, 0, 65534
                )
                // The dialog's visibility is read from the same state object that the resend
                // callback captured.
                val showDialog = dialogState.value as Boolean
                composerImpl.T(99909169)
                var dismissBlock = composerImpl.J()
                if (dismissBlock === empty) {
                    dismissBlock = C.o_2(dialogState, 29)
                    composerImpl.d0(dismissBlock)
                }
                val onDismiss = dismissBlock as Gc.a_2
                composerImpl.r(false)
                composerImpl.T(99911578)
                val onConfirmAction = this.arg2 as Gc.a_2
                // The confirm callback is rebuilt whenever f reports that the arg2 action changed
                // or the slot is empty, and it captures both that action and the dialog state.
                val confirmChanged = composerImpl.f(onConfirmAction)
                var confirmBlock = composerImpl.J()
                if (confirmChanged || confirmBlock === empty) {
                    confirmBlock = se.A_2(5, onConfirmAction, dialogState)
                    composerImpl.d0(confirmBlock)
                }
                val onConfirm = confirmBlock as Gc.a_2
                composerImpl.r(false)
                k6.a_2.d(showDialog, onDismiss, onConfirm, composer, 48)
                composerImpl.T(99917721)
                val errorState = this.arg3 as V_2
                // The error dialog is emitted only while arg3 holds true, and its dismiss block is
                // rebuilt when f reports that the state object changed.
                if (errorState.value as Boolean) {
                    val dialogStyle = vf.d_2.h
                    composerImpl.T(99926415)
                    val errorChanged = composerImpl.f(errorState)
                    var errorDismissBlock = composerImpl.J()
                    if (errorChanged || errorDismissBlock === empty) {
                        errorDismissBlock = vf.e_2(errorState, 0)
                        composerImpl.d0(errorDismissBlock)
                    }
                    val onErrorDismiss = errorDismissBlock as Gc.a_2
                    composerImpl.r(false)
                    xa.i_2.H(2131951948, null, 0, true, dialogStyle, onErrorDismiss, composer, 27648, 6)
                }
                Rb.c_2.p(composerImpl, false, true, true)
                return unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as V.p
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // Builds a title bar with the back action from arg1, then a scrolled column that
                // lists each locale, a divider, a note and a save button.
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val modifier = B.f_2.j(fillMaxSize)
                val verticalArrangement = B.o_2.c
                val horizontalAlignment = h0.b_2.m
                val columnPolicy = D_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val composerImpl = composer as V.p
                val compositeKey = composerImpl.P_2
                val localMap = composerImpl.m()
                val materialized = h0.a_2.d(composer, modifier)
                val nodeFactory = G0.h_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = G0.h_2.e
                V.d_2.W(composer, localMap, setLocalMap)
                val setCompositeKey = G0.h_2.i
                if (composerImpl.O || composerImpl.J() != compositeKey) {
                    i1.e_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, materialized, setModifier)
                val onBack = this.arg1 as Gc.a_2
                U_2.c(
                    null, 0L, 0L, d0.b_2.c(1418910696, composer, Le.c_2(onBack, 2)),
                    s4.c_2.c(2131952478, composer, 0), null, null, 0.0f, 0L, composer,
                    3072, 487
                )
                val scrollModifier = t2.l.i(fillMaxSize, t2.l.h(composer))
                composerImpl.T(881321676)
                // The extra horizontal inset depends on the width bucket: below 905 and at 1440 or
                // more it is 0, while 905..1439 gets width*32/100 in integer math. 1000 gives 320,
                // 1001 gives 32032/100 = 320, and 1300 gives 416.
                val screenWidthDp = (composerImpl.k(LocalConfiguration) as Configuration).screenWidthDp
                // Extra horizontal inset on wide screens
                val horizontalInset: Float
                if (screenWidthDp >= 0 && screenWidthDp < 600) {
                    composerImpl.T(-636896707)
                    composerImpl.r(false)
                    horizontalInset = 0f
                } else if (600 <= screenWidthDp && screenWidthDp < 905) {
                    composerImpl.T(-636895811)
                    composerImpl.r(false)
                    horizontalInset = 0f
                } else if (905 <= screenWidthDp && screenWidthDp < 1240) {
                    composerImpl.T(-636893027)
                    horizontalInset =
                        ((composerImpl.k(LocalConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                    composerImpl.r(false)
                } else if (1240 <= screenWidthDp && screenWidthDp < 1440) {
                    composerImpl.T(-636890211)
                    horizontalInset =
                        ((composerImpl.k(LocalConfiguration) as Configuration).screenWidthDp * 32 / 100).toFloat()
                    composerImpl.r(false)
                } else {
                    composerImpl.T(-636889539)
                    composerImpl.r(false)
                    horizontalInset = 0f
                }
                composerImpl.r(false)
                val padding = 16f
                // The first padding value is the bucket inset plus 16 and the second is 16, so a
                // 1000-wide screen gets 336 and 16.
                val contentModifier = androidx.compose.foundation.layout.a_2.j(
                    scrollModifier, horizontalInset + padding, padding
                )
                val columnPolicy2 = D_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val compositeKey2 = composerImpl.P_2
                val localMap2 = composerImpl.m()
                val materialized2 = h0.a_2.d(composer, contentModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                V.d_2.W(composer, columnPolicy2, setMeasurePolicy)
                V.d_2.W(composer, localMap2, setLocalMap)
                if (composerImpl.O || composerImpl.J() != compositeKey2) {
                    i1.e_2.t(compositeKey2, composerImpl, compositeKey2, setCompositeKey)
                }
                V.d_2.W(composer, materialized2, setModifier)
                composerImpl.T(1818231109)
                val uiState = this.arg2 as a5.e_2
                // Each LocaleData in uiState.g gets one row, marked selected when its code equals
                // the String currently held in selectedCode.
                val iterator = uiState.g.iterator()
                val selectedCode = this.arg4 as V_2
                while (iterator.hasNext()) {
                    val data = iterator.next() as LocaleData
                    val isSelected = (selectedCode.value as String) == data.code
                    composerImpl.T(-1001802042)
                    // The row callback for each item is cached in its own slot and rebuilt when f
                    // reports that selectedCode changed.
                    val changed = composerImpl.f(selectedCode)
                    var selectBlock = composerImpl.J()
                    if (changed || selectBlock === empty) {
                        selectBlock = Gf.l(selectedCode, 16)
                        composerImpl.d0(selectBlock)
                    }
                    val onSelect = selectBlock as Gc.k_2
                    composerImpl.r(false)
                    td.f_2.c(data, isSelected, onSelect, composer, LocaleData.`$stable`)
                }
                composerImpl.r(false)
                wc.h_2.d(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                            0.0f, 10f, 1
                        ), 1f
                    ), 0L, 0.0f, 0.0f, composer, 6, 14
                )
                R3_2.b(
                    s4.c_2.c(2131952106, composer, 0), null, Pf.a_2.p, wc.h_2.D(14), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                B.f_2.b(composer, F_2Instance.a(modifierCompanion, 1.0f))
                val saveLabel = s4.c_2.c(2131952465, composer, 0)
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                // Save is enabled only when the chosen code differs from uiState.f.code. With "en"
                // current and "en" chosen it is disabled; choosing "ar" enables it.
                val enabled = (selectedCode.value as String) != uiState.f.code
                val fontSize = wc.h_2.D(16)
                composerImpl.T(1818273341)
                val viewModel = this.arg3 as m9.g_2
                // Kotlin's or evaluates both operands, so both f calls run every time. With || the
                // second call would be skipped whenever the first returned true.
                val changed = composerImpl.f(viewModel) or composerImpl.f(selectedCode)
                var saveBlock = composerImpl.J()
                if (changed || saveBlock === empty) {
                    saveBlock = se.A_2(7, viewModel, selectedCode)
                    composerImpl.d0(saveBlock)
                }
                val onSave = saveBlock as Gc.a_2
                composerImpl.r(false)
                xa.m_2.b(
                    saveLabel, fullWidth, enabled, false, false, null, null, null, null, fontSize,
                    "language_selection_screen_save_and_restart", onSave, composer, 805334064, 6, 480
                )
                composerImpl.r(true)
                composerImpl.r(true)
                return unit
            }
            else -> {
                val composer = p1 as Composer
                if ((0xb and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as V.p
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // Runs for any kind outside 0..7. It emits one tab per Channel in arg1, using its
                // position in the list as the page index.
                val iterator = (this.arg1 as List<*>).iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val nextIndex = index + 1
                    // The index starts at 0 and only ever grows by 1, so this call runs only if
                    // the count wraps past the Int range.
                    if (index < 0) {
                        r_2.q()
                    }
                    val channel = item as Channel
                    val fullHeight = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                    Pf.d_2.a
                    val composerImpl = composer as V.p
                    composerImpl.T(2127061230)
                    // Tabs are 180 wide only for widths 905..1439. Widths of 1000 or 1300 give
                    // 180, while 600, 1440 or a negative width give 80.
                    val screenWidthDp = (composerImpl.k(LocalConfiguration) as Configuration).screenWidthDp
                    // Wider tabs only for widths 905..1439
                    val tabWidth = if (screenWidthDp >= 0 && screenWidthDp < 600 ||
                        600 <= screenWidthDp && screenWidthDp < 905 ||
                        (905 > screenWidthDp || screenWidthDp >= 1240) && (1240 > screenWidthDp || screenWidthDp >= 1440)
                    ) 80f else 180f
                    composerImpl.r(false)
                    val sizedModifier = androidx.compose.foundation.layout.c_2.p(fullHeight, tabWidth)
                    val pagerState = this.arg2 as PagerState
                    val currentPage = pagerState.currentPage
                    val shape = S_2.a
                    val background: Modifier
                    // The current page's tab gets the c() theme color as its background and every
                    // other tab gets e(), both drawn with shape S_2.a.
                    if (index == currentPage) {
                        composerImpl.T(1685882742)
                        composerImpl.T(-1647318738)
                        val colors = composerImpl.k(Pf.c_2.a) as Pf.e_2
                        composerImpl.r(false)
                        background = androidx.compose.foundation.a_2.b(modifierCompanion, colors.c(), shape)
                        composerImpl.r(false)
                    } else {
                        composerImpl.T(1686071346)
                        composerImpl.T(-1647318738)
                        val colors = composerImpl.k(Pf.c_2.a) as Pf.e_2
                        composerImpl.r(false)
                        background = androidx.compose.foundation.a_2.b(modifierCompanion, colors.e(), shape)
                        composerImpl.r(false)
                    }
                    val tabModifier = sizedModifier.then(background)
                    // The pager's current page is read again here; within one pass it gives the
                    // same answer as the background check.
                    val selected = index == pagerState.currentPage
                    val transparent = o0.u_2.i
                    val tabsState = this.arg4 as he.e_2
                    val onTabSelected = this.arg3 as Gc.a_2
                    // The tab gets transparent for both color slots. Its handler is built from the
                    // index, the pager state from arg2, the callback from arg3 and the state from
                    // arg4.
                    d3_2.a(
                        selected, X0_2(index, pagerState, onTabSelected, tabsState), tabModifier, false, null,
                        d0.b_2.c(1092514612, composer, xf.p(channel)), null, transparent, transparent, composer,
                        113442816, 88
                    )
                    index = nextIndex
                }
                return unit
            }
        }
    }
}
