package com.example.lawyer_consult_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Drives the app under Robolectric the way a user would: it keeps the activity stack (starting
 * the activities the app asks for, finishing them and handing results back), taps, types, presses
 * back and the keyboard's action key, swipes, turns wheels, allows permission requests, lets time
 * pass, relaunches, and describes or draws the screen. It also plays the device's gallery and
 * camera: they answer the app's pick and capture requests with the picture put there last.
 * Used by RunApp and the tests.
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
    private int externalSeen = 0;
    private int downloadsSeen = 0;
    /** permission requests already answered, so allow() takes the newest one only once */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /** numbers the gallery's pictures downwards, so the newest sorts first */
    private static int pictures = 9999;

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
            if (requestCode >= 0 && caller != null) {
                answerFromGallery(intent, caller);
            }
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

    /** Waits up to 10 s until the toast is shown (among those not yet taken by {@link #newToasts()}). */
    public boolean waitForToast(String text) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (newToasts().contains(text)) {
                return true;
            }
            waitMs(100);
        }
        return false;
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
        if (v instanceof NumberPicker && target.equals(entry((NumberPicker) v))) {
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

    /** The text of the visible text view ID; fails, printing the screen, when there is none. */
    public String text(String id) {
        return ((TextView) require(id)).getText().toString();
    }

    /**
     * Taps a view (or its nearest clickable parent) found by id name or text, else a link
     * (ClickableSpan) in a text whose text it is; a disabled one does nothing.
     */
    public void tap(String target) {
        View v = find(target);
        if (v == null) {
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0 && v == null; i--) {
                v = linkIn(roots.get(i), target);
            }
            if (v != null) {
                tapLink((TextView) v, target);
                return;
            }
            v = require(target);
        }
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

    /** Types into field ID the last SMS code the server sent to MOBILE, waiting up to 20 s for it; false if none came. */
    public boolean typeSmsCode(String id, String mobile) {
        long end = System.currentTimeMillis() + 20000;
        String code;
        while ((code = StandIn.state().smsCode(mobile)) == null) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            waitMs(100);
        }
        type(id, code);
        return true;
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

    /** The keyboard's action key (search, done ...) in field ID, or its enter key when it has none. */
    public void enter(String id) {
        TextView field = (TextView) require(id);
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field);
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0 || action <= EditorInfo.IME_ACTION_NONE) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            field.onEditorAction(action);
        }
        settle();
    }

    /**
     * A finger drags across view ID: left or right turns a pager's page (left = next), down pulls
     * a list (refresh), up pushes it (scrolls, or loads more at its end).
     */
    public void swipe(String target, String direction) {
        View v = require(target);
        float w = v.getWidth(), h = v.getHeight();
        float[] from = {w / 2, h / 2};
        float[] to = {w / 2, h / 2};
        int axis = direction.equals("left") || direction.equals("right") ? 0 : 1;
        int sign = direction.equals("left") || direction.equals("up") ? -1 : 1;
        float size = axis == 0 ? w : h;
        from[axis] = size / 2 - sign * size * 0.4f;
        to[axis] = size / 2 + sign * size * 0.4f;
        finger(v, from[0], from[1], to[0], to[1], 10);
        waitMs(600);
    }

    /**
     * Turns wheel picker ID (a NumberPicker, a view holding one, or the one showing that entry)
     * to its entry n (0 = first), a tap just below or above its middle entry a step.
     */
    public void wheel(String target, int n) {
        View v = require(target);
        NumberPicker wheel = v instanceof NumberPicker ? (NumberPicker) v : (NumberPicker) ((ViewGroup) v).getChildAt(0);
        int last = wheel.getMaxValue() - wheel.getMinValue();
        if (n < 0 || n > last) {
            throw new AssertionError("wheel " + target + " has entries 0.." + last);
        }
        while (wheel.getValue() - wheel.getMinValue() != n) {
            int before = wheel.getValue();
            boolean on = before - wheel.getMinValue() < n;
            float y = wheel.getHeight() * (on ? 5 : 1) / 6f;
            finger(wheel, wheel.getWidth() / 2f, y, wheel.getWidth() / 2f, y, 0);
            waitMs(500);
            if (wheel.getValue() == before) {
                throw new AssertionError("wheel " + target + " does not turn");
            }
        }
    }

    /** The user allows the app's newest permission request: granted, and the asking screen is told. */
    public void allow() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                settle();
                return;
            }
        }
        System.out.println("[no permission asked]");
    }

    /** Closes every screen, as a user leaving the app, and opens the launcher again; what the app stored stays. */
    public void relaunch() {
        settle();
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i).controller;
            c.get().finish();
            if (i == stack.size() - 1) {
                c.pause().stop();
            }
            c.destroy();
        }
        stack.clear();
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
        settle();
    }

    /**
     * Puts a copy of an image file into the device's gallery (the app's external Pictures folder,
     * which the picker stand-in reads), named to sort before the earlier ones: a single pick, the
     * gallery and the camera take the newest.
     */
    public static File picture(File image) throws IOException {
        String name = image.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        File file = new File(gallery(), String.format("IMG_%04d%s", pictures--, ext));
        Files.copy(image.toPath(), file.toPath());
        return file;
    }

    private static File gallery() {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    /**
     * The device's gallery (ACTION_PICK, ACTION_GET_CONTENT) and camera (ACTION_IMAGE_CAPTURE,
     * written to the request's output URI) answer with the newest picture; with none the user
     * comes back without one.
     */
    private void answerFromGallery(Intent request, Activity caller) {
        String action = request.getAction();
        boolean capture = MediaStore.ACTION_IMAGE_CAPTURE.equals(action);
        if (!capture && !Intent.ACTION_PICK.equals(action) && !Intent.ACTION_GET_CONTENT.equals(action)) {
            return;
        }
        File[] files = gallery().listFiles();
        Arrays.sort(files);
        File newest = files.length == 0 ? null : files[0];
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (newest == null || (capture && output == null)) {
            shadowOf(caller).receiveResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        if (capture) {
            try (OutputStream os = caller.getContentResolver().openOutputStream(output)) {
                Files.copy(newest.toPath(), os);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, capture ? null : new Intent().setData(Uri.fromFile(newest)));
    }

    /** A finger on view v (its own coordinates): down, moves in steps, up; sent through its window. */
    private static void finger(View v, float x0, float y0, float x1, float y1, int moves) {
        View root = v.getRootView();
        int[] at = new int[2];
        int[] rootAt = new int[2];
        v.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float dx = at[0] - rootAt[0];
        float dy = at[1] - rootAt[1];
        long down = SystemClock.uptimeMillis();
        long time = down;
        send(root, MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, dx + x0, dy + y0, 0));
        for (int i = 1; i <= moves; i++) {
            time += 16;
            send(root, MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE,
                    dx + x0 + (x1 - x0) * i / moves, dy + y0 + (y1 - y0) * i / moves, 0));
        }
        send(root, MotionEvent.obtain(down, time + 10, MotionEvent.ACTION_UP, dx + x1, dy + y1, 0));
    }

    private static void send(View root, MotionEvent event) {
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A visible text holding a link (ClickableSpan) whose text is target. */
    private static TextView linkIn(View v, String target) {
        if (!onScreen(v)) {
            return null;
        }
        if (v instanceof TextView && link((TextView) v, target) != null) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = linkIn(((ViewGroup) v).getChildAt(i), target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ClickableSpan link(TextView v, String target) {
        if (!(v.getText() instanceof Spanned)) {
            return null;
        }
        Spanned text = (Spanned) v.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (target.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                return span;
            }
        }
        return null;
    }

    /** Touches the middle of the link's text: the text's movement method hands the tap on (or not). */
    private void tapLink(TextView v, String target) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Spanned text = (Spanned) v.getText();
        ClickableSpan span = link(v, target);
        int mid = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2;
        Layout layout = v.getLayout();
        int line = layout.getLineForOffset(mid);
        float x = layout.getPrimaryHorizontal(mid) + v.getTotalPaddingLeft() - v.getScrollX();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + v.getTotalPaddingTop() - v.getScrollY();
        finger(v, x, y, x, y, 0);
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
        for (; externalSeen < externalIntents.size(); externalSeen++) {
            sb.append(describe(externalIntents.get(externalSeen))).append('\n');
        }
        ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        for (; downloadsSeen < downloads.getRequestCount(); downloadsSeen++) {
            sb.append("download: ").append(shadowOf(downloads.getRequest(downloadsSeen + 1)).getUri()).append('\n');
        }
        return sb.toString();
    }

    /** What an intent handed to another app asks: action, data, type, receiver, extras. */
    private static String describe(Intent intent) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return "permission asked: " + String.join(", ",
                    intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        }
        StringBuilder sb = new StringBuilder("intent: ").append(intent.getAction());
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            sb.append(" type=").append(intent.getType());
        }
        if (intent.getComponent() != null || intent.getPackage() != null) {
            sb.append(" to ").append(intent.getComponent() != null ? intent.getComponent().flattenToShortString() : intent.getPackage());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                sb.append(' ').append(key).append('=').append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        return sb.toString();
    }

    /** A WebView's loaded URL, or the start of the HTML given to it (its head left out). */
    private static String web(WebView v) {
        ShadowWebView web = shadowOf(v);
        if (web.getLastLoadedUrl() != null) {
            return " url=" + web.getLastLoadedUrl();
        }
        String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
        if (html == null) {
            return "";
        }
        html = html.replaceAll("(?s)<head>.*?</head>", "").replaceAll("\\s+", " ");
        return " html=\"" + (html.length() > 300 ? html.substring(0, 300) + "…" : html) + '"';
    }

    /** The entry a wheel shows in its middle. */
    private static String entry(NumberPicker wheel) {
        String[] shown = wheel.getDisplayedValues();
        return shown == null ? String.valueOf(wheel.getValue()) : shown[wheel.getValue() - wheel.getMinValue()];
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
        if (v instanceof NumberPicker) {
            text = entry((NumberPicker) v);
        }
        boolean shown = id != null || text != null || hint != null || v instanceof Checkable || v instanceof WebView;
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
            if (v instanceof NumberPicker) {
                NumberPicker wheel = (NumberPicker) v;
                line.append(" entry ").append(wheel.getValue() - wheel.getMinValue())
                        .append(" of 0..").append(wheel.getMaxValue() - wheel.getMinValue());
            }
            if (v instanceof WebView) {
                line.append(web((WebView) v));
            }
            if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
                Spanned t = (Spanned) ((TextView) v).getText();
                for (ClickableSpan span : t.getSpans(0, t.length(), ClickableSpan.class)) {
                    line.append(" link=\"").append(t.subSequence(t.getSpanStart(span), t.getSpanEnd(span))).append('"');
                }
            }
            if (!v.isEnabled()) {
                line.append(" (disabled)");
            }
            sb.append(line).append('\n');
            childDepth = depth + 1;
        }
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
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
        if (v instanceof WebView && v.getParent() instanceof View) {
            // the WebView shadow lays out nothing: it shows where its parent does
            return onScreen((View) v.getParent());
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
