/*
 * Builds a RateView under a Material theme, taps its negative label and checks both the value and
 * the listener's report, then saves the view hierarchy's state and restores it into a fresh
 * RateView to check that the grade carries over.
 */
package cz.ixlatia.app.ui.components.rate

import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xl.RateGrade

/** The rate card (order and app rating): a tapped grade is its value, reported to its listener and kept across a state save. */
@RunWith(RobolectricTestRunner::class)
class RateViewTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )

    @Test
    fun aTappedGradeIsReportedAndSurvivesAStateSave() {
        val view = RateView(context, null)
        val reported = ArrayList<RateGrade>()
        view.setOnChangeListener(object : RateView.OnChangeListener {
            override fun onValueChanged(grade: RateGrade) {
                reported.add(grade)
            }
        })
        // A new view starts at NOT_SELECTED, before any tap.
        assertEquals(RateGrade.NOT_SELECTED, view.getValue())

        view.findViewById<android.view.View>(R.id.negativeLabel)!!.performClick()
        assertEquals(RateGrade.NEGATIVE, view.getValue())
        // The list holds exactly one grade, so one tap is reported once.
        assertEquals(listOf(RateGrade.NEGATIVE), reported)

        val saved = android.util.SparseArray<android.os.Parcelable>()
        // Android stores hierarchy state by view id and skips views without one, so both views get
        // the same id; without it nothing would be saved or found on restore.
        view.id = RATE_VIEW_ID
        view.saveHierarchyState(saved)
        val restored = RateView(context, null)
        restored.id = RATE_VIEW_ID
        restored.restoreHierarchyState(saved)
        assertEquals(RateGrade.NEGATIVE, restored.getValue())
    }

    private companion object {
        const val RATE_VIEW_ID = 0x0f00_0001
    }
}
