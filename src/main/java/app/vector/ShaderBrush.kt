package app.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import kotlin.jvm.internal.f0_2
import n1.c_2

fun c_2.toBrush(): Brush? {
    val shader = a
    // A non-null a takes precedence; a null a with b of 0 yields no brush.
    return when {
        shader == null && b == 0 -> null
        shader != null -> ShaderBrush(shader)
        else -> SolidColor(f0_2.b(b))
    }
}
