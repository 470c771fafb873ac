/*
 * Serves as a single implementation of many small interfaces, where several overrides (get, t, j,
 * r) pick their result from the integer type set at construction and most others return fixed
 * values or pass their input back. Beside these it holds helpers for log masking, permission and
 * error-code JSON parsing, tab indicator geometry and view flag reflection. State is shared
 * through static slots: n6.t_2.e, LoginManager.m, the k0_2.f replacement map, w0_2.b, and the
 * companion's reflective field cache. Masking only applies to log lines written after
 * removeAccessToken has registered the token.
 */
package app.provider

import android.app.Activity
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.databinding.d_2
import androidx.databinding.v_2
import androidx.databinding.w_2

import com.facebook.login.LoginManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout

import e4.h_2
import e4.l_2

import f.f_2

import f1.x_2

import fe.q_2

import i2.t0_2
import i2.w0_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.util.TreeMap
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

import app.ui.b0_2
import app.ui.o_2

import k4.a0_2
import k4.i_2
import k4.s_2
import k4.t_2
import k4.y_2

import app.tasks4.m1_2

import n4.f0_2

import ui.dialog.k0_2

import nb.u_2

import r2.c_2

import y.g_2
import y.k_2

import y5.e0_2
import y5.u0_2

import zl.n_2

class MultiProvider() : b0_2, k_2, androidx.databinding.d_2, c_2, i4.a_2, j4.d_2,
    e4.c_2, i_2, t_2, f0_2, q_2, e8.b_2, s8.c_2, u_2,
    Continuation<Any?, Any?>, qc.c_2 {
    /**
     * The no-argument constructor leaves type at 29, which hits none of the specific branches (17,
     * 0, 27, 4), so every type switch takes its else path.
     */
    var type = 29

    constructor(type0: Int) : this() {
        type = type0
    }
    /**
     * Values outside 1..16 collapse to 0, e.g. (20, x) gives type 0 and t() then returns a
     * TreeMap; 17 and 27 cannot be reached through this constructor.
     */
    constructor(type0: Int, unused1: Int): this(if (type0 in 1..<17) type0 else 0)

    override fun clear() {}

    /**
     * Type 17 builds a new single-thread executor on every call; any other type returns the shared
     * i8.a_2.f and throws NullPointerException if it is unset.
     */
    override fun get(): Any {
        when (type) {
            17 -> return a0.e(Executors.newSingleThreadExecutor(), 2)
            else -> return i8.a_2.f
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }
    override fun c(): vb.a_2 {
        return b6.d_2.g(g_2())
    }
    override fun l(): vb.a_2 {
        return b6.d_2.g(g_2())
    }
    /**
     * A fresh collection is created per call: a TreeMap for type 0, a LinkedHashSet for any other
     * type.
     */
    override fun t(): Any {
        return when (type) {
            0 -> TreeMap<Any, Any>()
            else -> LinkedHashSet<Any>()
        }
    }
    override fun s(e: Throwable) {
        throw RuntimeException("Request threw uncaught throwable", e)
    }
    /**
     * The JSON argument is ignored; the result comes only from createBackoffPolicy.
     */
    override fun m(timeProvider: MultiProvider, json: JSONObject): qc.a_2 {
        return createBackoffPolicy(timeProvider)
    }
    override fun g(minInitiationInterval: Long): Long {
        return minInitiationInterval
    }
    override fun h(key: h_2, writer: com.bumptech.glide.load.engine.cache.DiskCache.Writer) {}
    /**
     * Always returns null, so every lookup behaves as a miss, and h above stores nothing.
     */
    override fun d(key: h_2): File? {
        return null
    }
    override fun i(level: Int) {}
    override fun n(configuration: r2.b_2): r2.d_2 {
        return s2.e(configuration.a, configuration.b, configuration.c, configuration.d)
    }
    /**
     * Type 27 asks serializeClient for a Uri to ParcelFileDescriptor loader and tags it 0; every
     * other type uses k4.j_2 to InputStream and tags it 1.
     */
    override fun j(serializeClient: y_2): s_2 {
        return when (type) {
            27 -> a0_2(serializeClient.b(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            else -> a0_2(serializeClient.b(k4.j_2::class.java, InputStream::class.java), 1)
        }
    }
    override fun a(): Class<*> {
        return InputStream::class.java
    }
    /**
     * The opened stream is owned by the caller and is released through v below.
     */
    override fun k(file: File): Any {
        return FileInputStream(file)
    }
    override fun u(
        data: Any,
        file: File,
        options: l_2,
    ): Boolean {
        // The cast is outside the try, so a non-ByteBuffer input throws ClassCastException instead
        // of returning false; only IOException maps to false.
        return try {
            y4.b_2.b(data as ByteBuffer, file)
            true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for this tag, otherwise it
            // is silent.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }
    /**
     * An IOException raised by close is not caught and propagates to the caller.
     */
    override fun v(`object`: Any) {
        val data: InputStream = `object` as InputStream
        data.close()
    }
    /**
     * Each call creates a new executor with the thread factory m1_2.a, so callers must not expect
     * a shared one.
     */
    override fun b(): Any {
        return Executors.newSingleThreadExecutor(m1_2.a)
    }
    override fun f(menu: o_2, isExclusive: Boolean) {
    }
    override fun o(menu: o_2): Boolean {
        return false
    }

    /**
     * The result is null whether or not the task succeeded; failure only adds an error log with
     * the task's exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    fun filterInputs(`object`: Array<android.text.InputFilter>): Array<android.text.InputFilter> {
        return `object`
    }

    /**
     * Both this getter and resetSparseArrays always yield null.
     */
    val sparseArrays: Array<SparseIntArray?>?
        get() = null

    fun resetSparseArrays(): Array<SparseIntArray?>? {
        return null
    }

    fun isEnabled(): Boolean {
        return false
    }

    fun wrapTransformation(method: TransformationMethod): TransformationMethod {
        return method
    }

    fun wrapInputConnection(connection: InputConnection, info: EditorInfo): InputConnection {
        return connection
    }

    fun setFlagOne(`object`: Boolean) {
    }

    fun setFlagTwo(`object`: Boolean) {
    }

    fun onActivityAdditionallCreated(activity: Activity) {}
    override fun p(enabled: Boolean, isExclusive: Boolean) {}
    /**
     * The input must be a ByteBuffer; it is wrapped in n4.e0_2 and handed to the retriever as its
     * data source.
     */
    override fun q(textRetriever: MediaMetadataRetriever, input: Any) {
        textRetriever.setDataSource(n4.e0_2(input as ByteBuffer))
    }

    override fun r(
        dataBinding: v_2,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<*>,
    ): androidx.databinding.w_2 {
        // Type 4 takes the field a of a new androidx.databinding.u_2; every other type casts field
        // b of l5.b_2 to w_2.
        return when (type) {
            4 -> androidx.databinding.u_2(dataBinding, localFieldId, referenceQueue).a
            else -> l5.b_2(dataBinding, localFieldId, referenceQueue).b as w_2
        }
    }

    fun wrapKeyListener(listener: KeyListener): KeyListener {
        return listener
    }

    fun getSparseArraysForActivity(activity: Activity): Array<SparseIntArray>? {
        return null
    }

    // Builds the error classification once and caches it on n6.t_2.
    @Synchronized
    fun getErrorClassification(): n6.t_2 {
        // Built on first call only; later calls return the same object until n6.t_2.e is cleared.
        if (n6.t_2.e == null) {
            n6.t_2.e = createErrorClassification()
        }
        return n6.t_2.e as n6.t_2
    }

    fun getSessionInstance(): LoginManager {
        // Creation is guarded by the class monitor so concurrent first calls make one instance;
        // the read below happens after the lock is released.
        synchronized(LoginManager::class.java) {
            if (LoginManager.m == null) {
                LoginManager.m = LoginManager()
            }
        }
        return LoginManager.m!!
    }

    // Masks registered strings (e.g. access tokens) before writing to logcat.
    fun logWithTag(behavior: u0_2, logLevel: Int, tag: String, string: String) {
        // When e0_2.i rejects the behavior, nothing is masked or printed.
        if (e0_2.i(behavior)) {
            var string2 = string
            synchronized(this) {
                // Every registered key is replaced in turn; after removeAccessToken("abc"),
                // "token=abc" prints as "token=ACCESS_TOKEN_REMOVED".
                for ((key, value) in k0_2.f as Map<String, String>) {
                    string2 = string2.replace(key, value)
                }
            }
            // The tag gains the prefix once: "Net" becomes "FacebookSDK.Net", while
            // "FacebookSDK.Net" stays unchanged.
            Log.println(logLevel, if (tag.startsWith("FacebookSDK.")) tag else "FacebookSDK.$tag", string2)
            // For DEVELOPER_ERRORS a new exception's stack trace is printed to stderr, showing the
            // call path that logged.
            if (behavior == u0_2.DEVELOPER_ERRORS) Exception().printStackTrace()
        }
    }

    fun logDebug(behavior: u0_2, tag: String, string: String) {
        // Level 3 is Log.DEBUG.
        logWithTag(behavior, 3, tag, string)
    }

    fun logFormatted(behavior: u0_2, tag: String, string: String, vararg array: Any?) {
        // The behavior is checked before formatting so disabled output skips the format cost; "%d
        // items" with 5 becomes "5 items".
        if (e0_2.i(behavior)) logWithTag(behavior, 3, tag, string.format(*array))
    }

    @Synchronized
    fun removeAccessToken(accessToken: String) {
        // The token is registered only while INCLUDE_ACCESS_TOKENS is off; the inner block takes
        // the same monitor as the method, which is reentrant.
        if (!e0_2.i(u0_2.INCLUDE_ACCESS_TOKENS)) {
            synchronized(this) { k0_2.f.put(accessToken, "ACCESS_TOKEN_REMOVED") }
        }
    }

    // Moves the indicator's left and right edges between both tabs by the given fraction.
    fun interpolateTabBounds(tabLayout: TabLayout, viewOutside: View?, viewInside: View?, t: Float, indicator: Drawable) {
        val startRect = getTabRect(tabLayout, viewOutside)
        val endRect = getTabRect(tabLayout, viewInside)
        val startLeft = startRect.left.toInt()
        // With start left 10, end left 110 and t 0.25, left is round(25) + 10 = 35; right follows
        // the same rule, and top and bottom are kept.
        val left = Math.round((endRect.left.toInt() - startLeft) * t) + startLeft
        val top = indicator.bounds.top
        val startRight = startRect.right.toInt()
        val right = Math.round(t * (endRect.right.toInt() - startRight)) + startRight
        indicator.setBounds(left, top, right, indicator.bounds.bottom)
    }

    // Replaces the visibility bits of the view's private mViewFlags via reflection.
    fun setViewVisibilityFlags(flags: Int, view: View) {
        // The lookup runs once; the ready flag is set even when the field is missing, so later
        // calls skip the lookup and then do nothing.
        if (!viewFlagsFieldReady) {
            try {
                val flagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = flagsField
                flagsField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldReady = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val current = field.getInt(view)
                // Bits 4 and 8 of the current value are cleared, then flags is ORed in unmasked:
                // current 13 with flags 8 gives 1 | 8 = 9.
                field.setInt(view, flags or (current and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    override fun w(list: List<*>) {
    }

    companion object {
        @JvmField
        var sharedInstance: MultiProvider? = null
        /**
         * Cached reflective handle, filled once by setViewVisibilityFlags and null if the lookup
         * failed.
         */
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFieldReady = false
        @JvmField
        var instance: MultiProvider? = null

        @JvmStatic
        fun parsePermissions(json: JSONObject): f_2 {
            val granted: MutableList<String> = ArrayList()
            val declined: MutableList<String> = ArrayList()
            val expired: MutableList<String> = ArrayList()
            // Missing "permissions" or "data" makes getJSONObject or getJSONArray throw
            // JSONException.
            json.getJSONObject("permissions").getJSONArray("data").run {
                for (i in 0 until length())
                    with(optJSONObject(i)) {
                        val p = optString("permission")
                        // Empty names and "installed" are skipped; statuses other than the three
                        // listed are dropped, so {"permission":"email","status":"granted"} lands
                        // only in granted.
                        if (!p.isNullOrEmpty() && p != "installed") {
                            when (optString("status")) {
                                "granted" -> granted.add(p)
                                "declined" -> declined.add(p)
                                "expired" -> expired.add(p)
                            }
                        }
                    }
            }
            return f_2(granted, declined, expired)
        }

        @JvmStatic
        fun isPublishOrManagePermission(permission: String?): Boolean {
            // Null gives false; "publish_actions" or "manage_pages" match by prefix, and any other
            // name matches only if LoginManager.k contains it.
            return null != permission && (
                    permission.startsWith("publish") ||
                            permission.startsWith("manage") ||
                            LoginManager.k.contains(permission)
                    )
        }

        // Maps each non-zero error code in "items" to its non-zero subcodes, or null when it has none.
        @JvmStatic
        fun parseErrorSubcodes(json: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val errorSubcodes = HashMap<Int, HashSet<Int>?>()
            json.optJSONArray("items").run {
                // An empty items array yields null rather than an empty map.
                if (0 == length()) return null
                repeat(length()) { i ->
                    optJSONObject(i)?.run {
                        val cd = optInt("code")
                        if (cd != 0) {
                            var set: HashSet<Int>? = null
                            optJSONArray("subcodes")?.run {
                                if (length() > 0) {
                                    set = HashSet()
                                    repeat(length()) { j ->
                                        val subcode = try {
                                            getInt(j)
                                        } catch (e: Exception) {
                                            0
                                        }
                                        if (subcode != 0) set?.add(subcode)
                                    }
                                }
                            }
                            // A code with no, or an empty, subcodes array maps to null; a repeated
                            // code overwrites its earlier entry, e.g.
                            // {"code":190,"subcodes":[460,0,"x"]} stores 190 to {460}.
                            errorSubcodes[cd] = set
                        }
                    }
                }
            }
            return errorSubcodes
        }

        /**
         * Returns whether [s] is neither null nor empty.
         */
        @JvmStatic
        fun isNonEmpty(s: String?): Boolean {
            return !s.isNullOrEmpty()
        }

        // Settings that expire one hour from now.
        @JvmStatic
        fun createBackoffPolicy(unused: MultiProvider): qc.a_2 {
            // The expiry is computed from the clock at each call, so every policy gets its own
            // hour.
            return qc.a_2(System.currentTimeMillis() + 3600000, x_2(8, 4, 5, 0), ec.b0_2(true, false), 10.0, 1.2, 60)
        }

        @JvmStatic
        fun createErrorClassification(): n6.t_2 = n6.t_2(
            null,
            hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null,
            ),
            hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null,
            ),
            null,
            null,
            null,
        )

        @JvmStatic
        fun getTabRect(tabLayout: TabLayout, tabView: View?): RectF {
            if (null != tabView) {
                // When tabLayout.E0 is false and the view is a gb.j_2, the rectangle is centered
                // on the view and sized by its content, at least the n_2.j padding wide:
                // contentWidth 30, padding 40 and view from 100 to 200 give 130 to 170.
                if (!tabLayout.E0 && tabView is gb.j_2) {
                    val contentWidth = tabView.contentWidth
                    val contentHeight = tabView.contentHeight
                    val tabPadding: Int = 24
                    val padding = n_2.j(tabView.context, tabPadding).toInt()
                    val width = if (contentWidth < padding) padding else contentWidth
                    val centerX: Int = (tabView.left + tabView.right) / 2
                    val centerY: Int = (tabView.top + tabView.bottom) / 2
                    val halfWidth = width / 2
                    return RectF(
                        (centerX - halfWidth).toFloat(),
                        (centerY - contentHeight / 2).toFloat(),
                        (halfWidth + centerX).toFloat(),
                        (centerY + contentHeight / 2).toFloat()
                    )
                }
                // Otherwise the view's own bounds are used unchanged.
                return RectF(tabView.left.toFloat(), tabView.top.toFloat(), tabView.right.toFloat(), tabView.bottom.toFloat())
            }
            // A null tab yields an all-zero rectangle, so interpolation from it starts at x 0.
            return RectF()
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            @Suppress("UNCHECKED_CAST")
            val overriden = w0_2.b as LinkedHashMap<Class<*>, String?>

            // Names are cached in w0_2.b; on a miss the t0_2 annotation value is read, require
            // throws IllegalArgumentException if it is missing or empty, and only valid names are
            // stored.
            var name = overriden.get(navigatorClass)
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(t0_2::class.java)
                name = annotation?.value
                require(isNonEmpty(name)) {
                    "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                }

                overriden.put(navigatorClass, name)
            }

            return name!!
        }

        @JvmStatic
        fun buildE2eTrace(): String {
            // The result is a JSON string such as {"init":<current millis>}; a JSONException from
            // put is swallowed, leaving "{}".
            return JSONObject().also { e2e ->
                try {
                    e2e.put("init", System.currentTimeMillis())
                } catch (e: JSONException) {
                }
            }.toString()
        }
    }
}
