/*
 * Inflates a generated view binding and checks four things against each other: the id the binding
 * finds, the R constant, the number that constant holds, and the resource name the runtime reports
 * for it. If the packed resource table and the R class fall out of step, this test fails instead
 * of a screen.
 */
package com.talviren.radio.franceinter.android

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.talviren.radio.franceinter.android.databinding.ActivityFrameLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The packed resource table (Debian's aapt) agrees with the committed R ids. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun committedBindingInflatesItsLayoutWithTheCommittedIds() {
        val binding = ActivityFrameLayoutBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.frame_layout, binding.frameLayout.id)
        // This fixed id value fails as soon as resources are added or renamed in a way that shifts
        // the number the packer assigns.
        assertEquals(2131362453, R.id.frame_layout)
        assertEquals(
            "com.talviren.radio.franceinter.android:id/frame_layout",
            context.resources.getResourceName(R.id.frame_layout)
        )
        // Only the part after the package prefix is compared, so the layout check does not depend
        // on the package name.
        assertEquals("layout/activity_frame_layout", context.resources.getResourceName(R.layout.activity_frame_layout).substringAfter(':'))
    }
}
