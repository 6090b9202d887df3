package androidx.compose.animation

/**
 * A merged animation helper the shrinker left under this name: the questionnaire's back button
 * appears with [b], the enter transition a row's AnimatedVisibility takes by default.
 */
object r_2 {
    @JvmStatic
    fun b(): EnterTransition = fadeIn() + expandHorizontally()
}
