package com.cytatia.goodshop;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the manifest's launcher through MyApplication, against the
 * stand-in server on this machine; prints each screen it shows and saves it as a PNG under
 * target/screens. It then signs in as the seed's shop, as a user would, and shows the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.print = true;
        Activity splash = AppHost.launch();
        AppHost.screen(splash, "1-splash");
        AppHost.later(Duration.ofSeconds(4));
        Activity login = AppHost.next();
        AppHost.screen(login, "2-login");
        StartAndSignInTest.accept(login);
        AppHost.screen(login, "3-login-agreed");
        Activity main = StartAndSignInTest.signIn(login);
        AppHost.screen(main, "4-home");
    }
}
