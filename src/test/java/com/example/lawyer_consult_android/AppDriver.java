package com.example.lawyer_consult_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.lawyer_consult_android.module.login.LoginActivity;
import com.example.lawyer_consult_android.module.twostage.activity.HomeLawyerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric the way a user would: it keeps the activity stack (starting
 * the activities the app asks for, finishing them and handing results back), taps, types, presses
 * back, lets time pass, and describes or draws the screen. Used by RunApp and the tests.
 */
public class AppDriver {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Intents the app sent to other apps (dialer, viewer, gallery ...), in order. */
    public final List<Intent> externalIntents = new ArrayList<>();
    private int toastsSeen = 0;

    /** Starts the server stand-in and the manifest's launcher activity. */
    public static AppDriver launch() {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppDriver driver = new AppDriver();
        driver.start(intent, null, -1);
        return driver;
    }

    /** Starts one screen of the app directly, as another screen would. */
    public static AppDriver open(Intent intent) {
        StandIn.start();
        AppDriver driver = new AppDriver();
        driver.start(intent, null, -1);
        return driver;
    }

    /**
     * Opens the login screen, logs in on its password tab and waits up to 20 s until the user or
     * the lawyer home is on top.
     */
    public static AppDriver loginWithPassword(String mobile, String password) {
        AppDriver app = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.tap("tv_select_password_login");
        app.type("et_phone", mobile);
        app.type("et_password", password);
        app.tap("btn_login");
        long end = System.currentTimeMillis() + 20000;
        while (!(app.top() instanceof HomeActivity || app.top() instanceof HomeLawyerActivity)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no home after logging in as " + mobile + " on\n" + app.screen());
            }
            app.waitMs(100);
        }
        return app;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity a = top();
        if (!cls.isInstance(a)) {
            throw new AssertionError("top activity is " + (a == null ? "none" : a.getClass().getName()) + ", expected " + cls.getName());
        }
        return (T) a;
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        // a finger on the screen: windows are in touch mode, as on a phone
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ComponentName component = intent.getComponent();
        Application app = RuntimeEnvironment.getApplication();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        Class<? extends Activity> cls = null;
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            try {
                cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null) {
            externalIntents.add(intent);
            System.out.println("[external] " + intent);
            return;
        }
        Entry previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, caller, intent, requestCode));
        controller.setup();
        if (previous != null && !previous.controller.get().isFinishing()) {
            previous.controller.stop();
        }
    }

    /** Starts what the app asked for and removes finished activities, until nothing changes. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = top();
            if (top != null) {
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                if (next != null) {
                    Activity caller = findCaller(next.intent);
                    start(next.intent, caller == null ? top : caller, next.requestCode);
                    changed = true;
                    continue;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                Activity a = e.controller.get();
                if (a.isFinishing() || a.isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!a.isDestroyed()) {
                        e.controller.pause().stop().destroy();
                    }
                    if (e.requestCode >= 0 && e.caller != null && !e.caller.isDestroyed()) {
                        ShadowActivity sa = shadowOf(a);
                        shadowOf(e.caller).receiveResult(e.intent, sa.getResultCode(), sa.getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        ActivityController<? extends Activity> now = stack.get(stack.size() - 1).controller;
                        if (!now.get().isFinishing()) {
                            now.restart().resume();
                        }
                    }
                    changed = true;
                    break;
                }
            }
        }
        Activity top = top();
        if (top != null) {
            // the app's own task, whose top activity a device reports to the app
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = top.getComponentName();
            shadowOf((ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        }
    }

    private Activity findCaller(Intent intent) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).controller.get();
            if (shadowOf(a).peekNextStartedActivityForResult() != null) {
                return a;
            }
        }
        return null;
    }

    /**
     * Lets ms of time pass: the main thread's clock moves on by ms in steps, and each step also
     * gives background work (network, chat) at least as much real time.
     */
    public void waitMs(long ms) {
        for (long passed = 0; passed < ms; passed += 25) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            for (View root : roots()) {
                computeScroll(root);
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    /** Waits up to 20 s until a visible view shows the text (one last look after a slow step). */
    public boolean waitForText(String text) {
        long end = System.currentTimeMillis() + 20000;
        while (find(text) == null) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            waitMs(100);
        }
        return true;
    }

    /** Waits up to 20 s until the top activity is of the class, then returns it. */
    public <T extends Activity> T waitForTop(Class<T> cls) {
        long end = System.currentTimeMillis() + 20000;
        while (!cls.isInstance(top()) && System.currentTimeMillis() < end) {
            waitMs(100);
        }
        return top(cls);
    }

    /**
     * The top activity's window, then the dialogs and popups it shows, in the order they were
     * added (a dialog shown while the activity was being created comes before its window).
     */
    public List<View> roots() {
        List<View> result = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return result;
        }
        View decor = top.getWindow().getDecorView();
        result.add(decor);
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v != decor && v.isShown() && owner(v) == top) {
                result.add(v);
            }
        }
        return result;
    }

    private static Activity owner(View root) {
        Context c = root.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** A visible view by id name or by its exact text, topmost window first. */
    public View find(String target) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View v, String target) {
        if (!onScreen(v)) {
            return null;
        }
        if (target.equals(idName(v))) {
            return v;
        }
        if (v instanceof TextView && !(v instanceof EditText) && target.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View require(String target) {
        View v = find(target);
        if (v == null) {
            throw new AssertionError("no visible view '" + target + "' on\n" + screen());
        }
        return v;
    }

    /** Taps a view (or its nearest clickable parent) found by id name or text; a disabled one does nothing. */
    public void tap(String target) {
        View v = require(target);
        View clickable = v;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        View tapped = clickable.isClickable() ? clickable : v;
        if (!tapped.isEnabled()) {
            System.out.println("[not enabled] " + tapped);
            return;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        tapped.performClick();
        settle();
    }

    public void type(String id, String text) {
        View v = require(id);
        if (!(v instanceof TextView)) {
            throw new AssertionError(id + " is not a text field");
        }
        v.requestFocus();
        shadowOf(top()).setCurrentFocus(v);
        ((TextView) v).setText(text);
        settle();
    }

    /** The system back key: the top dialog or popup closes first, else the activity gets it. */
    public void back() {
        List<View> roots = roots();
        View topRoot = roots.get(roots.size() - 1);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (topRoot != top().getWindow().getDecorView()) {
            topRoot.dispatchKeyEvent(down);
            topRoot.dispatchKeyEvent(up);
        } else {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        }
        settle();
    }

    /** Texts of the toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            texts.add(toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        return texts;
    }

    private static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(Shadow.extract(toast)));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The top activity's class and every visible view with id, class and text, then new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        List<View> roots = roots();
        for (View root : roots) {
            if (top != null && root != top.getWindow().getDecorView()) {
                sb.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
            }
            describe(root, sb, 1);
        }
        for (String t : newToasts()) {
            sb.append("toast: ").append(t).append('\n');
        }
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb, int depth) {
        if (!onScreen(v)) {
            return;
        }
        String id = idName(v);
        String text = null;
        String hint = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            text = t == null || t.length() == 0 ? null : t.toString();
            CharSequence h = ((TextView) v).getHint();
            hint = h == null || h.length() == 0 ? null : h.toString();
        }
        boolean shown = id != null || text != null || hint != null || v instanceof Checkable;
        int childDepth = depth;
        if (shown) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(v.getClass().getSimpleName());
            if (id != null) {
                line.append(" #").append(id);
            }
            if (text != null) {
                line.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (hint != null) {
                line.append(" hint=\"").append(hint).append('"');
            }
            if (v instanceof Checkable) {
                line.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (!v.isEnabled()) {
                line.append(" (disabled)");
            }
            sb.append(line).append('\n');
            childDepth = depth + 1;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), sb, childDepth);
            }
        }
    }

    /** What a drawn frame would do for scrolling views: animated page and list scrolls move on. */
    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                computeScroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Visible and inside the window (not on a pager's other pages), or in a scrolling view that is,
     * where the user would scroll to it.
     */
    private static boolean onScreen(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v.getParent() == null || !(v.getParent() instanceof View) || v.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView) {
                return ((View) p).getGlobalVisibleRect(new Rect());
            }
            if (p instanceof ViewPager) {
                return false;
            }
        }
        return false;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the top activity with its dialogs and popups into target/screenshots/NAME.png. */
    public File shot(String name) {
        List<View> roots = roots();
        View base = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
