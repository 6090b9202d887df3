package blocks

import android.content.Context
import app.recycler.decoration.GridSpacingDecoration
import com.sezamo.app.R

/** Spaces the cells of a grid block apart (between columns only), half the normal spacing. */
fun ItemSpacingDecoration(context: Context) =
    GridSpacingDecoration(context.resources.getDimensionPixelSize(R.dimen.ds_view_spacing_normal_half), 2)
