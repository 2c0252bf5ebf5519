package com.cytatia.goodshop;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the manifest's launcher through MyApplication, against the
 * stand-in server on this machine; prints each screen it shows and saves it as a PNG under
 * target/screens. It opens the agreement from the first-run dialog, then signs in as the seed's shop, as a user would, and shows the home screen.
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
        TextView msg = AppHost.dialog().findViewById(R.id.tv_msg);
        ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class)[0].onClick(msg);
        Activity agreement = AppHost.next();
        AppHost.screen(agreement, "2-agreement");
        agreement.finish();
        StartAndSignInTest.accept(login);
        AppHost.screen(login, "3-login-agreed");
        Activity main = StartAndSignInTest.signIn(login);
        AppHost.screen(main, "4-home");
    }
}
