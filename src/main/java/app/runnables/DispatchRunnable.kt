package app.runnables

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.compose.animation.core.g_2
import app.request.RequestCallback
import app.request.RequestConfig
import app.request.RequestMessage
import app.tasks.WrappedRunnable
import app.transport.RequestSender
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.radius.RadiusLayout

/**
 * type picks the branch. obj1 to obj3 must have the types that branch casts to, or run() throws
 * ClassCastException.
 */
class DispatchRunnable(val type: Int, val obj1: Any?, val obj2: Any?, val obj3: Any?): Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val helper = obj1 as ExecutorHolder
                val command = obj2 as Runnable
                val callback = obj3 as TaskCallbacks.Callback

                // The command runs on the holder's executor, not on the thread calling run().
                helper.executor.execute(WrappedRunnable(3, command, callback))
            }

            1 -> {
                val sender = obj1 as RequestSender
                val config = obj2 as RequestConfig
                val callback = obj3 as RequestCallback

                val builder = RequestMessage.newBuilder()
                // Makes the builder's instance writable before setConfig mutates it directly.
                builder.copyOnWrite()
                RequestMessage.setConfig(builder.instance, config)
                sender.send(builder, callback)
            }

            else -> {
                val balloon = obj1 as Balloon
                val anchor = obj2 as View
                val v = obj3 as ImageView
                // Unless S is 2, T flips between 1 and 2 when the content view's top crosses the
                // anchor's visible bottom or top. It flips between 3 and 4 likewise against the
                // right or left edge.
                if (balloon.builder.arrowOrientationRules != 2) {
                    val rect = Rect()
                    anchor.getGlobalVisibleRect(rect)
                    val pos =
                        intArrayOf(0, 0)
                    balloon.bodyWindow.contentView.getLocationOnScreen(pos)
                    if (balloon.builder.arrowOrientation == 2 && pos[1] < rect.bottom) {
                        balloon.builder.arrowOrientation = 1
                    } else if (balloon.builder.arrowOrientation == 1 && pos[1] > rect.top) {
                        balloon.builder.arrowOrientation = 2
                    }
                    if (balloon.builder.arrowOrientation == 3 && pos[0] < rect.right) {
                        balloon.builder.arrowOrientation = 4
                    } else if (balloon.builder.arrowOrientation == 4 && pos[0] > rect.left) {
                        balloon.builder.arrowOrientation = 3
                    }
                    balloon.initializeBalloonContent()
                }
                // The value is remapped only when M is set: index 2 gives 4, index 3 gives 3, and
                // other indexes keep T.
                val mutatedArrowOrientation: Int = if (balloon.builder.isRtlLayout) {
                    when (g_2.c(balloon.builder.arrowOrientation)) {
                        2 -> 4
                        3 -> 3
                        else -> {
                            balloon.builder.arrowOrientation
                        }
                    }
                } else {
                    balloon.builder.arrowOrientation
                }
                when (g_2.c(mutatedArrowOrientation)) {
                    0 -> {
                        // The view's top goes one pixel above the body's bottom edge, e.g. body y
                        // 100 and height 40 give v.y 139.
                        val arrowBodyHeight =
                            (balloon.binding.bodyView as RadiusLayout).height.toFloat()
                        v.rotation = 180.0f
                        v.x = balloon.getArrowConstraintPositionX(anchor)
                        v.y =
                            (balloon.binding.bodyView as RadiusLayout).y + arrowBodyHeight - 1
                        androidx.core.view.ViewCompat.setElevation(v, 0.0f)
                        v.foreground = null
                    }

                    1 -> {
                        v.rotation = 0.0f
                        v.x = balloon.getArrowConstraintPositionX(anchor)
                        // e.g. body y 100 and n 12 give v.y 89, one pixel down from y minus n.
                        v.y = (
                                (
                                        balloon.binding.bodyView as RadiusLayout
                                        ).y - balloon.builder.arrowSize
                                ) + 1
                        v.foreground = null
                    }

                    2 -> {
                        v.rotation = -90.0f
                        v.x =
                            (
                                    (
                                            balloon.binding.bodyView as RadiusLayout
                                            ).x - balloon.builder.arrowSize
                                    ) + 1
                        v.y = balloon.getArrowConstraintPositionY(anchor)
                        v.foreground = null
                    }

                    3 -> {
                        val arrowLayoutWidth =
                            (balloon.binding.bodyView as RadiusLayout).width.toFloat()
                        v.rotation = 90.0f
                        // One pixel inside the body's right edge, e.g. body x 50 and width 200
                        // give v.x 249.
                        v.x =
                            (
                                    balloon.binding.bodyView as RadiusLayout
                                    ).x + arrowLayoutWidth - 1
                        v.y = balloon.getArrowConstraintPositionY(anchor)
                        v.foreground = null
                    }
                }
                // GONE, not INVISIBLE, so the view takes no layout space when l is false.
                v.visibility = if (balloon.builder.isVisibleArrow) View.VISIBLE else View.GONE
            }
        }
    }


}
