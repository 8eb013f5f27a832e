/*
 * Follows one approved sales case through payment, handover, photos and technician choice to
 * completion and upload, against the server AppRun holds. After login and sync, the test opens the
 * case from the main list and transfers money. In the handover it types serials into the scanner:
 * an unknown serial is refused with a dialog, and a known one returns to the handover through an
 * activity result passed on by the test. It then adjusts a product's amount, completes the
 * handover, adds five photo pages, picks the first technician and finishes. Back on the main
 * screen it presses the upload snackbars until the server shows the handover time and five
 * uploaded attachments. Each step waits for the screen or server to change before the next.
 */
package ee.pelrirex.paygeeapp.handover

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.handover.scanner.ScannerActivity
import ee.pelrirex.paygeeapp.photos.AddPhotosActivity
import ee.pelrirex.paygeeapp.salesflow.SalesFlowActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.start.find
import ee.pelrirex.paygeeapp.start.rows
import ee.pelrirex.paygeeapp.start.tap
import ee.pelrirex.paygeeapp.start.views
import ee.pelrirex.paygeeapp.technicianselection.TechnicianSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J10: the manager's approved sale (case 707 of Moses Kariuki) paid, handed over with photos, a technician chosen, finished. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class HandoverJobTest {

    /** The scanner's keyboard button, the serial typed into its dialog, OK. */
    private fun AppRun.typeSerial(scanner: Activity, serial: String) {
        scanner.findViewById<View>(R.id.keyboardButton).performClick()
        // The latest dialog is taken as the one the keyboard button opened. It must hold exactly
        // one EditText, because single throws otherwise.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        views<EditText>(dialog.window!!.decorView).single().setText(serial)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The block never yields a value, so waitFor runs its whole wait and gives the scanner
        // time to handle the serial.
        waitFor(2) { null }
    }

    @Test
    fun approvedSaleIsPaidHandedOverAndFinished() = AppRun().use { app ->
        app.phoneStorage()
        val main = app.loginAndSync(1001)
        val list = main.findViewById<RecyclerView>(R.id.salesCaseRecyclerview)
        app.waitFor { list.rows().firstOrNull { find(it, "Moses Kariuki") != null } }!!.performClick()
        val flow = app.start(main)
        assertTrue(flow is SalesFlowActivity)
        tap(app, flow, "Transfer money")
        tap(app, flow, "Continue")
        val handover = app.start(flow)
        assertTrue(handover is HandoverActivity)

        tap(app, handover, "Scan")
        val scanner = app.start(handover)
        assertTrue(scanner is ScannerActivity)
        // This serial is expected to be refused with a "Not in stock" dialog; the scanner stays
        // open for a second try.
        app.typeSerial(scanner, "SHS80-9999")
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(find(refusal.window!!.decorView, "Not in stock") != null)
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.typeSerial(scanner, "SHS80-0001")
        assertTrue(scanner.isFinishing)
        // Robolectric does not deliver a finished activity's result by itself. The scanner's
        // result code and intent are therefore handed to the handover explicitly.
        shadowOf(handover).receiveResult(Intent(handover, ScannerActivity::class.java), shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        app.waitFor { find(handover.window.decorView, "SHS80-0001") }!!

        // A lambda, so that each call looks up the product's row again after the amount changes.
        val bulbs = { find(handover.window.decorView, "LED bulb")!!.parent as View }
        // One fewer than required shows "1 item missing"; increasing again brings the row back to
        // 4.
        bulbs().findViewById<View>(R.id.decreaseAmountButton).performClick()
        app.waitFor { find(bulbs(), "1 item missing") }!!
        bulbs().findViewById<View>(R.id.increaseAmountButton).performClick()
        // Both conditions sit in one wait, so it ends only when the row shows 4 and no longer
        // reports a missing item.
        app.waitFor { find(bulbs(), "4")?.takeIf { find(bulbs(), "1 item missing") == null } }!!
        handover.findViewById<View>(R.id.completeHandoverButton).performClick()
        app.waitFor { handover.isFinishing.takeIf { it } }!!

        app.waitFor { find(flow.window.decorView, "Take pictures") }!!
        app.waitFor(1) { null } // the card reads its sales case after 500 ms
        tap(app, flow, "Continue")
        val photos = app.start(flow)
        assertTrue(photos is AddPhotosActivity)
        // Five photos go to indexes 0 to 4, one per contract page, each with its caption.
        for (page in 1..5) app.pickPhoto(photos, page - 1, "Signed contract, page $page")
        tap(app, photos, "Continue")
        app.waitFor { photos.isFinishing.takeIf { it } }!!

        app.waitFor { flow.findViewById<View>(R.id.selectTechnicianButton) }!!.performClick()
        val technicians = app.start(flow)
        assertTrue(technicians is TechnicianSelectionActivity)
        val rows = app.waitFor { technicians.findViewById<RecyclerView>(R.id.techniciansRecyclerView).rows().takeIf { it.isNotEmpty() } }!!
        // The technicians are expected in this order, and the first one is chosen.
        assertEquals(listOf("Daniel Mwangi", "Esther Achieng"), rows.map { views<TextView>(it).first().text.toString() })
        rows[0].performClick()
        app.waitFor { technicians.isFinishing.takeIf { it } }!!

        app.waitFor { find(flow.window.decorView, "Sale completed") }!!
        flow.findViewById<View>(R.id.finishButton).performClick()
        assertTrue(app.waitFor { flow.isFinishing.takeIf { it } } != null)

        // J6: back on my sales, the finished sale is uploaded.
        app.back(main)
        // Pressing the pending-sale snackbar is expected to upload the sale, after which the
        // server records handover_at. That wait is longer than the default.
        app.pressSnackbar(main, "1 sale to upload")
        assertTrue(app.waitFor(10) { synchronized(app.server.state) { app.server.state.salesCase(707)["handover_at"] } } != null)
        app.pressSnackbar(main, "5 attachments to upload", 15)
        // Reads each attachment's uploaded flag under the server state's lock.
        val uploaded = { synchronized(app.server.state) { (app.server.state.salesCase(707)["attachments"] as List<*>).map { (it as Map<*, *>)["uploaded"] } } }
        // Waits until no flag is false. On timeout it compares the last flags read, so the failure
        // shows which ones stayed false.
        assertEquals(List(5) { true }, app.waitFor(20) { uploaded().takeIf { false !in it } } ?: uploaded())
    }
}
