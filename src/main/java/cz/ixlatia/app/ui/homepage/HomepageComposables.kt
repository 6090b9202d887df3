/*
 * Holds reusable Compose content for the homepage preferences list: a padded description item, a
 * tall trailing spacer item, and a sample preference section built from fixed data.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.sezamo.app.R
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.Spacer12
import cz.ixlatia.domain.model.homepage.UserPreferenceOption
import cz.ixlatia.domain.model.homepage.UserPreferencesData

/**
 * Places Spacer12 above the preferences description, which is inset 16 dp on both horizontal
 * sides.
 */
val descriptionItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer12()
    DsText(
        text = stringResource(R.string.homepage_preferences_description),
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}

/**
 * Adds 80 dp of empty vertical space wherever it is used as a list item.
 */
val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * Builds one question with two options and passes the no-op action, so taps on the options have no
 * effect.
 */
private val userPreferencesPreviewLambda: @Composable () -> Unit = {
    val q = UserPreferencesData(
        "Title of this question",
        "",
        true,
        "",
        "",
        listOf(
            UserPreferenceOption("Option short", "question1", 1, null),
            UserPreferenceOption("Option longer than short", "question2", 0, null)
        )
    )
    PreferenceSection(q, NoOpStringPairAction)
}
