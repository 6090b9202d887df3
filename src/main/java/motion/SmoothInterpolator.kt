package motion

/**
 * The interpolator the homepage's premium expand toggle animates its icon with (ExpandToggleListener):
 * the platform's ease-in, ease-out curve, which starts and ends slowly.
 */
typealias SmoothInterpolator = android.view.animation.AccelerateDecelerateInterpolator
