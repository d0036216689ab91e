/*
 * Base class of the Robolectric job tests. It starts one StubServer per JVM and points the app at
 * it through a system property. It resets the server settings and the session objects before each
 * test, and after each test it unregisters every event bus subscriber and cancels OkHttp calls.
 * The app's network work runs on other threads, while Robolectric's main looper runs only when
 * told to, so every wait goes through waitFor. waitFor idles the looper and polls a condition
 * until a deadline. loginNewUser, launch, follow, click and texts let subclasses act and check as
 * a user would.
 */
package com.bravelin.easyscript

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.config.UserSession
import com.alipay.sdk.app.PayTask
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.service.ApiFactory
import com.bravelin.easyscript.base.util.PrefsStore
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import com.bravelin.easyscript.biz.home.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/**
 * Shared set-up of the job tests: the stand-in server in this JVM (the app pointed at it by the
 * `easyscript.apiBaseUrl` property), a fresh session for each test, and ways to wait for the app.
 */
abstract class AppTest {
    /**
     * Kept in the companion, so the server and the phone counter are shared by every test class in
     * the JVM.
     */
    companion object {
        /**
         * lazy starts the server on its first use and sets easyscript.apiBaseUrl to its address at
         * the same moment, so code that reads the property afterwards finds the running server.
         */
        val server: StubServer by lazy {
            StubServer.start(0).also { System.setProperty("easyscript.apiBaseUrl", it.baseUrl()) }
        }
        /**
         * Counter for newPhone; its pre-increment means the starting value itself is never handed
         * out.
         */
        private var phones = 13800000000L
    }

    /**
     * Robolectric gives each test a new application, so this getter reads it fresh every time
     * instead of storing it.
     */
    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun freshSession() {
        // on a device utilcodex's merged-in provider starts its Utils with the app; Robolectric merges no library manifest
        Utils.init(app)
        // Tokens last two hours: 2 × 3,600,000 ms = 7,200,000 ms.
        server.tokenLifetimeMillis = 2 * 3600_000L
        server.versionCode = 2
        server.forceUpdate = false
        // the app keeps these in objects that outlive one test's application
        PrefsStore.currentName = ""
        UserSession.userToken = ""
        UserSession.userInfo = null
        UserSession.vipSubscription = null
        UserSession.userResourceInfo = null
        UserSession.checkAppUpdateResponse = null
        UserSession.creditsLimit = null
        UserSession.pendingLoginMessage = null
        // Clears any payment result that an earlier test queued on PayTask.
        PayTask.nextResultStatus = null
    }

    /**
     * Robolectric never destroys a test's activities, so they would stay on the event bus and their requests
     * run on into the next test (a stale 401 logs its session out): a device ends them before another session.
     */
    @After
    fun endTestWork() {
        // typesBySubscriber is read by reflection because EventBus offers no way to list its
        // subscribers; the keys are copied with toList first, so unregistering does not change the
        // map while it is walked.
        val bus = EventBus.getDefault()
        ReflectionHelpers.getField<Map<Any, *>>(bus, "typesBySubscriber").keys.toList().forEach(bus::unregister)
        val calls = ApiFactory.okHttpClient.dispatcher
        // cancelAll stops queued and running calls; the loop then waits until OkHttp reports none
        // left, so no callback lands in the next test.
        calls.cancelAll()
        // Polls every 10 ms; a call that never finishes would keep this loop waiting with no
        // deadline.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) Thread.sleep(10)
    }

    /**
     * Each call returns one more than the last, so every test gets an account number not used
     * before in this JVM.
     */
    fun newPhone(): String = (++phones).toString()

    fun agreePolicy() {
        // commit() writes synchronously, so the flag is stored before the login that follows.
        app.getSharedPreferences("EASY_SCRIPT_COMMON", Context.MODE_PRIVATE).edit().putBoolean("PolicyAgreed", true).commit()
    }

    /** Logs a new account in through the app's own repository (code request, then login); returns "+86...". */
    fun loginNewUser(): String {
        agreePolicy()
        val account = "+86" + newPhone()
        val api = UserApiRepository()
        // The code request needs the server key, which arrives in a callback; the request is
        // launched from there on Dispatchers.IO, so await returns once the key has come rather
        // than once the code is sent. Hence the wait that follows.
        await { api.fetchServerKey { key -> GlobalScope.launch(Dispatchers.IO) { api.reqVerifyCode("phone", account, key, null) } } }
        waitFor { server.lastCode(account) != null }
        // The code the server recorded for this account is passed straight back into loginByCode.
        await { api.loginByCode("phone", account, server.lastCode(account)!!, null, null) }
        // check throws IllegalStateException if the login left no session.
        check(UserSession.isLoggedIn())
        return account
    }

    /** Runs [block] off the main thread while the main looper keeps running, and returns its result. */
    fun <T> await(block: suspend () -> T): T {
        // result stays null until the block ends; runCatching keeps a thrown exception as a
        // failure that getOrThrow rethrows on the test thread.
        var result: Result<T>? = null
        GlobalScope.launch(Dispatchers.IO) { result = runCatching { block() } }
        // The block may post to the main thread, which only runs while waitFor idles it.
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [condition] holds (the app's requests run on other threads). */
    fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
        // Default ten seconds: the deadline is now plus 10 × 1000 ms.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Each pass first runs everything queued on the main looper and then checks, so work
            // that the main thread must do first is seen in the same pass; waitFor { true }
            // therefore just idles once.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Fails with "timed out waiting" once the deadline has passed without the condition
            // holding.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Sleeps 20 ms between passes to give the request threads time.
            Thread.sleep(20)
        }
    }

    /** Moves the main looper's clock on, running what falls due (delays, countdowns). */
    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup() drives the activity through create, start, postCreate, resume and visible.
     */
    fun <T : Activity> launch(type: Class<T>): ActivityController<T> = Robolectric.buildActivity(type).setup()

    /**
     * Starts MainActivity as a device does: its record counts as resumed only after onResume returns
     * (BaseApplication.getCurrentActivity reads that flag; Robolectric's records never leave "resumed").
     */
    fun launchMain(): MainActivity {
        // Stops after postCreate so the activity records can be marked paused before resume runs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null)
        // The records live in the ActivityThread's mActivities map, reached by reflection.
        val records = ReflectionHelpers.getField<Map<*, *>>(RuntimeEnvironment.getActivityThread(), "mActivities").values
        // Marked paused while onResume runs, so during onResume the activity does not count as
        // resumed yet; the flag is cleared only after resume returns.
        records.forEach { ReflectionHelpers.setField(it, "paused", true) }
        controller.resume().visible().topActivityResumed(true)
        records.forEach { ReflectionHelpers.setField(it, "paused", false) }
        return controller.get()
    }

    /** Creates the activity that the app last started, as Android would, and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(): T {
        // nextStartedActivity removes the intent it returns, so follow consumes that start;
        // error() throws when nothing was started.
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity started")
        // The class comes from the intent's component; because the cast is unchecked, a wrong T
        // only fails where the result is used.
        val type = Class.forName(intent.component!!.className) as Class<T>
        // The intent is passed on, so the new activity sees the extras the app put in it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The text of the last toast: ToastUtils shows it in its own view, which ShadowToast's text leaves out. */
    fun lastToast(): String? {
        // Idles first, so a toast posted to the main thread has been shown.
        shadowOf(Looper.getMainLooper()).idle()
        // Null when no toast was shown or its view has no message TextView.
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * performClick returns false when the view has no click listener, and the test then fails with
     * "no click listener".
     */
    fun click(view: View) = check(view.performClick()) { "no click listener" }

    /** The texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree, even children that are themselves
        // visible.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped, so an empty label adds nothing to the list.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are walked depth first in index order; a row holding a title and an empty hint
        // yields just the title.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
