package ee.pelrirex.paygeeapp.start

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import ee.pelrirex.paygeeapp.R
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import ee.pelrirex.paygeeapp.launch.LaunchActivity
import ee.pelrirex.stubserver.StubServer
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import org.robolectric.shadows.ShadowEnvironment
import android.content.Intent
import ee.pelrirex.paygeeapp.sync.SyncActivity
import java.time.Duration

/**
 * Runs the app as a user does: the replacement server on this machine, the app from its launcher
 * activity, each screen the app opens started in turn. Used by the start command and the job tests.
 */
class AppRun : AutoCloseable {
    val server: StubServer = StubServer.start(0)
    private val activities = mutableListOf<Activity>()
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    init {
        System.setProperty("stub.server.port", server.port.toString())
        online(true)
    }

    /** Switches the device's network on or off, as a user does. */
    fun online(on: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    val current: Activity get() = activities.last()

    /** Starts the launcher activity and follows the screens it opens until one stays. */
    fun launch(): Activity = start(build(LaunchActivity::class.java, null))

    private fun build(type: Class<out Activity>, intent: Intent?) = Robolectric.buildActivity(type, intent).setup().let { controllers[it.get()] = it; it.get() }

    /** [activity] is made again, as when the phone is turned; returns the new one. */
    fun turn(activity: Activity): Activity {
        val controller = controllers.remove(activity)!!.recreate()
        controllers[controller.get()] = controller
        activities[activities.indexOf(activity)] = controller.get()
        return controller.get()
    }

    /** The user leaves [activity] for [millis] ms (another app comes to the front) and comes back to it. */
    fun leaveAndReturn(activity: Activity, millis: Long) {
        controllers.getValue(activity).pause().stop()
        Thread.sleep(millis)
        controllers.getValue(activity).restart().resume()
    }

    /** The screens above [activity] have closed: it is shown again (paused and resumed, as a device does). */
    fun back(activity: Activity): Activity = activity.also { controllers.getValue(it).pause().resume() }

    /**
     * A new install as a user brings it up: the instance code, the contractor id, the code the
     * server issued, then the first sync; returns the screen the app ends on (the main screen).
     */
    fun loginAndSync(contractorId: Int = 1001, instance: String = "demo"): Activity {
        val login = launch()
        login.findViewById<EditText>(R.id.instanceCodeEditText).setText(instance)
        login.findViewById<View>(R.id.confirmInstanceButton).performClick()
        waitFor { login.findViewById<View>(R.id.loginButton).takeIf { it.isShown } }
        login.findViewById<EditText>(R.id.contractorIdField).setText(contractorId.toString())
        login.findViewById<View>(R.id.loginButton).performClick()
        val verify = start(login)
        verify.findViewById<EditText>(R.id.confirmationCodeEdit).setText(server.issuedCode(contractorId))
        verify.findViewById<View>(R.id.continueButton).performClick()
        return start(verify)
    }

    /** Follows the activities that the app starts, until none is started within the time. */
    fun start(activity: Activity): Activity {
        activities += activity
        while (true) {
            // The first sync may take long on a slow machine: wait for its end, the next screen or Retry.
            var started: Intent? = null
            waitFor(if (current is SyncActivity) 120 else 5) {
                started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                started ?: (current as? SyncActivity)?.findViewById<View>(R.id.retryButton)?.takeIf { it.isShown }
            }
            val next = started ?: return current
            activities += build(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
        }
    }

    /** A phone's storage (Pictures on the external storage), with the camera and storage permissions granted. */
    fun phoneStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Taps Choose in the row [name] (at [position]) of [photos], answers the gallery with a small picture, and waits until the row shows it. */
    fun pickPhoto(photos: Activity, position: Int, name: String) {
        photos.findViewById<RecyclerView>(R.id.photosRecyclerView).scrollToPosition(position)
        val row = { find(photos.window.decorView, name)?.parent as? View }
        waitFor(value = row)!!.findViewById<View>(R.id.photosChooseButton).performClick()
        val gallery = waitFor { shadowOf(photos).nextStartedActivityForResult }!!
        shadowOf(photos).nextStartedActivity
        val image = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$name.jpg")
        image.parentFile!!.mkdirs()
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(photos).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor { row()?.findViewById<TextView>(R.id.photosTakeButton)?.text?.toString()?.takeIf { it == "View photo" } }!!
    }

    /** Presses the button of the snackbar on [activity] that reads [text]. */
    fun pressSnackbar(activity: Activity, text: String, seconds: Int = 5) =
        (waitFor(seconds) { find(activity.window.decorView, text) }!!.parent as View).findViewById<View>(R.id.snackbarButton).performClick()

    /** Runs the main looper (its clock too) until [value] gives a non-null answer, or gives up after [seconds]. */
    fun <T> waitFor(seconds: Int = 5, value: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The texts a user sees on the current screen, one view a line. */
    fun screen(root: View = current.window.decorView): List<String> {
        if (!root.isShown) return emptyList()
        val own = (root as? TextView)?.let { view ->
            listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.let { "[$it]" })
        }.orEmpty()
        return own + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { screen(group.getChildAt(it)) } } ?: emptyList())
    }

    override fun close() {
        server.stop()
        stopKoin()
    }
}
