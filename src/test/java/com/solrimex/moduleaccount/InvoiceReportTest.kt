/*
 * Checks the invoices screen against a fake backend: the latest invoice with its due date, whether
 * money is still owed, and an invoice from a chosen past month. A shadow makes Robolectric report
 * typeface styles as a device does, since the screen styles text with the font's style. A member
 * with an account id is stored first, because the owed-amounts request is built from it. The test
 * then reads the current card, picks last year and March in the spinners, and checks that the past
 * reply fills only the past-month fields.
 */
package com.solrimex.moduleaccount

import android.graphics.Typeface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.solrimex.layerentity.data.Member
import com.solrimex.layernetwork.user.account.invoice.InvoiceRemoteService
import com.solrimex.layerrepository.user.account.InvoiceRepository
import com.solrimex.layerviewmodel.user.account.InvoiceViewModel
import com.solrimex.moduleinvoicereport.InvoiceReportFragment
import com.solrimex.moduleinvoicereport.R
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyTypeface

/** The invoices screen: the last invoice, what is still owed, and a past month's invoice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApplication::class, shadows = [InvoiceReportTest.DeviceStyleTypeface::class])
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class InvoiceReportTest {

    /**
     * Robolectric reports a resource font's weight (e.g. 700) as its style; a device reports
     * NORMAL or BOLD, which is what the screen's StyleSpan(font.style) needs.
     */
    @Implements(Typeface::class)
    class DeviceStyleTypeface : ShadowLegacyTypeface() {
        /**
         * Example: a weight of 700 becomes BOLD and 400 becomes NORMAL, while a value under 100 is
         * already a style and passes through unchanged.
         */
        @Implementation
        override fun getStyle(): Int = super.getStyle().let { if (it < 100) it else if (it >= 600) Typeface.BOLD else Typeface.NORMAL }
    }

    private val backend = AccountBackend(RuntimeEnvironment.getApplication()).apply {
        useCommonViewModels()
        viewModels[InvoiceViewModel::class.java] = {
            InvoiceViewModel(InvoiceRepository(database.invoiceDao(), InvoiceRemoteService(api())))
        }
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun the_last_invoice_what_is_owed_and_a_past_month_are_listed() {
        // Derived from the current year so the past-month path and label match what the year
        // spinner offers whenever the test runs.
        val lastYear = Calendar.getInstance()[Calendar.YEAR] - 1
        // Stored before the screen loads, since the tax-invoices path is built from this member's
        // account id, acc-9.
        runBlocking { backend.database.memberDao().updateMembers(listOf(Member(memberId = "m1", accountId = "acc-9"))) }
        backend.answers["GET /myAccount/invoices/last"] = """{"dueDate":"2024-05-14","invoiceYearMonth":"2024-04","totalDue":120.5}"""
        // Two outstanding amounts, 25.0 and 5.0, which the test expects to make the pay-pending
        // button visible.
        backend.answers["GET /accounts/acc-9/tax-invoices"] = """{"data":[{"totalOwed":25.0},{"totalOwed":5.0}]}"""
        backend.answers["GET /myAccount/invoices/$lastYear-3"] = """{"dueDate":"$lastYear-04-14","invoiceYearMonth":"$lastYear-03","totalDue":80.0}"""
        val fragment = InvoiceReportFragment.newInstance().apply { viewModelFactory = backend.factory }
        show(fragment)
        val view = fragment.requireView()

        // "$120.5" is totalDue with a dollar sign in front; a dollar sign before a digit is not a
        // Kotlin template.
        awaitTrue { view.findViewById<TextView>(R.id.txtCurrentInvoice).text == "$120.5" }
        // The due date is expected as weekday, day, short month name and year.
        assertEquals("Tue, 14 May 2024", view.findViewById<TextView>(R.id.txtPaymentDate).text.toString())
        awaitTrue { view.findViewById<View>(R.id.btnPayPendingInvoices).visibility == View.VISIBLE }

        view.findViewById<View>(R.id.btnViewInvoice).performClick()
        // With the default selection the button does not ask for the latest invoice again, so that
        // path is still requested only once.
        assertEquals(1, backend.requests.count { it.path == "/myAccount/invoices/last" })

        // Position 2 of the year spinner and position 3 of the month spinner are expected to mean
        // last year and March, matching the "$lastYear-3" reply.
        view.findViewById<Spinner>(R.id.spinnerInvoiceYear).setSelection(2)
        view.findViewById<Spinner>(R.id.spinnerInvoiceMonth).setSelection(3)
        view.findViewById<View>(R.id.btnViewInvoice).performClick()
        awaitTrue { view.findViewById<TextView>(R.id.txtPastInvoiceView).text == "Mar $lastYear" }
        // Shown with the same leading dollar sign as the current invoice.
        assertEquals("$80.0", view.findViewById<TextView>(R.id.txtPastInvoiceAmount).text.toString())
        // The past month's reply leaves the current invoice's card, and what its pay button pays, alone.
        assertEquals("$120.5", view.findViewById<TextView>(R.id.txtCurrentInvoice).text.toString())
    }
}
