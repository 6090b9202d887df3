package cz.ixlatia.common

import android.widget.ImageView

/** [loadImage] with the view as its receiver, the form the premium screens call it. */
fun ImageView.loadImage(imageUrl: String?, size: ImageSize?) = loadImage(this, imageUrl, size)
