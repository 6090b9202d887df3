// Stands in for skydoves Balloon's VectorTextView (com.skydoves:balloon), which no version served here
// provides: the text view that shows a balloon's text.
package com.skydoves.balloon.vectortext

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class VectorTextView(context: Context) : AppCompatTextView(context)
