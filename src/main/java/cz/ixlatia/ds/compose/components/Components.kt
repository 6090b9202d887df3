/*
 * Small design-system composables that wrap Material 3 pieces and recolour them from
 * MaterialTheme.colorScheme, reading it during composition. Text inside them comes from DsText and
 * gaps from Spacers. None of them holds selection or checked state: callers pass the current value
 * in and receive changes through callbacks. Divider and the pager dots share the scheme's outline
 * colour.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A card on the surface colour with a 2dp elevation; the content is laid out in a column. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        content = content,
    )
}

/**
 * Stateless: the checkbox and the label both report the new value through onCheckedChange, and
 * nothing changes on screen until the caller passes it back as isChecked. The label click shows no
 * ripple because indication is null.
 */
@Composable
fun LabeledCheckbox(
    text: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = isChecked, onCheckedChange = { checked -> onCheckedChange(checked) })
        Spacers.Horizontal()
        // The interaction source is created only once, so it survives later changes to the
        // arguments.
        val interactionSource = remember { MutableInteractionSource() }
        // Clicking the label toggles the checkbox.
        DsText.bodyText(
            text,
            Modifier.clickable(interactionSource = interactionSource, indication = null) {
                // Negates the isChecked from the latest composition, so a label tap on an
                // unchecked box reports true.
                onCheckedChange(!isChecked)
            },
        )
    }
}

/**
 * Draws a horizontal line in the outline colour; the modifier is passed through unchanged.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
) {
    HorizontalDivider(modifier = modifier, color = MaterialTheme.colorScheme.outline)
}

@Composable
fun FilterChip(
    isSelected: Boolean,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The scheme is read once here because the colour values are needed as plain arguments for the
    // chip colours.
    val colorScheme = MaterialTheme.colorScheme
    // RoundedCornerShape(20) takes a percentage of the shorter side. Only the selected label
    // colour is overridden for the selected state, so the other selected colours come from the
    // Material defaults.
    androidx.compose.material3.FilterChip(
        selected = isSelected,
        onClick = { onClick() },
        label = { DsText.labelText(text) },
        leadingIcon = leadingIcon,
        shape = RoundedCornerShape(20),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = colorScheme.background,
            labelColor = colorScheme.onSurface,
            iconColor = colorScheme.onBackground,
            selectedLabelColor = colorScheme.primary,
        ),
    )
}

@Composable
fun PagerIndicator(
    count: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    dotSize: Dp = 8.dp,
    spacing: Dp = 8.dp,
) {
    Box(modifier = modifier) {
        // One background dot per page, spaced by spacing.
        Row(
            modifier = Modifier.height(dotSize),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The range is empty when count is zero or negative, so no dots appear, but the
            // overlay box below is still placed.
            for (index in 0..<count) {
                // Every dot is drawn with the same outline colour that Divider uses.
                Box(Modifier.size(dotSize).background(MaterialTheme.colorScheme.outline, CircleShape))
            }
        }
        // Overlay drawn from the pager state on top of the dot row.
        val indicatorColor = MaterialTheme.colorScheme.primary
        // The overlay is one dot in size and sits at the Box's default top-start, over the first
        // dot. The primary colour is read outside the draw lambda because the theme can only be
        // read during composition.
        Box(Modifier.drawBehind(DotsIndicatorDrawBehind(spacing, pagerState, indicatorColor)).size(dotSize))
    }
}
