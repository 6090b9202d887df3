/*
 * Runs one of three unrelated actions chosen by type, with its inputs passed untyped in obj1 to
 * obj3 and cast back when run. Type 0 wraps a command and callback in WrappedRunnable and hands
 * them to an ExecutorHolder's executor. Type 1 builds a RequestMessage carrying a RequestConfig
 * and sends it with a callback. Any other type places an ImageView beside a Balloon's body for an
 * anchor view. Objects of the wrong type for the chosen branch throw ClassCastException at run, so
 * whoever builds this must match type and objects.
 */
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
import w1.e0_2

class DispatchRunnable(val type: Int, val obj1: Any?, val obj2: Any?, val obj3: Any?): Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val helper = obj1 as ExecutorHolder
                val command = obj2 as Runnable
                val callback = obj3 as TaskCallbacks.Callback

                helper.executor.execute(WrappedRunnable(3, command, callback))
            }

            1 -> {
                val sender = obj1 as RequestSender
                val config = obj2 as RequestConfig
                val callback = obj3 as RequestCallback

                val builder = RequestMessage.newBuilder()
                // This must come before setConfig, which writes into builder.instance directly.
                builder.copyOnWrite()
                RequestMessage.setConfig(builder.instance, config)
                sender.send(builder, callback)
            }

            else -> {
                val balloon = obj1 as Balloon
                val anchor = obj2 as View
                val v = obj3 as ImageView
                // The correction below is skipped entirely when balloon.e.S equals 2.
                if (balloon.e.S != 2) {
                    val rect = Rect()
                    anchor.getGlobalVisibleRect(rect)
                    val pos =
                        intArrayOf(0, 0)
                    balloon.g_4.contentView.getLocationOnScreen(pos)
                    // This swaps T between 2 and 1 on the vertical axis. For example, with T at 2,
                    // the content view's top at y 300 and the anchor rect's bottom at 400, 300 <
                    // 400, so T becomes 1. With T at 1, it becomes 2 once the top is below
                    // rect.top.
                    if (balloon.e.T == 2 && pos[1] < rect.bottom) {
                        balloon.e.T = 1
                    } else if (balloon.e.T == 1 && pos[1] > rect.top) {
                        balloon.e.T = 2
                    }
                    // This is the same check on the horizontal axis, swapping 3 and 4 by comparing
                    // the content view's left x with the rect's right and left edges.
                    if (balloon.e.T == 3 && pos[0] < rect.right) {
                        balloon.e.T = 4
                    } else if (balloon.e.T == 4 && pos[0] > rect.left) {
                        balloon.e.T = 3
                    }
                    // This runs after T may have changed and before T is read below.
                    balloon.t()
                }
                // When balloon.e.M is set, the result of g_2.c on T picks a replacement: result 2
                // gives 4, result 3 gives 3, and anything else keeps T. Without M, T is used as
                // is.
                val mutatedArrowOrientation: Int = if (balloon.e.M) {
                    when (g_2.c(balloon.e.T)) {
                        2 -> 4
                        3 -> 3
                        else -> {
                            balloon.e.T
                        }
                    }
                } else {
                    balloon.e.T
                }
                // Only results 0 to 3 move v. Any other result leaves its rotation and position
                // unchanged, though its visibility is still set below.
                when (g_2.c(mutatedArrowOrientation)) {
                    0 -> {
                        val arrowBodyHeight =
                            (balloon.f.bodyView as RadiusLayout).height.toFloat()
                        v.rotation = 180.0f
                        v.x = balloon.l(anchor)
                        // v's top sits one pixel above the body's bottom edge, so the two overlap
                        // by one pixel.
                        v.y =
                            (balloon.f.bodyView as RadiusLayout).y + arrowBodyHeight - 1
                        e0_2.i_2.s(v, 0.0f)
                        v.foreground = null
                    }

                    1 -> {
                        v.rotation = 0.0f
                        v.x = balloon.l(anchor)
                        // For example, body y 100 and balloon.e.n 24 give y 77, so v starts e.n
                        // minus one pixels above the body's top.
                        v.y = (
                                (
                                        balloon.f.bodyView as RadiusLayout
                                        ).y - balloon.e.n
                                ) + 1
                        v.foreground = null
                    }

                    2 -> {
                        v.rotation = -90.0f
                        // This is the same offset as the case above, applied on the x axis to the
                        // left of the body.
                        v.x =
                            (
                                    (
                                            balloon.f.bodyView as RadiusLayout
                                            ).x - balloon.e.n
                                    ) + 1
                        v.y = balloon.m(anchor)
                        v.foreground = null
                    }

                    3 -> {
                        val arrowLayoutWidth =
                            (balloon.f.bodyView as RadiusLayout).width.toFloat()
                        v.rotation = 90.0f
                        // v's left edge sits one pixel inside the body's right edge.
                        v.x =
                            (
                                    balloon.f.bodyView as RadiusLayout
                                    ).x + arrowLayoutWidth - 1
                        v.y = balloon.m(anchor)
                        v.foreground = null
                    }
                }
                v.visibility = if (balloon.e.l) View.VISIBLE else View.GONE
            }
        }
    }


}
