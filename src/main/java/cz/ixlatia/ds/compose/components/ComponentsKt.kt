package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.g2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.p0
import androidx.compose.material3.v0_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i1_2
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.foundation.background

fun Surface(
    modifier: androidx.compose.ui.Modifier,
    
    content: (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit,
    
    composer: Composer,
    changed: Int,
    default: Int
) {
    
    // Each parameter owns a 3-bit slot in the flags: bits 1–3 (mask 0xe) for the first, bits 4–6
    // (0x70) for the second, and so on. A slot holds 4 when the check returns true, 2 when it
    // returns false, or whatever the caller already put there.
    val composerImpl = composer.o(-1785965151)
    val modifierDefault = default and 1
    var dirty: Int
    // A defaulted modifier gets 6 in its slot, so its incoming value never decides whether this
    // call is skipped.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.F(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.k(content)) 32 else 16)
    }
    // Skip when the arguments did not change.
    if ((dirty and 0x5b) == 18 && composerImpl.s()) {
        composerImpl.v()
    } else {
        var mod = modifier
        if (modifierDefault != 0) {
            mod = androidx.compose.ui.Modifier
        }
        val localsKey = e0_2.a_5
        val elevation = fe.d_2.x(2, composerImpl, 62)
        androidx.compose.material3.x_2.b(
            mod, null,
            fe.d_2.r((composerImpl.G(f0_2.a_5) as androidx.compose.material3.ColorScheme).surface, composerImpl, 0, 14),
            elevation,  content, composerImpl, dirty and 0xe or (dirty shl 9 and 0xe000), 2
        )
    }
    val scope = composerImpl.X()
    if (scope != null) {
        // Re-invoked by the runtime when this group recomposes.
        scope.d = { restartComposer: Composer, _: Int ->
            Surface(modifier,   content, restartComposer, cf.b_2.x(changed or 1), default)
        }
    }
}


fun LabeledCheckbox(
    text: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    composer: Composer,
    changed: Int
) {
    
    val composerImpl = composer.o(-1164723926)
    val textDirty: Int
    if ((changed and 0xe) == 0) {
        textDirty = (if (composerImpl.F(text)) 4 else 2) or changed
    } else {
        textDirty = changed
    }
    val checkedDirty = if ((changed and 0x70) == 0) textDirty or (if (composerImpl.c(isChecked)) 32 else 16) else textDirty
    val dirty = if ((changed and 0x380) == 0) checkedDirty or (if (composerImpl.k(onCheckedChange)) 256 else 128) else checkedDirty
    // 146 is 2 + 16 + 128: all three slots hold the "false" result and bit 0 is clear.
    if ((dirty and 0x2db) == 146 && composerImpl.s()) {
        composerImpl.v()
    } else {
        val localsKey = e0_2.a_5
        val verticalAlignment = androidx.compose.ui.a_2.a_3.i
        composerImpl.e(693286680)
        val emptyModifier = androidx.compose.ui.Modifier
        val measurePolicy = x1_2.a(e_2.a, verticalAlignment, composerImpl)
        composerImpl.e(-1323940314)
        val density = composerImpl.G(i1_2.e_4) as androidx.compose.ui.unit.Density
        val layoutDirection = composerImpl.G(i1_2.k_3) as androidx.compose.ui.unit.LayoutDirection
        val viewConfiguration = composerImpl.G(i1_2.p_3) as ViewConfiguration
        val nodeFactory = g_2.a_2.b_5
        val materializer = androidx.compose.ui.layout.t_2.a(emptyModifier)
        // Any other applier type ends here in a NullPointerException after androidx.compose.runtime.invalidApplier().
        if (!(composerImpl.a is androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        
        
        composerImpl.r()
        val setMeasurePolicy = g_2.a_2.e_4
        if (composerImpl.L) {
            composerImpl.q(nodeFactory)
        } else {
            composerImpl.x()
        }
        composerImpl.x = false
        // Measure policy, density and layout direction are set in this order, and view
        // configuration is set inside the materializer argument below.
        d3_2.b(composerImpl, measurePolicy, setMeasurePolicy)
        val setDensity = g_2.a_2.d_4
        d3_2.b(composerImpl, density, setDensity)
        val setLayoutDirection = g_2.a_2.f
        d3_2.b(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = g_2.a_2.g
        materializer.invoke(a4.g_2.g(
            composerImpl,
            viewConfiguration,
            setViewConfiguration,  composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        composerImpl.e(1157296644)
        val callbackChanged = composerImpl.F(onCheckedChange)
        var checkedCallback = composerImpl.e0()
        val empty = Composer.Empty

        // Remembered callback, recreated when onCheckedChange changes.
        if (callbackChanged || checkedCallback === empty) {
            checkedCallback = { checked: Boolean -> onCheckedChange(checked) }
            composerImpl.J0(checkedCallback)
        }
        composerImpl.U(false)
        val onCheckedCallback = (checkedCallback as (Boolean) -> Unit)
        androidx.compose.material3.a0_2.a(isChecked,
  onCheckedCallback, null, false, null, null, composerImpl,
            (dirty shr 3) and 0xe, 60)
        Spacers.horizontal(composerImpl, 0)
        composerImpl.e(-492369756)
        // The interaction source is created only when the slot is empty, so it survives later
        // changes to the arguments.
        var interaction = composerImpl.e0()
        if (interaction === empty) {
            interaction = androidx.compose.foundation.interaction.MutableInteractionSource()
            composerImpl.J0(interaction)
        }
        composerImpl.U(false)
        val interactionSource = interaction as androidx.compose.foundation.interaction.MutableInteractionSource
        val checkedKey = isChecked
        composerImpl.e(511388516)
        val onCheckedChangeChanged = composerImpl.F(onCheckedChange)
        // The toggle captures isChecked, so it is rebuilt when either key changes. A toggle kept
        // after isChecked flips would write back the old negation.
        val keysChanged = composerImpl.F(checkedKey) or onCheckedChangeChanged
        var toggle = composerImpl.e0()
        // Clicking the label toggles the checkbox.
        if (keysChanged || toggle === empty) {
            toggle = object : () -> Unit {
                override fun invoke() {onCheckedChange(!isChecked)}
            }
            composerImpl.J0(toggle)
        }
        composerImpl.U(false)
        val toggleCallback = toggle as () -> Unit
        DsText.bodyText(
             text,  androidx.compose.foundation.t_2.c(
                emptyModifier,
                interactionSource,  null, false, null,
                toggleCallback, 28),
            0L,  null, null, 0, false, 0, 0, composerImpl, dirty and 0xe, 508)
        // Closes the groups opened for the row and its content.
        androidx.activity.s_2.g(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            LabeledCheckbox(text, isChecked, onCheckedChange, restartComposer, cf.b_2.x(changed or 1))
        }
    }
}


fun Divider(
    modifier: androidx.compose.ui.Modifier,
   
    composer: Composer,
    changed: Int,
    default: Int
) {
    val composerImpl = composer.o(-1041367423)
    val modifierDefault = default and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.F(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // 0xb is bit 0 plus the modifier slot, and 2 means the modifier check returned false.
    if ((dirty and 0xb) == 2 && composerImpl.s()) {
        composerImpl.v()
    } else {
        var mod = modifier
        if (modifierDefault != 0) {
            mod = androidx.compose.ui.Modifier
        }
        val localsKey = e0_2.a_5
        p0.a(mod, 0.0f, (composerImpl.G(f0_2.a_5) as androidx.compose.material3.ColorScheme).outline, composerImpl, dirty and 0xe, 2)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            Divider(modifier,  restartComposer, cf.b_2.x(changed or 1), default)
        }
    }
}


fun FilterChip(
    isSelected: Boolean,
    text: String,
    leadingIcon: ((Composer, Int) -> Unit)?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) {
    
    val composerImpl = composer.o(652472606)
    val selectedDirty: Int
    // Default bits map to parameters in order: 1 isSelected, 2 text, 4 leadingIcon, 8 onClick.
    if ((default and 1) != 0) {
        selectedDirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        selectedDirty = (if (composerImpl.c(isSelected)) 4 else 2) or changed
    } else {
        selectedDirty = changed
    }
    val textDirty = if ((default and 2) != 0) {
        selectedDirty or 0x30
    } else {
        if ((changed and 0x70) == 0) {
            selectedDirty or (if (composerImpl.F(text)) 32 else 16)
        } else selectedDirty
    }
    val leadingIconDefault = default and 4
    val leadingIconDirty: Int
    var leadingIconBlock: ((Composer, Int) -> Unit)?
    if (leadingIconDefault != 0) {
        leadingIconDirty = textDirty or 0x180
        leadingIconBlock = leadingIcon
    } else {
        if ((changed and 0x380) == 0) {
            leadingIconDirty = textDirty or (if (composerImpl.k(leadingIcon)) 256 else 128)
            leadingIconBlock = leadingIcon
        } else {
            leadingIconDirty = textDirty
            leadingIconBlock = leadingIcon
        }
    }
    val dirty: Int = if ((default and 8) != 0) {
        leadingIconDirty or 0xc00
    } else {
        if ((changed and 0x1c00) == 0) {
            leadingIconDirty or (if (composerImpl.k(onClick)) 2048 else 1024)
        } else leadingIconDirty
    }
    // 1170 is 2 + 16 + 128 + 1024: all four slots hold the "false" result and bit 0 is clear.
    if ((dirty and 0x16db) == 1170 && composerImpl.s()) {
        composerImpl.v()
    } else {
        // When the leadingIcon default bit is set, any value that was passed is dropped and no
        // icon is drawn.
        leadingIconBlock = if (leadingIconDefault != 0) null else leadingIconBlock
        val localsKey = e0_2.a_5
        val shape = t.f_2.a(20)
        val chipDefault = v0_2.a
        
        val colorSchemeLocal = f0_2.a_5
        val containerColor = (composerImpl.G(colorSchemeLocal) as androidx.compose.material3.ColorScheme).background
        val contentColor = (composerImpl.G(colorSchemeLocal) as androidx.compose.material3.ColorScheme).primary
        val colors = v0_2.a(containerColor,
            (composerImpl.G(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onSurface, contentColor,
            (composerImpl.G(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onBackground, composerImpl, 3452)
        composerImpl.e(1157296644)
        val onClickChanged = composerImpl.F(onClick)
        var clickCallback = composerImpl.e0()
        if (onClickChanged || clickCallback === Composer.Empty) {
            clickCallback = object : () -> Unit {
                override fun invoke() {onClick()}
            }
            composerImpl.J0(clickCallback)
        }
        composerImpl.U(false)

        val label = androidx.compose.runtime.internal.b_2.b(composerImpl, 733122443)
        { innerComposer: Composer, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.s()) {
                innerComposer.v()
            } else {
                val innerLocalsKey = e0_2.a_5
                // The text slot moves down to bits 1–3 for labelText; for example 32 shr 3 = 4.
                val labelChanged = dirty shr 3 and 0xe
                DsText.labelText(text,
                    null,  0L, null, null,
                    0, false, 0, 0, innerComposer, labelChanged, 510)
            }
            
        }
        val leadingIconSnapshot = leadingIconBlock
        val leading = androidx.compose.runtime.internal.b_2.b(composerImpl, 88634984)
        { innerComposer: Composer, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.s()) {
                innerComposer.v()
            } else {
                val innerLocalsKey = e0_2.a_5
                val icon = leadingIconSnapshot
                if (icon != null) {
                    // The leadingIcon slot moves from bits 7–9 down to bits 1–3 before the icon is
                    // invoked.
                    val iconChanged = dirty shr 6 and 0xe
                    icon.invoke(innerComposer, iconChanged)
                }
            }
            
        }
        d0_2.a(isSelected, clickCallback as () -> Unit,
 label, null, false,
  leading, null, shape,
             colors, null,  null, null, composerImpl, dirty and 0xe or 0x30180, 6, 2648)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            FilterChip(isSelected, text, leadingIconBlock, onClick, restartComposer, cf.b_2.x(changed or 1), default)
        }
    }
}



fun PagerIndicator(
    count: Int,
    pagerState: androidx.compose.foundation.pager.PagerState,
    modifier: androidx.compose.ui.Modifier,
    dotSize: Float,
    spacing: Float,
    composer: Composer,
    changed: Int,
    default: Int
) {
    
    val composerImpl = composer.o(-1659285323)
    val countDirty: Int
    // Default bits: 1 count, 2 pagerState, 4 modifier, 8 dotSize, 0x10 spacing.
    if ((default and 1) != 0) {
        countDirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        countDirty = (if (composerImpl.i(count)) 4 else 2) or changed
    } else {
        countDirty = changed
    }
    val pagerStateDirty = if ((default and 2) != 0) {
        countDirty or 0x30
    } else {
        if ((changed and 0x70) == 0) {
            countDirty or (if (composerImpl.F(pagerState)) 32 else 16)
        } else countDirty
    }
    val modifierDefault = default and 4
    var modifierArg: androidx.compose.ui.Modifier
    val modifierDirty: Int = if (modifierDefault != 0) {
        modifierArg = modifier
        pagerStateDirty or 0x180
    } else {
        if ((changed and 0x380) == 0) {
            modifierArg = modifier
            pagerStateDirty or (if (composerImpl.F(modifier)) 256 else 128)
        } else {
            modifierArg = modifier
            pagerStateDirty
        }
    }
    val dotSizeDirty: Int = if ((default and 8) != 0) {
        modifierDirty or 0xc00
    } else {
        if ((changed and 0x1c00) == 0) {
            modifierDirty or (if (composerImpl.K(dotSize)) 2048 else 1024)
        } else modifierDirty
    }
    val dirty: Int = if ((default and 0x10) != 0) {
        dotSizeDirty or 0x6000
    } else {
        if ((0xe000 and changed) == 0) {
            dotSizeDirty or (if (composerImpl.K(spacing)) 16384 else 8192)
        } else dotSizeDirty
    }
    // 9362 is 2 + 16 + 128 + 1024 + 8192: all five slots hold the "false" result and bit 0 is
    // clear.
    if ((0xb6db and dirty) == 9362 && composerImpl.s()) {
        composerImpl.v()
    } else {
        var boxModifier = modifierArg
        val emptyModifier = androidx.compose.ui.Modifier
        if (modifierDefault != 0) {
            boxModifier = emptyModifier
        }
        var dotSizeValue = dotSize
        val spacingArg = spacing
        // A defaulted dotSize or spacing becomes 8.0f, whatever value was passed.
        if ((default and 8) != 0) {
            dotSizeValue = 8.0f
        }
        var spacingValue = spacingArg
        if ((default and 0x10) != 0) {
            spacingValue = 8.0f
        }
        val localsKey = e0_2.a_5
        val contentAlignment = androidx.compose.ui.a_2.a_3.c
        composerImpl.e(733328855)
        val boxMeasurePolicy = androidx.compose.foundation.layout.m_2.c(contentAlignment, false, composerImpl)
        composerImpl.e(-1323940314)
        val localDensity = i1_2.e_4
        val density = composerImpl.G(localDensity) as androidx.compose.ui.unit.Density
        val localLayoutDirection = i1_2.k_3
        val layoutDirection = composerImpl.G(localLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
        val localViewConfiguration = i1_2.p_3
        val viewConfiguration = composerImpl.G(localViewConfiguration) as ViewConfiguration
        val nodeFactory = g_2.a_2.b_5
        val boxMaterializer = androidx.compose.ui.layout.t_2.a(boxModifier)
        val boxFlags = ((dirty shr 6 and 0xe or 0x30) shl 3 and 0x70) shl 9 and 0x1c00 or 6
        val applier = composerImpl.a
        if (!(applier is androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        
        
        
        composerImpl.r()
        val setMeasurePolicy = g_2.a_2.e_4
        if (composerImpl.L) {
            composerImpl.q(nodeFactory)
        } else {
            composerImpl.x()
        }
        composerImpl.x = false
        d3_2.b(composerImpl, boxMeasurePolicy, setMeasurePolicy)
        val setDensity = g_2.a_2.d_4
        d3_2.b(composerImpl, density, setDensity)
        val setLayoutDirection = g_2.a_2.f
        d3_2.b(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = g_2.a_2.g
        unnamed.a_2.i(boxFlags shr 3 and 0x70, boxMaterializer, a4.g_2.g(
            composerImpl,
            viewConfiguration,
            setViewConfiguration,  composerImpl), composerImpl, 2058660585)
        val startArrangement = androidx.compose.foundation.layout.e_2.a
        // The spacing between dots comes from spacingValue, after the default has been applied.
        val rowArrangement = e_2.h_2(spacingValue, true, androidx.compose.foundation.layout.f_2.h)
        val rowModifier = g2_2.g(boxModifier, dotSizeValue)
        val verticalAlignment = androidx.compose.ui.a_2.a_3.i
        composerImpl.e(693286680)
        val rowMeasurePolicy = x1_2.a(rowArrangement, verticalAlignment, composerImpl)
        composerImpl.e(-1323940314)
        val rowDensity = composerImpl.G(localDensity) as androidx.compose.ui.unit.Density
        val rowLayoutDirection = composerImpl.G(localLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
        val rowViewConfiguration = composerImpl.G(localViewConfiguration) as ViewConfiguration
        val rowMaterializer = androidx.compose.ui.layout.t_2.a(rowModifier)
        // The same applier is checked again because the row is a second node nested inside the
        // box.
        if (!(applier is androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        
        
        composerImpl.r()
        if (composerImpl.L) {
            composerImpl.q(nodeFactory)
        } else {
            composerImpl.x()
        }
        composerImpl.x = false
        rowMaterializer.invoke(
            unnamed.d_2.e(composerImpl, rowMeasurePolicy, setMeasurePolicy, composerImpl, rowDensity, setDensity, composerImpl, rowLayoutDirection, setLayoutDirection, composerImpl, rowViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 0
        )
        composerImpl.e(2058660585)
        composerImpl.e(2101506644)
        // One background dot per page.
        for (index in 0..<count) {
            val dotModifier = g2_2.h(emptyModifier, dotSizeValue)
            val dotLocalsKey = e0_2.a_5
            // Every dot is drawn with color q() from the same scheme that Divider uses.
            androidx.compose.foundation.layout.m_2.a(
                dotModifier.background((composerImpl.G(f0_2.a_5) as androidx.compose.material3.ColorScheme).outline, t.f_2.a), composerImpl,
                0
            )
        }
        androidx.activity.s_2.g(composerImpl, false, false, true, false)
        composerImpl.U(false)
        val indicatorLocalsKey = e0_2.a_5
        val indicatorColor = (composerImpl.G(f0_2.a_5) as androidx.compose.material3.ColorScheme).primary
        // Overlay drawn from the pager state on top of the dot row.
        val indicatorModifier: androidx.compose.ui.Modifier =
            g2_2.h(androidx.compose.ui.draw.h_2.a(emptyModifier, DotsIndicatorDrawBehind(dotSizeValue, pagerState, indicatorColor)), dotSizeValue)
        androidx.compose.foundation.layout.m_2.a(
            indicatorModifier, composerImpl, 0
        )
        composerImpl.U(false)
        composerImpl.U(true)
        composerImpl.U(false)
        composerImpl.U(false)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            PagerIndicator(count, pagerState, modifierArg, dotSize, spacing, restartComposer, cf.b_2.x(changed or 1), default)
        }
    }
}
