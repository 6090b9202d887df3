package app.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.core.content.res.ComplexColorCompat

fun ComplexColorCompat.toBrush(): Brush? {
    val shader = shader
    // A non-null shader takes precedence; a null shader with color 0 yields no brush.
    return when {
        shader == null && color == 0 -> null
        shader != null -> ShaderBrush(shader)
        else -> SolidColor(Color(color))
    }
}
