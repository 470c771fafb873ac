package com.brimelio.english;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/**
 * The start (README): the stand-in backend, then SplashActivity as the launcher starts it, followed
 * to the screen it opens; prints that screen's class and visible texts and saves target/start.png.
 * Run by name only (mvn test -Dtest=AppStart), so it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRunner.backend();
        System.out.println("backend: " + System.getProperty("api.base.url"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = AppRunner.launch(SplashActivity.class, launcher);
        Activity next = AppRunner.follow(splash, 5000);
        Activity screen = next != null ? next : splash;
        AppRunner.idle(3000);
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppRunner.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        AppRunner.savePng(screen, "target/start.png");
        System.out.println("saved: target/start.png");
    }
}
