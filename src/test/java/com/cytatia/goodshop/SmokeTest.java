package com.cytatia.goodshop;

import android.app.Activity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SmokeTest {
  @Test public void start() throws Exception {
    Activity splash = AppHost.launch();
    AppHost.screen(splash, "splash");
    AppHost.later(Duration.ofSeconds(4));
    Activity login = AppHost.next();
    AppHost.screen(login, "login");
  }
}
