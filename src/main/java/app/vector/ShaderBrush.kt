package app.vector

import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.SolidColor
import kotlin.jvm.internal.f0_2
import n1.c_2

fun c_2.toBrush(): q_2? {
    val shader = a
    // A non-null a takes precedence; a null a with b of 0 yields no brush.
    return when {
        shader == null && b == 0 -> null
        shader != null -> r_2(shader)
        else -> SolidColor(f0_2.b(b))
    }
}
