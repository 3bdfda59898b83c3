package com.example.lawyer_consult_android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Starts the app: the server stand-in, then the manifest's launcher activity; prints the screen
 * and writes target/screenshots/launch.png. With -Dsteps=FILE it then runs one step a line and
 * prints the screen after each:
 * tap ID-NAME|TEXT, type ID-NAME TEXT, back, wait [MS], shot NAME, and what a phone user does
 * besides: code ID-NAME MOBILE (types the last SMS code the server sent to MOBILE), picture FILE
 * (into the device's gallery), enter ID-NAME (keyboard action key), swipe ID-NAME
 * left|right|up|down, wheel ID-NAME|ENTRY N, allow (the last permission request), relaunch;
 * '#' starts a comment.
 * Run with: mvn -q test -Dtest=RunApp [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        StandIn.installWeChat(); // the device has WeChat
        AppDriver app = AppDriver.launch();
        System.out.println(app.screen());
        System.out.println("screenshot: " + app.shot("launch"));
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) {
            return;
        }
        List<String> lines = Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
        for (String raw : lines) {
            String line = raw.contains("#") ? raw.substring(0, raw.indexOf('#')) : raw;
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 3);
            switch (parts[0]) {
                case "tap":
                    app.tap(line.substring(4).trim());
                    break;
                case "type":
                    app.type(parts[1], parts.length > 2 ? parts[2] : "");
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.waitMs(parts.length > 1 ? Long.parseLong(parts[1]) : 1000);
                    break;
                case "shot":
                    System.out.println("screenshot: " + app.shot(parts.length > 1 ? parts[1] : "shot"));
                    break;
                case "code":
                    // the user waits for the SMS to arrive
                    if (!app.typeSmsCode(parts[1], parts[2])) {
                        System.out.println("no SMS code sent to " + parts[2]);
                    }
                    break;
                case "picture":
                    System.out.println("gallery: " + AppDriver.picture(new File(line.substring(8).trim())));
                    break;
                case "enter":
                    app.enter(parts[1]);
                    break;
                case "swipe":
                    app.swipe(parts[1], parts[2]);
                    break;
                case "wheel": {
                    int n = line.lastIndexOf(' ');
                    app.wheel(line.substring(6, n).trim(), Integer.parseInt(line.substring(n + 1)));
                    break;
                }
                case "allow":
                    app.allow();
                    break;
                case "relaunch":
                    app.relaunch();
                    break;
                default:
                    System.out.println("unknown step: " + line);
                    continue;
            }
            System.out.println(app.screen());
        }
    }
}
